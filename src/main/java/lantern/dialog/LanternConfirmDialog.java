/*
 * Shows a one-button confirmation dialog as wide as windthPx; pressing the button passes yes with
 * a null argument to the callback, if one was given, and then dismisses the dialog.
 */
package lantern.dialog;

import android.app.Activity;
import android.view.View;
import android.view.WindowManager;

import app.common.callback.DialogCallback;
import app.common.dialog.BaseDialog;
import app.util.ScreenUtils;
import lantern.databinding.LanternConfirmBinding;

public class LanternConfirmDialog extends BaseDialog<LanternConfirmBinding> {

    public LanternConfirmDialog(Activity mActivity, DialogCallback dialogCallBack) {
        super(mActivity, false, false, dialogCallBack);
    }

    @Override
    public void getLayout() {
        mBinding = LanternConfirmBinding.inflate(getLayoutInflater());
        setContentView(mBinding.getRoot());
    }

    @Override
    public void initListen() {
        mBinding.confirmButton.setOnClickListener(this::onYesClick);
    }

    @Override
    public void initLayout(WindowManager.LayoutParams params) {
        params.width = windthPx;
    }

    @Override
    public void initUI() {
        // Height keeps a 375:400 width-to-height ratio in integer math, multiplying before
        // dividing, so windthPx 300 gives 300 * 400 / 375 = 320; mBinding must already be inflated
        // by getLayout.
        ScreenUtils.setViewSize((Activity) mActivity, mBinding.contentLayout, windthPx, windthPx * 400 / 375);
    }

    private void onYesClick(View view) {
        if (dialogCallBack != null) {
            dialogCallBack.callYes(null);
        }
        dismiss();
    }

}
