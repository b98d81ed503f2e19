/*
 * Sends all output through Log.e and gates it on a debug flag stored in ConfigPrefs, so logging
 * can be switched on by changing that stored value.
 */
package app.util;

import android.text.TextUtils;
import android.util.Log;

/**
 *
 *  Logger
 */

public class Logger {
    public static void debug(String tag, String msg) {
        // Debug messages are logged at error level with no throwable.
        error(tag, msg, null);
    }

    public static void error(String tag, String msg, Throwable throwable) {
        if (!isLogEnabled()) {
            return;
        }
        // Null or empty messages are dropped.
        if (TextUtils.isEmpty(msg)) {
            return;
        }
        if (throwable != null) {
            Log.e(tag, msg, throwable);
        } else {
            Log.e(tag, msg);
        }
    }

    /**
     * 判断是否为debug模式
     *
     * @return
     */
    public static boolean isDebugFlag() {
        boolean isDebug = ConfigPrefs.getInstance().getBoolean("com.belnelin.ttqwsp_is_debug", false);
        return isDebug;
    }

    public static boolean isLogEnabled() {
        boolean is = isDebugFlag();
        return is;
    }

}
