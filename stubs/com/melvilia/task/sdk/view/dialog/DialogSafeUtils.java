// Stand-in for the H5 task SDK's safe dialog show (com.melvilia.task.sdk.view.dialog, bundled H5 task SDK code not in the tree).
package com.melvilia.task.sdk.view.dialog;

import android.app.Activity;
import android.app.Dialog;

public final class DialogSafeUtils {
    /** Shows the dialog unless its activity is already finishing. */
    public static void showDialogSafely(Activity activity, Dialog dialog) {
        if (activity != null && !activity.isFinishing()) {
            dialog.show();
        }
    }
}
