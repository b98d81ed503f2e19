/*
 * Renders an HTML message whose links act as the confirm action. A link with a non-blank URL
 * reports callYes(1) and dismisses, while the cancel button reports callNo(1) and dismisses. The
 * URL itself is not passed to the callback, only the code 1.
 */
package app.dialog.withdraw;

import android.app.Activity;
import android.view.View;
import android.view.WindowManager;

import com.landario.common_conmon.RichTextUtil;

import app.common.callback.DialogCallback;
import app.common.dialog.BaseDialog;
import app.databinding.withdraw.RichTextConfirmBinding;
import app.util.ScreenUtils;
import app.util.StringUtils;

public class RichTextConfirmDialog extends BaseDialog<RichTextConfirmBinding> {

    public final String message;

    public RichTextConfirmDialog(Activity activity, String message, DialogCallback callBack) {
        super(activity, false, false, callBack);
        this.message = message;
    }

    private void onLinkClick(String url) {
        // A blank link target does nothing, and the dialog stays open.
        if (StringUtils.isNotBlank(url)) {
            if (dialogCallBack != null) {
                dialogCallBack.callYes(1);
            }
            dismiss();
        }
    }

    private void onCancelClick(View view) {
        if (dialogCallBack != null) {
            dialogCallBack.callNo(1);
        }
        dismiss();
    }

    @Override
    public void getLayout() {
        mBinding = RichTextConfirmBinding.inflate(getLayoutInflater());
        setContentView(mBinding.getRoot());
    }

    @Override
    public void initListen() {
        mBinding.cancelButton.setOnClickListener(this::onCancelClick);
    }

    @Override
    public void initUI() {
        // With a blank message no text is set, so no link can trigger callYes.
        if (StringUtils.isNotBlank(message)) {
            RichTextUtil.fromHtml(mActivity, mBinding.messageText, message, this::onLinkClick);
        }
    }

    @Override
    public void initLayout(WindowManager.LayoutParams layoutParams) {
        layoutParams.width = ScreenUtils.dpToPx(mActivity, 270.0F);
    }
}
