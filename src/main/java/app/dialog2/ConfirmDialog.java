/*
 * Shows a plain confirm/cancel dialog with no layout changes. Confirm reports callYes with null
 * when a callback is set and then dismisses, while cancel only dismisses without telling the
 * callback.
 */
package app.dialog2;

import android.app.Activity;
import android.view.View;
import android.view.WindowManager;

import app.binding.ConfirmDialogBinding;
import app.common.dialog.BaseDialog;
import app.common.callback.DialogCallback;

public class ConfirmDialog extends BaseDialog<ConfirmDialogBinding> {

    public ConfirmDialog(Activity activity, DialogCallback callback) {
        super(activity, false, false, callback);
    }

    @Override
    public void getLayout() {
        mBinding = ConfirmDialogBinding.inflate(getLayoutInflater());
        setContentView(mBinding.getRoot());
    }

    @Override
    public void initUI() {

    }

    @Override
    public void initListen() {
        mBinding.confirmButton.setOnClickListener(this::onConfirmClick);
        mBinding.cancelButton.setOnClickListener(this::onCancelClick);
    }

    private void onConfirmClick(View view) {
        // The null check lets the dialog be used without a callback, and the dialog is dismissed
        // either way.
        if (dialogCallBack != null)
            dialogCallBack.callYes(null);
        dismiss();
    }

    private void onCancelClick(View view) {
        dismiss();
    }

    /**
     * Left empty, so the window keeps whatever size BaseDialog and the layout give it.
     */
    @Override
    public void initLayout(WindowManager.LayoutParams layoutParams) {
    }
}
