/*
 * Asks the user to confirm leaving the current account, in a dialog 270 dp wide. "退出" shows the
 * log-out question, "注销" shows the account-deregister question, and any other value keeps the
 * layout's default text. Confirm calls callYes with null and then dismisses; cancel just
 * dismisses.
 */
package app.dialog2;

import android.app.Activity;
import android.view.View;
import android.view.WindowManager;

import app.binding.LogoutDialogBinding;
import app.common.dialog.BaseDialog;
import app.common.callback.DialogCallback;
import app.util.ScreenUtils;

public class LogoutDialog extends BaseDialog<LogoutDialogBinding> {

    public String actionType;

    public LogoutDialog(Activity context, String actionType, DialogCallback callback) {
        super(context, callback);
        this.actionType = actionType;
    }

    @Override
    public void getLayout() {
        mBinding = LogoutDialogBinding.inflate(getLayoutInflater());
        setContentView(mBinding.getRoot());
    }

    @Override
    public void initUI() {
        // equals is called on the literal, so a null actionType matches neither branch instead of
        // throwing.
        if ("退出".equals(actionType)) {
            mBinding.messageText.setText("确定退出当前账户吗？");
        } else if ("注销".equals(actionType)) {
            mBinding.messageText.setText("确定注销当前账户吗？");
        }
    }

    @Override
    public void initLayout(WindowManager.LayoutParams layoutParams) {
        layoutParams.width = ScreenUtils.dpToPx(mActivity, 270.0F);
    }

    @Override
    public void initListen() {

        mBinding.cancelButton.setOnClickListener(this::onCancelClick);
        mBinding.confirmButton.setOnClickListener(this::onConfirmClick);
    }

    private void onCancelClick(View v) {
        dismiss();
    }

    private void onConfirmClick(View v) {
        if (dialogCallBack != null) {
            dialogCallBack.callYes(null);
            dismiss();
        }
    }


}
