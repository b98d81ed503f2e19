/*
 * Dialog built on BaseDialog that shows ImageCloseDialogBinding with an image loaded by URL into
 * ivClose. Both the ok view and the close view simply dismiss it, and the window layout is left
 * unchanged. getLayout must set mBinding before initListen and initUI can use its views.
 */
package app.ui.dialog;

import android.app.Activity;
import android.view.View;
import android.view.WindowManager;

import app.common.dialog.BaseDialog;
import app.ui.binding.ImageCloseDialogBinding;
import app.ui.ImageLoader;

public class ImageCloseDialog extends BaseDialog<ImageCloseDialogBinding> {
    public ImageCloseDialog(Activity activity) {
        super(activity);
    }

    @Override
    public void getLayout() {
        mBinding = ImageCloseDialogBinding.inflate(getLayoutInflater());
        setContentView(mBinding.getRoot());
    }

    @Override
    public void initListen() {
        // Both handlers only call dismiss, so neither click reports which view was pressed.
        mBinding.viewOk.setOnClickListener(this::onOkClick);
        mBinding.viewClose.setOnClickListener(this::onCloseClick);
    }

    @Override
    public void initUI() {
        // The image is loaded into ivClose through ImageLoader with the activity as context.
        ImageLoader.loadUrl(mActivity,"http://static.example/img/android/close.png",mBinding.ivClose);
    }

    @Override
    public void initLayout(WindowManager.LayoutParams layoutParams) {

    }

    private void onOkClick(View view){
        dismiss();
    }

    private void onCloseClick(View view){
        dismiss();
    }
}
