/*
 * Receives the outcome of a coral ad load: either the ready ad or a failure.
 */
package app.task.ad.callback;

import com.tz.sdk.coral.ad.CoralAD;

public interface AdLoadCallback {
    void onAdReady(CoralAD ad);
    void onAdFailed();
}
