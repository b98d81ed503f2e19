package app.gif;

/**
 * A gif read from a raw resource.
 */
public class RawGifSource {
    public final int resId;

    public RawGifSource(int resId) {
        this.resId = resId;
    }
}
