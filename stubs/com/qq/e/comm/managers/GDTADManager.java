// Stand-in for the GDT (Tencent) ad SDK's manager (an ad service, not served): remembers the app id.
package com.qq.e.comm.managers;

import android.content.Context;

public class GDTADManager {
    /** Stand-in switch: false makes every ad request of this network fail with "no ad" (5004). */
    public static boolean fill = true;
    private static final GDTADManager INSTANCE = new GDTADManager();
    private String appId;

    public static GDTADManager getInstance() {
        return INSTANCE;
    }

    public boolean initWith(Context context, String appId) {
        this.appId = appId;
        return true;
    }

    public boolean isInitialized() {
        return appId != null;
    }
}
