/*
 * Shows a 270dp-wide dialog holding a native ad and one confirm button, and confirming reports
 * null through the callback and closes the dialog.
 */
package app.answer.dialog;

import android.app.Activity;
import android.view.View;
import android.view.WindowManager;

import app.common.callback.DialogCallback;
import app.common.dialog.BaseDialog;
import app.util.ScreenUtils;
import ad.loader.AdManager2;
import app.answer.databinding.RewardAdDialogBinding;

import me.jessyan.autosize.AutoSize;

/**
 * 带广告的弹窗
 * 
 */
public class RewardAdDialog extends BaseDialog<RewardAdDialogBinding> {

    public RewardAdDialog(Activity context, DialogCallback callback) {
        super(context, false, false, callback);
    }

    @Override
    public void getLayout() {
        mBinding = RewardAdDialogBinding.inflate(getLayoutInflater());
        setContentView(mBinding.getRoot());
    }

    @Override
    public void initLayout(WindowManager.LayoutParams params) {
        params.width = ScreenUtils.dpToPx(mActivity, 270.0F);
    }

    @Override
    public void initListen() {
        mBinding.btnConfirm.setOnClickListener(this::onConfirmClick);
    }

    @Override
    public void initUI() {
        // AutoSize adaptation is cancelled on the activity before the ad is loaded into its
        // container at the dialog's 270 width.
        AutoSize.cancelAdapt((Activity) mActivity);
        AdManager2.getInstance().loadNativeAd((Activity) mActivity, mBinding.adContainer, 270,
                "AD_POS_ID_PLACEHOLDER");
    }

    private void onConfirmClick(View v) {
        // The dismiss sits inside this check, so with no callback set, the confirm button leaves
        // the dialog open.
        if (dialogCallBack != null) {
            dialogCallBack.callYes(null);
            dismiss();
        }
    }
}
