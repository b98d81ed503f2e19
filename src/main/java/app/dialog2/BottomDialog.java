/*
 * Shows a dialog as wide as the screen, built from the auth-success binding. It passes the
 * "bottom" string and two false flags to BaseDialog. The close image and the submit text both only
 * dismiss it, and the DialogCallback given to the constructor is handed on but never invoked here.
 */
package app.dialog2;

import android.app.Activity;
import android.view.View;
import android.view.WindowManager;

import app.binding.DialogAuthSuccessBinding;
import app.common.dialog.BaseDialog;
import app.common.callback.DialogCallback;
import app.util.ScreenUtils;

public class BottomDialog extends BaseDialog<DialogAuthSuccessBinding> {


    public BottomDialog(Activity context, DialogCallback callback) {
        super(context, "bottom", false, false, callback);
    }

    @Override
    public void getLayout() {
        mBinding = DialogAuthSuccessBinding.inflate(getLayoutInflater());
        setContentView(mBinding.getRoot());
    }

    @Override
    public void initUI() {
    }

    @Override
    public void initLayout(WindowManager.LayoutParams layoutParams) {
        // The width is set in pixels from the current screen width, so the window spans the
        // display edge to edge.
        layoutParams.width = ScreenUtils.getScreenWidth((Activity) mActivity);
    }

    @Override
    public void initListen() {
        mBinding.closeImage.setOnClickListener(this::onCancelClick);
        mBinding.submitText.setOnClickListener(this::onConfirmClick);
    }

    private void onCancelClick(View v) {
        dismiss();
    }

    private void onConfirmClick(View v) {
        dismiss();
    }

}
