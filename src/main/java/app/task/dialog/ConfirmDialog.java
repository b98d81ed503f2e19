/*
 * Shows a 270dp-wide confirmation dialog with two buttons that both dismiss it; one of them first
 * reports callYes to the supplied callback.
 */
package app.task.dialog;

import android.app.Activity;
import android.view.View;
import android.view.WindowManager;

import app.common.callback.DialogCallback;
import app.common.dialog.BaseDialog;
import app.util.ScreenUtils;
import app.promo.ui.databinding.ShanhuBackDialogBinding;

public class ConfirmDialog extends BaseDialog<ShanhuBackDialogBinding> {

    public ConfirmDialog(Activity activity, DialogCallback callback) {
        super(activity, false, false, callback);
    }

    @Override
    public void getLayout() {

        mBinding = ShanhuBackDialogBinding.inflate(getLayoutInflater());
        setContentView(mBinding.getRoot());
    }

    @Override
    public void initUI() {//初始化视图

    }

    @Override
    public void initLayout(WindowManager.LayoutParams layoutParams) {

        // The width is 270dp converted to pixels for this activity's density, so at density 3 it
        // becomes 810px.
        layoutParams.width = ScreenUtils.dpToPx(mActivity, 270.0F);
    }

    @Override
    public void initListen() {

        // The button bound as cancelButton is the one that reports callYes; okButton only
        // dismisses the dialog.
        mBinding.cancelButton.setOnClickListener(this::onYesClick);
        mBinding.okButton.setOnClickListener(this::onCancelClick);
    }

    private void onYesClick(View view) {
        if (dialogCallBack != null) {

            dialogCallBack.callYes(null);
        }
        dismiss();
    }

    private void onCancelClick(View view) {
        dismiss();
    }
}
