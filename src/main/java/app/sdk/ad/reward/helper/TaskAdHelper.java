package app.sdk.ad.reward.helper;

import com.tz.sdk.coral.ad.CoralAD;

/**
 * Holds the Coral ad whose reward task is under way; reset when the SDK reports that the task can
 * no longer be done.
 */
public class TaskAdHelper {
    public static CoralAD currentAd;

    public static void reset() {
        currentAd = null;
    }
}
