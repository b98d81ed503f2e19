package app.util;

import java.util.Locale;

/**
 * Formats a number of seconds as HH:mm:ss.
 */
public class TimeFormatter {

    public static String format(int seconds) {
        return String.format(Locale.US, "%02d:%02d:%02d", seconds / 3600, seconds / 60 % 60, seconds % 60);
    }
}
