// Stand-in for AndroidAutoSize's AutoSize (not served here): screen adaptation is not applied, so cancelling it does nothing.
package me.jessyan.autosize;

import android.app.Activity;

public final class AutoSize {
    private AutoSize() {
    }

    public static void cancelAdapt(Activity activity) {
    }
}
