/*
 * FloatCountdownListener sets this on the red package dialog's action button after the countdown
 * finishes. It claims the package first and then closes that dialog.
 */
package app.everyday.ui;

import android.view.View;

/**
 * 领取并关闭按钮监听器，用于悬浮窗
 */
public class ClaimDismissListener implements View.OnClickListener {

    public final FloatCountdownListener owner;

    public ClaimDismissListener(FloatCountdownListener owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(View view) {
        // 调用领取接口
        owner.activity.presenter.claimRedPackage(owner.bean.limitedRedPackage.id, "2");

        // 关闭悬浮窗
        owner.activity.limitedRedPackageDialog.dismiss();
    }
}
