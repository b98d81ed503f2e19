/*
 * Dialog built on BaseDialog that shows a single message with a confirm view, 270 dp wide. The
 * text is given at construction and written to tvMessage in initUI. A DialogCallback is passed up
 * to BaseDialog, but confirming only dismisses.
 */
package app.ui.dialog;

import android.app.Activity;
import android.view.View;
import android.view.WindowManager;

import app.common.dialog.BaseDialog;
import app.ui.binding.MessageDialogBinding;
import app.common.callback.DialogCallback;
import app.util.ScreenUtils;

public class MessageDialog extends BaseDialog<MessageDialogBinding> {
    public String message;
    public MessageDialog(Activity activity, String message, DialogCallback dialogCallBack) {
        // The two false flags and the callback go to BaseDialog, which decides what they do.
        super(activity,false,false, dialogCallBack);
        this.message = message;
    }

    @Override
    public void getLayout() {
        mBinding = MessageDialogBinding.inflate(getLayoutInflater());
        setContentView(mBinding.getRoot());
    }

    @Override
    public void initListen() {
        mBinding.tvConfirm.setOnClickListener(this::onConfirmClick);
    }

    @Override
    public void initUI() {
        // Concatenating with an empty string turns a null message into the text "null" instead of
        // passing null.
        mBinding.tvMessage.setText("" + message);
    }

    @Override
    public void initLayout(WindowManager.LayoutParams layoutParams) {
        layoutParams.width = ScreenUtils.dpToPx(mActivity, 270.0F);
    }

    private void onConfirmClick(View view){
        // The callback is not called here.
        dismiss();
    }
}
