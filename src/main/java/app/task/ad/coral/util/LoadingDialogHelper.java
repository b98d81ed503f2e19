package app.task.ad.coral.util;

import android.app.Activity;
import android.content.Context;

import app.ui.dialog.CompactDialog;

/**
 * The loading indicator shown while a Coral ad loads: one CompactDialog at a time, on the activity
 * that asked for it. show does nothing for a context that is not a live activity.
 */
public class LoadingDialogHelper {
    private static CompactDialog dialog;

    public static void show(Context context) {
        if (!(context instanceof Activity) || ((Activity) context).isFinishing()) {
            return;
        }
        dismiss();
        dialog = new CompactDialog((Activity) context, true);
        dialog.show();
    }

    public static void dismiss() {
        try {
            if (dialog != null && dialog.isShowing()) {
                dialog.dismiss();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        dialog = null;
    }
}
