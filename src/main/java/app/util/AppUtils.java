/*
 * Collects app-wide helpers behind a lazily created singleton: reading server config entries
 * cached by ConfigPrefs, reading manifest meta-data, inspecting and launching installed packages,
 * and building signed request parameters. buildParams gathers device identifiers from DeviceInfo,
 * the current user from BaseApplication and an MD5 signature from Md5Util into one map. buildUrl
 * appends that map to a URL as a query string. The remaining methods are independent wrappers over
 * PackageManager, UsageStatsManager, FileProvider and InputMethodManager.
 */
package app.util;

import android.app.Activity;
import android.app.usage.UsageStats;
import android.app.usage.UsageStatsManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.text.TextUtils;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import androidx.core.content.FileProvider;

import com.belnelin.common_dear.BaseApplication;
import com.belnelin.common_dear.bean.ConfigEntity;
import com.belnelin.common_dear.bean.UserEntity;

import java.io.File;
import java.net.URLEncoder;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

public class AppUtils {

    /**
     * Created on the first getInstance call and reused after that.
     */
    public static AppUtils instance;

    public static AppUtils getInstance() {
        if (instance == null) {
            synchronized (AppUtils.class) {
                if (instance == null) {
                    instance = new AppUtils();
                }
            }
        }
        return instance;
    }

    /**
     * Searches the cached config list in order and uses the first entry whose key equals
     * contentKey, turning literal backslash-n pairs in its value into real newlines. Returns an
     * empty string when the list is missing or empty, or when no key matches.
     */
    public String getConfigValue(String contentKey) {
        List<ConfigEntity> data = ConfigPrefs.getInstance().getConfigList();
        if (data != null && data.size() > 0) {
            for (ConfigEntity configEntity : data) {
                if (configEntity.getContentKey().equals(contentKey)) {
                    return configEntity.getContentValue().replace("\\n", "\n");
                }
            }
        }
        return "";
    }


    public int getCpaInterval() {
        // Parses the cpaInteSecond entry as an int and falls back to 10 when it is blank; a stored
        // "30" gives 30, and a non-numeric value makes parseInt throw.
        return StringUtils.isNotBlank(getConfigValue("cpaInteSecond")) ? Integer.parseInt(getConfigValue("cpaInteSecond")) : 10;
    }

    /**
     * 获取配置文件值
     */
    public String getMetaData(Context mContext, String packageName, String activityName, String name) {
        // Tries the lookups in order: application meta-data as a string, then as an int, then as a
        // long, then, when activityName is given, the activity's int and string meta-data. Each
        // later step runs only while the value is still empty or "0", so an int entry of 0 falls
        // through to the next lookup.
        String value = "";
        try {
            ApplicationInfo info = mContext.getPackageManager().getApplicationInfo(
                    packageName, PackageManager.GET_META_DATA);
            // A key stored as a number gives null from getString, which sends control on to the
            // int lookup.
            value = info.metaData != null ? info.metaData.getString(name) : "";
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        if (TextUtils.isEmpty(value)) {
            try {
                ApplicationInfo info = mContext.getPackageManager()
                        .getApplicationInfo(packageName, PackageManager.GET_META_DATA);
                // getInt gives 0 for a missing or non-int key, so this step leaves "0" rather than
                // an empty string for the checks that follow.
                value = "" + (info.metaData != null ? info.metaData.getInt(name) : 0);
            } catch (PackageManager.NameNotFoundException e) {
                e.printStackTrace();
            }
        }
        if (TextUtils.isEmpty(value) || value.equals("0")) {
            try {
                ApplicationInfo info = mContext.getPackageManager()
                        .getApplicationInfo(packageName, PackageManager.GET_META_DATA);
                // Same pattern for long values; a missing key again gives "0".
                value = "" + (info.metaData != null ? info.metaData.getLong(name) : 0L);
            } catch (PackageManager.NameNotFoundException e) {
                e.printStackTrace();
            }
        }
        if (!TextUtils.isEmpty(activityName)) {
            if (TextUtils.isEmpty(value) || value.equals("0")) {
                try {
                    ComponentName componentName = new ComponentName(packageName, activityName);
                    ActivityInfo info = mContext.getPackageManager().getActivityInfo(
                            componentName, PackageManager.GET_META_DATA);
                    value = (info.metaData != null ? info.metaData.getInt(name, 0) : 0) + "";
                } catch (PackageManager.NameNotFoundException e1) {

                }
            }

            if (TextUtils.isEmpty(value) || value.equals("0")) {
                try {
                    ComponentName componentName = new ComponentName(packageName, activityName);
                    ActivityInfo info = mContext.getPackageManager().getActivityInfo(
                            componentName, PackageManager.GET_META_DATA);
                    // Falls back to the activity's string value; when the activity has no
                    // meta-data bundle, the earlier value is kept, so the method can still return
                    // "0".
                    value = info.metaData != null ? info.metaData.getString(name) : value;
                } catch (PackageManager.NameNotFoundException e1) {

                }
            }
        }
        return value;
    }

    /**
     * 获取innerCode
     *
     * @param json
     * @return
     */
    public int getInnerCode(String json) {
        // Parses the JSON with fastjson and reads innerCode. Null or malformed input is caught,
        // logged and gives 0, and a missing field also gives 0.
        int code = 0;
        try {
            code = com.alibaba.fastjson.JSON.parseObject(json).getIntValue("innerCode");
        } catch (Exception e) {
            e.printStackTrace();
        }
        return code;
    }

    /**
     * 获取innerDesc
     *
     * @param json
     * @return
     */
    public String getInnerDesc(String json) {
        // Same approach for innerDesc: malformed input leaves an empty string, while a missing
        // field gives null from getString.
        String innerDesc = "";
        try {
            innerDesc = com.alibaba.fastjson.JSON.parseObject(json).getString("innerDesc");
        } catch (Exception e) {
            e.printStackTrace();
        }
        return innerDesc;
    }

    /**
     * 获取最近60秒打开的应用
     *
     * @param context
     * @return
     */
    public String getRecentPackage(Context context) {
        String packageName = "";
        // Usage stats exist from API 21; below that, or when the service is unavailable, a fixed
        // message string is returned instead of a package name.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            UsageStatsManager mUsageStatsManager = (UsageStatsManager) context.getSystemService("usagestats");
            if (mUsageStatsManager != null) {
                // The actual time
                long endTime = System.currentTimeMillis();
                // Queries the last 60 seconds (1000 * 60 ms); the list stays empty unless the app
                // has been granted usage access.
                List<UsageStats> usageStatsList = mUsageStatsManager.queryUsageStats(UsageStatsManager.INTERVAL_BEST, endTime - 1000 * 60, endTime);
                if (usageStatsList != null && !usageStatsList.isEmpty()) {
                    // Picks the entry with the greatest lastTimeUsed, and a tie keeps the earlier
                    // index; for lastTimeUsed values 5, 9, 7 the index ends at 1.
                    int resumedIndex = 0;
                    for (int i = 0; i < usageStatsList.size(); i++) {
                        if (usageStatsList.get(i).getLastTimeUsed() > usageStatsList.get(resumedIndex).getLastTimeUsed())
                            resumedIndex = i;
                    }
                    //The current package name
                    packageName = usageStatsList.get(resumedIndex).getPackageName();
                }
                // An empty string here means the service was present but reported nothing in the
                // window.
                return packageName;
            }
        }
        return "没有获取到包名";
    }

    /**
     * 卸载app
     *
     * @param context
     * @param packageName
     */
    public void uninstall(Context context, String packageName) {
        // Builds a package: URI so the system uninstall screen opens for that package; the user
        // still has to confirm.
        Uri packageURI = Uri.fromParts("package", packageName, null);
        Intent intent = new Intent(Intent.ACTION_DELETE, packageURI);
        context.startActivity(intent);
    }

    /**
     * 打开其他app
     *
     * @param context
     * @param packageName
     */
    public void launchApp(Context context, String packageName) {
        try {
            // getLaunchIntentForPackage gives null when the package is not installed or has no
            // launcher entry, and in that case nothing is started.
            Intent intent = context.getPackageManager().getLaunchIntentForPackage(packageName);
            if (intent != null) {
                // NEW_TASK lets a non-activity context start the activity.
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                context.startActivity(intent);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * open an apk file with the package installer
     *
     * @param activity app activity
     * @param path     apk file path
     */
    public void installApk(Activity activity, String path) {
        File file = new File(path);
        // Returns silently when the file is missing or is 10 bytes or smaller.
        if (!file.exists() || file.length() <= 10) {
            return;
        }
        Intent intent = new Intent(Intent.ACTION_VIEW);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);  // 给目标应用一个临时授权
        }
        // From API 24 this is a FileProvider content URI rather than a file URI, which is why the
        // read grant above is added.
        Uri uri = getFileUri(activity.getApplicationContext(), file);
        intent.setDataAndType(uri, "application/vnd.android.package-archive");
        Logger.debug("path", path);
        Logger.debug("prividerpath", uri.getPath());
        activity.startActivity(intent);

    }

    /**
     * whether app exists
     *
     * @param context     app context
     * @param packageName app name
     * @return whether app exists
     */
    public boolean isInstalled(Context context, String packageName) {
        boolean installed = false;
        try {
            // getPackageInfo throws NameNotFoundException for unknown packages, so reaching the
            // next line means the package exists. The lock makes callers that share this context
            // take turns.
            synchronized (context) {
                context.getPackageManager().getPackageInfo(packageName, PackageManager.GET_SIGNATURES);
                installed = true;
            }
        } catch (PackageManager.NameNotFoundException e) {
        }
        Logger.debug("installed", installed + "");
        return installed;
    }

    /**
     * 是否是当前渠道
     */
    public boolean isMyChannel(Context mContext, String packageName, String activityName, String metaDataKey, String channelId) {
        boolean isMyChannel = false;
        // A blank key falls back to a fixed channel meta-data key.
        if (TextUtils.isEmpty(metaDataKey)) {
            metaDataKey = "UMENG_CHANNEL";
        }
        // With no channelId to compare, every package counts as matching.
        if (TextUtils.isEmpty(channelId)) {
            isMyChannel = true;
            Logger.debug("isMyChannel", "1111");
        } else {
            // The value comes through getMetaData's string, int and long fallbacks and must equal
            // channelId exactly.
            String metaData = getMetaData(mContext, packageName, activityName, metaDataKey);
            isMyChannel = channelId.equals(metaData);
            Logger.debug("isChannel", metaData);
        }
        Logger.debug("isMyChannel", isMyChannel + "");
        return isMyChannel;
    }

    /**
     * 判断是否安装微信
     *
     * @param context
     * @return
     */
    public boolean hasWeChat(Context context) {
        PackageManager packageManager = context.getPackageManager();
        // Scans the installed package list for one fixed package name, ignoring case.
        List<PackageInfo> packageInfos = packageManager.getInstalledPackages(0);
        if (packageInfos != null) {
            for (int i = 0; i < packageInfos.size(); i++) {
                if (packageInfos.get(i).packageName
                        .equalsIgnoreCase("com.tencent.mm")) {
                    return true;
                }
            }
        }
        return false;
    }

    /**
     * 请求接口的入参
     *
     * @param flag     0=传acc_sign，1=使用默认key签名
     * @param userSign req参数
     * @param page     pageType
     * @param test     为"test"时使用测试用户
     * @return
     */
    public Map buildParams(int flag, String userSign, String page, String test) {
        // Every value is put as a String, which buildUrl relies on when it casts each value.
        Map params = new HashMap();
        params.put("req", userSign);
        String utdid = DeviceInfo.getUtdid();
        String oaid = DeviceInfo.getOaid();
        params.put("oaid", oaid);
        params.put("androidosv", String.valueOf(Build.VERSION.SDK));
        params.put("utdId", utdid);
        String time = String.valueOf(System.currentTimeMillis());
        params.put("timeStamp", time + "");
        params.put("phoneType", "1");
        params.put("channelId", DeviceInfo.getChannelId(BaseApplication.getInstance()) + "");
        UserEntity userEntity = BaseApplication.getInstance().getUserInfo();
        String key = "";
        // The signing key starts from a fixed default when flag is 1 or no user is logged in, and
        // from the user's appKey otherwise.
        if (flag == 1 || userEntity == null) {
            key = "APP_SIGN_KEY_PLACEHOLDER";
        } else {
            key = userEntity.appKey;
        }
        // For page "api" the signed text is key + time + userSign + utdid, and for any other page
        // it is key + time. With key "k", time "1700", req "r" and utdid "u", an api call signs
        // "k1700ru".
        if ("api".equals(page)) {
            key += time + userSign + utdid;
        } else {
            key += time;
        }
        // The signature is the lowercase hex MD5 of that text and uses the same time value that is
        // sent as timeStamp.
        params.put("sign", Md5Util.md5(key));
        if (userEntity != null) {
            // equals is called on test, so whenever a user is present callers must pass a non-null
            // string. Passing "test" swaps in a fixed user id and adds the hlzTest flag.
            if (test.equals("test")) {
                params.put("userId", "101346");
                params.put("hlzTest", "1");
            } else {
                params.put("userId", userEntity.userId + "");
            }

            // Only flag 0 sends the user's stored sign; flag 1 relies on the default-key signature
            // alone.
            if (flag == 0) {
                params.put("acc_sign", userEntity.sign);
            }
        }
        params.put("version", "" + ScreenUtils.getVersionName(BaseApplication.getInstance()));
        // rnd reads the clock again, so it can differ slightly from timeStamp.
        params.put("rnd", System.currentTimeMillis() + "");
        params.put("pageType", page);
        params.put("deviceId", DeviceInfo.getImei());
        String pac = BaseApplication.getAppContext().getPackageName();
        params.put("pacHlz", pac);

        params.put("networkType", NetworkUtils.getNetworkType(BaseApplication.getInstance()) + "");
        params.put("baseband", "" + DeviceInfo.getBasebandVersion());
        return params;
    }

    /**
     * 获取安全的uri
     *
     * @param context
     * @param file
     * @return
     */
    public Uri getFileUri(Context context, File file) {
        // Before API 24 a plain file URI is returned. From 24 on, the file must lie under a path
        // declared for the authority package name + ".fileProvider", or FileProvider throws
        // IllegalArgumentException.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.N) {
            return Uri.fromFile(file);
        } else {
            return FileProvider.getUriForFile(context, context.getPackageName() + ".fileProvider", file);
        }
    }


    public String buildUrl(int flag, String url) {
        // Passes an empty req, page "page" and an empty test, so the signature covers key + time
        // only and the test-user branch is never taken.
        Map params = buildParams(flag, "", "page", "");
        Iterator<?> it = params.entrySet().iterator();
        while (it.hasNext()) {
            Map.Entry entry = (Map.Entry) it.next();
            if (url.contains("?")) {
                url += "&";
            } else {
                url += "?";
            }
            String value = (String) entry.getValue();
            if (value != null) {
                // Every non-null value is URL-encoded.
                value = URLEncoder.encode(value);
            }
            url += (String) entry.getKey();
            url += "=";
            // A null value is appended as the text "null".
            url += value;
        }
        return url;
    }

    /**
     * show or hide keyboard
     *
     * @param context context
     * @param view    view
     * @param isClose is close keyboard
     */
    public void toggleKeyboard(Context context,View view, boolean isClose) {
        InputMethodManager manager = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
        if (isClose) {
            // Hiding needs only the view's window token; showing needs the view itself, which
            // should hold focus for the keyboard to attach.
            manager.hideSoftInputFromWindow(view.getWindowToken(), 0);
        } else {
            manager.showSoftInput(view, InputMethodManager.SHOW_FORCED);
        }
    }
}
