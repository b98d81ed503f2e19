// Stand-in for the Umeng analytics SDK (not served): records the pre-init and sends nothing.
package com.umeng.commonsdk;

import android.content.Context;

public class UMConfigure {
    private static String appKey;

    public static void preInit(Context context, String key, String channel) {
        appKey = key;
    }

    public static boolean isPreInit() {
        return appKey != null;
    }
}
