/*
 * Displays a 270dp dialog with a given title and message and a single button that dismisses it.
 */
package app.task.dialog;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.view.View;
import android.view.WindowManager;

import app.common.callback.DialogCallback;
import app.common.dialog.BaseDialog;
import app.util.ScreenUtils;
import app.promo.ui.databinding.ShanhuSuccessDialogBinding;

public class TextDialog extends BaseDialog<ShanhuSuccessDialogBinding> {

    public String title;
    public String message;

    public TextDialog(Activity activity, String title, String message, DialogCallback callback) {
        super(activity, false, false, callback);

        this.title = title;
        this.message = message;
    }

    @Override
    public void getLayout() {

        mBinding = ShanhuSuccessDialogBinding.inflate(getLayoutInflater());
        setContentView(mBinding.getRoot());
    }

    @SuppressLint("SetTextI18n")
    @Override
    public void initUI() {//初始化视图

        // Concatenating with an empty string turns a null title or message into the text "null"
        // instead of passing null to setText.
        mBinding.titleText.setText("" + title);
        mBinding.contentText.setText("" + message);
    }

    @Override
    public void initLayout(WindowManager.LayoutParams layoutParams) {

        // Uses the same 270dp width as the other dialogs here, converted to pixels for the
        // activity.
        layoutParams.width = ScreenUtils.dpToPx(mActivity, 270.0F);
    }

    @Override
    public void initListen() {

        // The okButton is the only way out that is wired here.
        mBinding.okButton.setOnClickListener(this::onCloseClick);
    }

    private void onCloseClick(View view) {

        dismiss();
    }
}
