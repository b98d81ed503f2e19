/*
 * Shows one image loaded from a URL in a 300 dp wide dialog whose image view keeps a 300:360
 * shape. A close button reports callNo(1) to the callback, if any, and dismisses.
 */
package app.dialog.withdraw;

import android.app.Activity;
import android.view.View;
import android.view.WindowManager;

import app.common.callback.DialogCallback;
import app.common.dialog.BaseDialog;
import app.databinding.withdraw.ImageDialogBinding;
import app.ui.ImageLoader;
import app.util.ScreenUtils;
import app.util.StringUtils;

public class ImageDialog extends BaseDialog<ImageDialogBinding> {

    public final String imageUrl;

    public ImageDialog(Activity activity, String imageUrl, DialogCallback callBack) {
        super(activity, false, false, callBack);
        this.imageUrl = imageUrl;
    }

    private void onCancelClick(View view) {
        if (dialogCallBack != null) {
            dialogCallBack.callNo(1);
        }
        dismiss();
    }

    @Override
    public void getLayout() {
        mBinding = ImageDialogBinding.inflate(getLayoutInflater());
        setContentView(mBinding.getRoot());
    }

    @Override
    public void initListen() {
        mBinding.closeButton.setOnClickListener(this::onCancelClick);
    }

    @Override
    public void initUI() {
        // A null or blank URL skips loading and leaves the image view as laid out.
        if (StringUtils.isNotBlank(imageUrl)) {
            ImageLoader.loadUrl(mActivity, imageUrl, mBinding.imageView);
        }
    }

    @Override
    public void initLayout(WindowManager.LayoutParams layoutParams) {
        layoutParams.width = ScreenUtils.dpToPx(mActivity, 300.0F);

        int targetWidth = ScreenUtils.dpToPx(mActivity, 300.0F);
        int originalWidth = 300;
        int originalHeight = 360;
        // At a density of 3, 300 dp is 900 px, so the height is 900 * 360 / 300 = 1080 px; integer
        // division drops any remainder.
        int targetHeight = targetWidth * originalHeight / originalWidth;

        ScreenUtils.setViewSize((Activity) mActivity, mBinding.imageView, targetWidth, targetHeight);
    }
}
