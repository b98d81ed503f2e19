/*
 * Closes the dialog it was built with when clicked. SudokuDialogClickListener attaches it to the
 * lottery dialog's cancel button.
 */
package app.everyday.ui;

import android.app.AlertDialog;
import android.view.View;

/**
 * 对话框关闭按钮监听器
 */
public class DismissClickListener implements View.OnClickListener {

    public final AlertDialog dialog;

    public DismissClickListener(
            SudokuDialogClickListener sudokuDialogClickListener,
            AlertDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onClick(View view) {
        dialog.dismiss();
    }
}
