// Stand-in for the carrier one-tap login SDK's theme values (g.i.a.a.view, bundled SDK code not in the tree).
package g.i.a.a.view;

/**
 * The theme values ViewUtils reads. The link and title-bar colours are the ones ViewUtils falls back
 * to when no theme is there.
 */
public class ThemeConfig {
    public int getLinkColor() {
        return 0xff0bbe06;
    }

    public int getTitleBarColor() {
        return 0xff0086d0;
    }

    public int getTitleTextColor() {
        return 0xffffffff;
    }

    /** In sp. */
    public int getTitleTextSize() {
        return 17;
    }

    /** In dp. */
    public int getReturnButtonWidth() {
        return 25;
    }

    /** In dp. */
    public int getReturnButtonHeight() {
        return 25;
    }
}
