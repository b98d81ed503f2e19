package app.base.util.text;

/**
 * Starts a StringBuilder from a text.
 */
public class StringBuilderUtils {

    public static StringBuilder create(String text) {
        return new StringBuilder(text);
    }
}
