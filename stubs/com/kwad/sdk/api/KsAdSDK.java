// Stand-in for the Kuaishou ad SDK's entry point (com.kwad.sdk.api, an ad service, not served here).
package com.kwad.sdk.api;

/**
 * Hands out the load manager. There is no network behind it: the content pages show local
 * placeholders and ads load at once. {@link #fill} says whether the network has ads to give.
 */
public class KsAdSDK {
    /** Stand-in switch: false makes every ad request of this network fail with "no ad" (40003). */
    public static boolean fill = true;
    private static int themeMode;
    private static final KsLoadManager LOAD_MANAGER = new KsLoadManager();

    public static KsLoadManager getLoadManager() {
        return LOAD_MANAGER;
    }

    public static void setThemeMode(int mode) {
        themeMode = mode;
    }

    public static int getThemeMode() {
        return themeMode;
    }
}
