package app.dialog;

import android.view.View;

import androidx.appcompat.app.AlertDialog;

/**
 * The confirm button of an AdDialogFactory dialog: runs the caller's listener, then closes.
 */
public class ConfirmClickListener implements View.OnClickListener {
    public final View.OnClickListener listener;
    public final AlertDialog dialog;

    public ConfirmClickListener(View.OnClickListener listener, AlertDialog dialog) {
        this.listener = listener;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        if (listener != null) {
            listener.onClick(v);
        }
        dialog.dismiss();
    }
}
