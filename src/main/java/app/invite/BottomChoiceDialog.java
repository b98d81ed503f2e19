/*
 * Shows a full-width bottom sheet with four options and a cancel row. Picking an option reports
 * its number, 1 to 4, through the callback and closes the sheet. Cancel closes it without any
 * callback.
 */
package app.invite;

import android.app.Activity;
import android.view.View;
import android.view.WindowManager;

import app.common.callback.DialogCallback;
import app.common.dialog.BaseDialog;
import app.util.ScreenUtils;
import app.invite.disciple.binding.BottomChoiceDialogBinding;

/**
 * 底部选择弹窗
 */
public class BottomChoiceDialog extends BaseDialog<BottomChoiceDialogBinding> {

    public BottomChoiceDialog(Activity context, DialogCallback callback) {
        super(context, "bottom", callback);
    }

    @Override
    public void getLayout() {
        mBinding = BottomChoiceDialogBinding.inflate(getLayoutInflater());
        setContentView(mBinding.getRoot());
    }

    @Override
    public void initLayout(WindowManager.LayoutParams params) {
        // Full screen width, so the sheet spans the screen edge to edge.
        params.width = ScreenUtils.getScreenWidth((Activity) mActivity);
    }

    @Override
    public void initListen() {
        mBinding.tvOption1.setOnClickListener(this::onFirstOptionClick);
        mBinding.tvOption2.setOnClickListener(this::onSecondOptionClick);
        mBinding.tvOption3.setOnClickListener(this::onThirdOptionClick);
        mBinding.tvOption4.setOnClickListener(this::onFourthOptionClick);
        mBinding.tvCancel.setOnClickListener(this::onCloseClick);
    }

    /**
     * Nothing to fill in at runtime, because all content comes from the layout.
     */
    @Override
    public void initUI() {

    }

    private void onFirstOptionClick(View v) {
        if (dialogCallBack != null) {
            // tvOption1 through tvOption4 report the integers 1 through 4, and the caller maps
            // them to actions.
            dialogCallBack.callYes(1);
        }
        // Dismiss runs even when no callback is set, so the sheet always closes on a pick.
        dismiss();
    }

    private void onSecondOptionClick(View v) {
        if (dialogCallBack != null) {
            dialogCallBack.callYes(2);
        }
        dismiss();
    }

    private void onThirdOptionClick(View v) {
        if (dialogCallBack != null) {
            dialogCallBack.callYes(3);
        }
        dismiss();
    }

    private void onFourthOptionClick(View v) {
        if (dialogCallBack != null) {
            dialogCallBack.callYes(4);
        }
        dismiss();
    }

    private void onCloseClick(View v) {
        // Cancel sends nothing, so the caller is not told when the sheet is closed this way.
        dismiss();
    }
}
