// Stand-in for the Pangle (ByteDance) ad SDK's entry point (an ad service, not served here).
package com.bytedance.sdk.openadsdk;

public class TTAdSdk {
    /** Stand-in switch: false makes every ad request of this network fail with "no ad" (20001). */
    public static boolean fill = true;
    private static final TTAdManager MANAGER = new TTAdManager();

    public static TTAdManager getAdManager() {
        return MANAGER;
    }
}
