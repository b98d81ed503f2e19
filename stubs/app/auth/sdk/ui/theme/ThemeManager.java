// Stand-in for the carrier one-tap login SDK's theme holder (app.auth.sdk.ui.theme, bundled SDK code not in the tree).
package app.auth.sdk.ui.theme;

import android.content.Context;

import g.i.a.a.view.ThemeConfig;

/**
 * Hands out one theme for the SDK's pages; the SDK's customisation calls are not there, so it
 * stays the default theme.
 */
public class ThemeManager {
    private static ThemeManager instance;
    private final ThemeConfig themeConfig = new ThemeConfig();

    public static synchronized ThemeManager getInstance(Context context) {
        if (instance == null) {
            instance = new ThemeManager();
        }
        return instance;
    }

    public ThemeConfig getThemeConfig() {
        return themeConfig;
    }
}
