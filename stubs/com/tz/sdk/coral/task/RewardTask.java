// Stand-in for the Coral (tz) ad SDK's RewardTask (an ad service, not served here): the reward task
// attached to one loaded ad. It plays the steps the real SDK watches for (download, install, open),
// one per tap on the ad's ADContainer, reports each through the ad's CoralADListener, and after the
// trial submits the task to the app's server (the callback the Coral backend makes, with the
// account_id / login_key / task_type the app passed to ADLoader.with).
package com.tz.sdk.coral.task;

import android.content.Context;
import android.content.res.Resources;
import android.os.Handler;
import android.os.Looper;

import com.tz.sdk.coral.ad.CoralAD;
import com.tz.sdk.coral.callback.CoralADListener;
import com.tz.sdk.core.ad.ADError;

import org.json.JSONObject;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

public class RewardTask {
    /** Time the stand-in takes to "download" the app, and the trial time after opening it. */
    public static long DOWNLOAD_MILLIS = 1000, TRIAL_MILLIS = 3000;

    public static final int STEP_NEW = 0, STEP_DOWNLOADING = 1, STEP_DOWNLOADED = 2, STEP_INSTALLED = 3,
            STEP_ACTIVATED = 4, STEP_SUBMITTING = 5, STEP_DONE = 6;

    private final Context context;
    private final CoralAD ad;
    private final CoralADListener listener;
    private final Map<String, Object> params;
    private final Handler main = new Handler(Looper.getMainLooper());
    private int step = STEP_NEW;
    private boolean shown;

    public RewardTask(Context context, CoralAD ad, CoralADListener listener, Map<String, Object> params) {
        this.context = context.getApplicationContext() != null ? context.getApplicationContext() : context;
        this.ad = ad;
        this.listener = listener;
        this.params = new HashMap<>(params);
    }

    public int getStep() {
        return step;
    }

    public CoralAD getAd() {
        return ad;
    }

    /** The ad's view was shown: reported once. */
    public void onShow() {
        if (!shown) {
            shown = true;
            listener.onAdShow(ad);
        }
    }

    /** A tap on the ad: starts the download, installs the downloaded app, or opens the installed one. */
    public void onClick() {
        switch (step) {
            case STEP_NEW:
                if (listener.onAdClicked(ad)) {
                    return; // the app handled the click itself
                }
                step = STEP_DOWNLOADING;
                listener.onAppDownloading(ad, ad.packageName);
                main.postDelayed(() -> {
                    step = STEP_DOWNLOADED;
                    listener.onAppDownloaded(ad, ad.packageName, apkPath());
                }, DOWNLOAD_MILLIS);
                break;
            case STEP_DOWNLOADED:
                step = STEP_INSTALLED;
                listener.onAppInstalled(ad, ad.packageName, ad.appName);
                break;
            case STEP_INSTALLED:
                step = STEP_ACTIVATED;
                listener.onAppActivated(ad, ad.packageName, ad.appName);
                main.postDelayed(this::trialDone, TRIAL_MILLIS);
                break;
            case STEP_DONE:
                listener.onTaskNotAvailable(1, new ADError(1, "任务已完成"));
                break;
            default:
                break; // downloading, in trial or submitting: the tap changes nothing
        }
    }

    private String apkPath() {
        return context.getCacheDir() + "/coral/" + ad.packageName + ".apk";
    }

    /** The trial time has passed: the task can be submitted; the SDK submits it unless the app takes it. */
    private void trialDone() {
        if (!listener.onTaskAvailable(this)) {
            submit();
        }
    }

    /** Submits the finished task to the app's server and reports the result on the main thread. */
    public void submit() {
        if (step == STEP_SUBMITTING || step == STEP_DONE) {
            return;
        }
        step = STEP_SUBMITTING;
        String url = serverUrl();
        new Thread(() -> {
            int code;
            String msg;
            try {
                JSONObject answer = post(url + "coral/taskSubmit");
                code = answer.optInt("code", -1);
                msg = answer.optString("msg");
            } catch (Exception e) {
                code = -1;
                msg = String.valueOf(e);
            }
            int c = code;
            String m = msg;
            main.post(() -> {
                if (c == 200) {
                    step = STEP_DONE;
                    listener.onTaskSubmitSuccess(Collections.singletonList(new TaskResult(0, m)));
                } else {
                    step = STEP_ACTIVATED;
                    listener.onTaskSubmitFailed(this, new ADError(c, m));
                }
            });
        }, "coral-submit").start();
    }

    /** The app's server: the system property base_url, else the app's string resource base_url. */
    private String serverUrl() {
        String url = System.getProperty("base_url");
        if (url == null) {
            Resources res = context.getResources();
            int id = res.getIdentifier("base_url", "string", context.getPackageName());
            url = id != 0 ? res.getString(id) : "";
        }
        return url.endsWith("/") ? url : url + "/";
    }

    private JSONObject post(String url) throws Exception {
        StringBuilder form = new StringBuilder();
        Map<String, Object> fields = new HashMap<>(params);
        fields.put("ad_id", ad.packageName);
        for (Map.Entry<String, Object> e : fields.entrySet()) {
            if (form.length() > 0) form.append('&');
            form.append(URLEncoder.encode(e.getKey(), "UTF-8")).append('=')
                    .append(URLEncoder.encode(String.valueOf(e.getValue()), "UTF-8"));
        }
        HttpURLConnection conn = (HttpURLConnection) new URL(url).openConnection();
        try {
            conn.setConnectTimeout(15000);
            conn.setReadTimeout(15000);
            conn.setRequestMethod("POST");
            conn.setDoOutput(true);
            conn.setRequestProperty("Content-Type", "application/x-www-form-urlencoded");
            try (OutputStream out = conn.getOutputStream()) {
                out.write(form.toString().getBytes(StandardCharsets.UTF_8));
            }
            try (InputStream in = conn.getInputStream()) {
                ByteArrayOutputStream body = new ByteArrayOutputStream();
                byte[] buf = new byte[4096];
                for (int n; (n = in.read(buf)) > 0; ) body.write(buf, 0, n);
                return new JSONObject(body.toString("UTF-8"));
            }
        } finally {
            conn.disconnect();
        }
    }
}
