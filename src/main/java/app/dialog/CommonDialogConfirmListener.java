package app.dialog;

import android.view.View;

/**
 * The confirm button of a CommonDialog: runs the listener given to setConfirmButton, then closes.
 */
public class CommonDialogConfirmListener implements View.OnClickListener {
    public final CommonDialog dialog;

    public CommonDialogConfirmListener(CommonDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        if (dialog.confirmListener != null) {
            dialog.confirmListener.onClick(v);
        }
        dialog.dismiss();
    }
}
