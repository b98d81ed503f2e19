/*
 * Displays an HTML message in a 280 dp wide dialog with one close button that reports callNo(1) to
 * the callback, if any, and dismisses. Unlike the confirm variant, links get no click handler
 * here, so nothing in this dialog calls callYes.
 */
package app.dialog.withdraw;

import android.app.Activity;
import android.view.View;
import android.view.WindowManager;

import com.landario.common_conmon.RichTextUtil;

import app.common.callback.DialogCallback;
import app.common.dialog.BaseDialog;
import app.databinding.withdraw.RichTextBinding;
import app.util.ScreenUtils;
import app.util.StringUtils;

public class RichTextDialog extends BaseDialog<RichTextBinding> {

    public final String message;

    public RichTextDialog(Activity activity, String message, DialogCallback callBack) {
        super(activity, false, false, callBack);
        this.message = message;
    }

    private void onCloseClick(View view) {
        if (dialogCallBack != null) {
            dialogCallBack.callNo(1);
        }
        dismiss();
    }

    @Override
    public void getLayout() {
        mBinding = RichTextBinding.inflate(getLayoutInflater());
        setContentView(mBinding.getRoot());
    }

    @Override
    public void initListen() {
        mBinding.closeButton.setOnClickListener(this::onCloseClick);
    }

    @Override
    public void initUI() {
        // A null or blank message leaves the message view with its layout text.
        if (StringUtils.isNotBlank(message)) {
            RichTextUtil.fromHtml(mActivity, mBinding.messageText, message);
        }
    }

    @Override
    public void initLayout(WindowManager.LayoutParams layoutParams) {
        layoutParams.width = ScreenUtils.dpToPx(mActivity, 280.0F);
    }
}
