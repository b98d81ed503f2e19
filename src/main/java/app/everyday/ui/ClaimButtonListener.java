/*
 * Click handler that FloatCountdownListener sets on the floating timer once its countdown ends. It
 * claims the bean's limited red package.
 */
package app.everyday.ui;

import android.view.View;

/**
 * 领取按钮监听器，用于悬浮窗
 */
public class ClaimButtonListener implements View.OnClickListener {

    public final FloatCountdownListener owner;

    public ClaimButtonListener(FloatCountdownListener owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(View view) {
        owner.activity.presenter.claimRedPackage(owner.bean.limitedRedPackage.id, "2");
    }
}
