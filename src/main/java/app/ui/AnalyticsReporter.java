/*
 * Sends usage events and error reports to the MobclickAgent analytics SDK. recordDailyEvent uses
 * ConfigPrefs as a per-key memory of the last day an event was sent, so that event fires at most
 * once per day. Each report method builds one message from a fixed prefix, the app version name
 * and the caller's detail text.
 */
package app.ui;

import android.content.Context;

import com.umeng.analytics.MobclickAgent;

import app.util.ConfigPrefs;
import app.util.DateUtils;
import app.util.ScreenUtils;
import app.util.StringUtils;

public class AnalyticsReporter {

    public static void recordDailyEvent(Context context, String productDetails) {

        // The event name doubles as the preference key; its stored value is the day it was last
        // sent, compared as formatted text.
        String dateTime = ConfigPrefs.getInstance().getString(productDetails);
        String nowTime = DateUtils.formatYMD(System.currentTimeMillis());
        if (StringUtils.isNotBlank(dateTime)) {
            // The same formatted day means the event was already sent today, so nothing happens.
            if (!dateTime.equals(nowTime)) {
                ConfigPrefs.getInstance().putString2(productDetails, nowTime);
                MobclickAgent.onEvent(context, productDetails, productDetails);
            }
        } else {
            // A blank or missing stored day counts as a new day: today is recorded first, then the
            // event is sent.
            ConfigPrefs.getInstance().putString2(productDetails, nowTime);
            MobclickAgent.onEvent(context, productDetails, productDetails);
        }
    }

    public static void reportVideoLoadError(Context context, String productDetails) {
        MobclickAgent.reportError(context, "穿山甲加载视频失败" + ScreenUtils.getVersionName(context) + productDetails);
    }

    public static void reportVersionError(Context context, String productDetails) {
        MobclickAgent.reportError(context, "版本号" + ScreenUtils.getVersionName(context) + productDetails);
    }

    public static void reportFastLoadError(Context context, String productDetails) {
        MobclickAgent.reportError(context, "快手加载视频失败" + ScreenUtils.getVersionName(context) + productDetails);
    }

    public static void logEvent(Context context, String productDetails) {

        MobclickAgent.onEvent(context, productDetails);
    }

    public static void reportOptimizeLoadError(Context context, String productDetails) {
        MobclickAgent.reportError(context, "优量汇加载视频的错误信息" + ScreenUtils.getVersionName(context) + "====" + productDetails);
    }
}
