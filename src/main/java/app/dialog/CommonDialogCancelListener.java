package app.dialog;

import android.view.View;

/**
 * The cancel button of a CommonDialog: runs its cancel listener, if any, then closes.
 */
public class CommonDialogCancelListener implements View.OnClickListener {
    public final CommonDialog dialog;

    public CommonDialogCancelListener(CommonDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        if (dialog.cancelListener != null) {
            dialog.cancelListener.onClick(v);
        }
        dialog.dismiss();
    }
}
