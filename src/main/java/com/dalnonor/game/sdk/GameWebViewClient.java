/*
 * Runs the game page's WebView. For a first-party game it splices an SDK script onto the front of
 * the first JavaScript file loaded. It shows a blocking retry dialog when the page fails before
 * that splice, and it hands payment deep links to outside apps. Every callback first checks that
 * the activity is still alive and that its game bridge exists. The bridge's injected flag is state
 * shared across callbacks: it decides whether requests are still intercepted and whether load
 * errors still stop the game. The hasError flag, set by the dialog and cleared on retry, decides
 * whether a finished page is shown or hidden.
 */
package com.dalnonor.game.sdk;

import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Build;
import android.util.Log;
import android.view.View;
import android.widget.Toast;

import androidx.annotation.Nullable;
import androidx.annotation.RequiresApi;
import androidx.appcompat.app.AlertDialog;

import com.lzy.okgo.request.GetRequest;
import com.tencent.smtt.export.external.interfaces.WebResourceError;
import com.tencent.smtt.export.external.interfaces.WebResourceRequest;
import com.tencent.smtt.export.external.interfaces.WebResourceResponse;
import com.tencent.smtt.sdk.WebView;
import com.tencent.smtt.sdk.WebViewClient;
import com.dalnonor.game.mvp.activity.GameWebViewActivity;
import com.dalnonor.game.utils.AppUtils;

import java.io.ByteArrayInputStream;
import java.io.EOFException;
import java.io.IOException;
import java.io.InputStream;
import java.io.SequenceInputStream;
import java.net.URL;
import java.nio.charset.Charset;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.zip.GZIPInputStream;

import game.base.app.util.Logger;
import game.net.http.HttpClient;
import okhttp3.Response;
import okhttp3.ResponseBody;

public class GameWebViewClient extends WebViewClient {

    /**
     * Supplies the game bridge, the game params, reloadGame and finish; the dialogs are also built
     * on it.
     */
    private final GameWebViewActivity activity;
    /**
     * Set when the retry dialog is shown and cleared only when the user taps retry, so a page that
     * errored stays hidden even after its load finishes.
     */
    private boolean hasError = false;

    public GameWebViewClient(GameWebViewActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onPageFinished(WebView webView, String s) {
        super.onPageFinished(webView, s);
        if (isActivityUnavailable()) return;

        Logger.log("游戏，onPageFinished" + s);
        // While the retry dialog is up, the finished page stays hidden behind it.
        if (hasError) {
            webView.setVisibility(View.GONE);
        } else {
            webView.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onPageStarted(WebView webView, String url, Bitmap bitmap) {
        if (isActivityUnavailable()) return;
        GameBridgeListener mListener = activity.getGameBridge();
        // With no live activity or bridge, even the super call is skipped.
        if (mListener == null) return;

        super.onPageStarted(webView, url, bitmap);
    }

    @RequiresApi(api = Build.VERSION_CODES.M)
    @Override
    public void onReceivedError(WebView webView, WebResourceRequest webResourceRequest, WebResourceError webResourceError) {
        if (isActivityUnavailable()) return;
        GameBridgeListener mListener = activity.getGameBridge();
        if (mListener == null) return;

        // The check below matches both HTTP statuses (404, 500) and the negative WebView error
        // codes listed; any other code goes to the default handling.
        int errorCode = webResourceError.getErrorCode();

        // The retry dialog is shown only before the SDK has been injected, and for third-party
        // games only for the main page. Errors on later sub-resources fall through to the default
        // handling, so a running game is not interrupted.
        if (!mListener.isSdkInjected() &&
                (!activity.getGameParams().getGameInfo().isThirdParty() || webResourceRequest.isForMainFrame()) &&
                (errorCode == 404 || errorCode == 500
                        || errorCode == -2 || errorCode == -6 || errorCode == -8)) {
            showLoadError(webView);
        } else {
            super.onReceivedError(webView, webResourceRequest, webResourceError);
        }
    }

    @Nullable
    @Override
    @SuppressWarnings("deprecation")
    public WebResourceResponse shouldInterceptRequest(WebView webView, String url) {
        if (isActivityUnavailable()) return null;
        GameBridgeListener mListener = activity.getGameBridge();
        if (mListener == null) return null;

        // Only first-party games get the script, and only until the flag is set. The flag is
        // checked again under the lock because WebView calls this method on background threads:
        // two .js requests could both pass the first check, and without the second check both
        // would get the script.
        if (!activity.getGameParams().getGameInfo().isThirdParty() && !mListener.isSdkInjected()) {
            synchronized (this) {
                if (!mListener.isSdkInjected()) {
                    WebResourceResponse interceptResponse = interceptJsRequest(url);
                    if (interceptResponse != null) return interceptResponse;
                }
            }
        }

        // A null result from here or from super lets the WebView fetch the resource itself.
        return super.shouldInterceptRequest(webView, url);
    }

    /**
     * 拦截返回的响应，需添加移动游戏sdk
     */
    private WebResourceResponse interceptJsRequest(String url) {
        GameBridgeListener mListener = activity.getGameBridge();
        if (mListener == null) return null;

        try {
            URL jurl = new URL(url);
            String path = jurl.getPath();
            if (path != null && path.trim().toLowerCase().endsWith(".js")) {
                final String moGameSdkScript = mListener.getSdkScript();
                final InputStream jsInputStream;
                // The file is fetched again by the app's own HTTP client, tagged with its URL, so
                // that its bytes can be prefixed.
                GetRequest request = (GetRequest) HttpClient.get(url).tag(url);

                // execute blocks the calling interception thread until the whole response arrives.
                Response response = request.execute();
                if (!response.isSuccessful()) {
                    response.close();
                    return null;
                }

                // A missing body leaves an empty array, so the response then holds only the SDK
                // script.
                byte[] rsp = new byte[0];
                ResponseBody body = response.body();
                if (body != null) {
                    rsp = body.bytes();
                }
                // The fetched bytes may still be gzip-compressed; openMaybeGzip decides this from
                // the first two bytes.
                jsInputStream = this.openMaybeGzip(rsp);
                Map<String, String> headers = new HashMap<>();
                // Each header is cut down to its first value, since the response map holds one
                // string per name; names with no values are dropped.
                for (Map.Entry<String, List<String>> entry : response.headers().toMultimap().entrySet()) {
                    String value = null;
                    if (!entry.getValue().isEmpty()) {
                        value = entry.getValue().get(0);
                    }
                    if (null != value) {
                        headers.put(entry.getKey(), value);
                    }
                }
                ByteArrayInputStream sdkStream;
                sdkStream = new ByteArrayInputStream(moGameSdkScript.getBytes(Charset.forName("UTF-8")));

                // The SDK script is streamed first and the game file after it, so the SDK code
                // runs before the game's own code in the same script.
                SequenceInputStream inputStream = new SequenceInputStream(sdkStream, jsInputStream);
                // Set before returning, so later requests skip interception and later load errors
                // no longer raise the retry dialog.
                mListener.setSdkInjected(true);
                final WebResourceResponse ros = new WebResourceResponse("text/javascript", "UTF-8", inputStream);
                // setResponseHeaders is only called from API 21 up.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                    ros.setResponseHeaders(headers);
                }
                return ros;
            }
        } catch (Exception e) {
            // ignore
        }

        return null;
    }

    @Override
    public boolean shouldOverrideUrlLoading(WebView webView, String url) {
        // Once the activity is destroyed, every URL gets the default handling.
        if (AppUtils.isDestroyed(activity)) return super.shouldOverrideUrlLoading(webView, url);

        // 微信支付链接交给微信客户端处理
        if (url.startsWith("weixin://wap/pay?")) {
            // Returning true tells the WebView the link was handled here. If no app takes the
            // intent, startActivity throws, a toast is shown, and false lets the WebView load the
            // link itself.
            try {
                Intent intent = new Intent();
                intent.setAction(Intent.ACTION_VIEW);
                intent.setData(Uri.parse(url));
                activity.startActivity(intent);
                return true;
            } catch (Exception e) {
                Toast.makeText(activity, "未检测到微信客户端，请安装后重试", Toast.LENGTH_LONG).show();
                return false;
            }
        } else if (url.startsWith("alipays:") || url.startsWith("alipay")) {
            // Unlike the branch above, this returns true even when no app handles the link, so the
            // WebView never tries to load the scheme; the dialog shown in that case points the
            // user to paying on the web instead.
            try {
                activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
            } catch (Exception e) {
                new AlertDialog.Builder(activity).setMessage("未检测到支付宝客户端，您可以使用支付宝的网页进行支付").setNegativeButton("确定", null).show();
            }
            return true;
        }

        return super.shouldOverrideUrlLoading(webView, url);
    }

    /**
     * Older error callback: same injected-flag gate as the request-based overload, but with no
     * HTTP statuses and no third-party or main-frame check.
     */
    @Override
    public void onReceivedError(WebView webView, int errorCode, String s, String s1) {
        if (isActivityUnavailable()) return;
        GameBridgeListener mListener = activity.getGameBridge();
        if (mListener == null) return;

        if (!mListener.isSdkInjected()
                && (errorCode == -2 || errorCode == -6 || errorCode == -8)) {
            showLoadError(webView);
        } else {
            super.onReceivedError(webView, errorCode, s, s1);
        }
    }

    @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
    @Nullable
    @Override
    public WebResourceResponse shouldInterceptRequest(WebView webView, WebResourceRequest webResourceRequest) {
        // Forwards to the String overload so that both API levels share one interception path.
        return shouldInterceptRequest(webView, webResourceRequest.getUrl().toString());
    }

    /**
     * 按gzip头判断是否需要解压
     */
    private InputStream openMaybeGzip(final byte[] rsp) {
        InputStream jsInputStream = null;
        try {
            ByteArrayInputStream testStream = new ByteArrayInputStream(rsp);
            int header = readShortLE(testStream);
            if (header == GZIPInputStream.GZIP_MAGIC) {
                jsInputStream = new GZIPInputStream(new ByteArrayInputStream(rsp));
            }
        } catch (IOException e) {
            Log.w("321game-sdk", e.getMessage(), e);
        }
        if (jsInputStream == null) {
            jsInputStream = new ByteArrayInputStream(rsp);
        }
        return jsInputStream;
    }

    /**
     * Turns end of stream into EOFException instead of returning -1, so readShortLE never builds a
     * value from a missing byte.
     */
    private int readUnsignedByte(InputStream inputStream) throws IOException {
        int val = inputStream.read();
        if (val == -1) throw new EOFException();
        if (val < -1 || val > 255)
            throw new IOException(inputStream.getClass().getName() + ".read() returned value out of range -1..255: " + val);
        return val;
    }

    private int readShortLE(InputStream in) throws IOException {
        // The first byte read is the low byte.
        return readUnsignedByte(in) | (readUnsignedByte(in) << 8);
    }

    /**
     * 显示错误，需要重试
     */
    private void showLoadError(WebView webView) {
        GameWebViewActivity activity = this.activity;
        if (AppUtils.isDestroyed(activity)) return;
        hasError = true;
        webView.setVisibility(View.GONE);
        new AlertDialog.Builder(activity)
                .setTitle("加载失败")
                .setTitle("加载失败，是否重试？")
                .setPositiveButton("重试", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        hasError = false;
                        activity.reloadGame();
                    }
                })
                .setNegativeButton("取消", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        activity.finish();
                    }
                })
                .setCancelable(false)
                .show();
    }

    private boolean isActivityUnavailable() {
        return AppUtils.isDestroyed(activity);
    }
}
