/*
 * Drives the floating timer from a countdown, and also the limited red package dialog's action
 * button when that dialog exists. Each tick writes the formatted remaining time to both. On
 * finish, both lose their text, switch to an open image and get click handlers that claim the
 * package. The dialog's handler also closes the dialog.
 */
package app.everyday.ui;

import app.dialog.CountDownListener;
import app.util.TimeFormatter;

import com.ddfun.sdk.R;
import com.ddfun.sdk.everyday_188.Everyday188Activity;
import com.ddfun.sdk.everyday_188.Everyday188ModelBean;

/**
 * 倒计时监听器，用于悬浮窗倒计时
 */
public class FloatCountdownListener implements CountDownListener {

    public final Everyday188Activity activity;
    public final Everyday188ModelBean bean;

    public FloatCountdownListener(Everyday188Activity activity,
            Everyday188ModelBean bean) {
        this.activity = activity;
        this.bean = bean;
    }

    @Override
    public void onTick(int i) {
        // The first three characters of the formatted time are dropped before it is shown.
        String text = TimeFormatter.format(i).substring(3);
        activity.floatTimerView.setText(text);
        // The dialog may not exist, so it is only updated when non-null; the same check guards
        // onFinish.
        if (activity.limitedRedPackageDialog != null) {
            activity.limitedRedPackageDialog.actionButton.setText(text);
        }
    }

    @Override
    public void onFinish() {
        activity.floatTimerView.setBackgroundResource(R.mipmap.tt_float_timered_open);
        activity.floatTimerView.setText(null);
        activity.floatTimerView.setOnClickListener(new ClaimButtonListener(this));

        if (activity.limitedRedPackageDialog != null) {
            activity.limitedRedPackageDialog.actionButton.setText(null);
            activity.limitedRedPackageDialog.actionButton.setBackgroundResource(R.mipmap.tt_redbox_btnkai_icon);
            activity.limitedRedPackageDialog.actionButton.setOnClickListener(new ClaimDismissListener(this));
        }
    }
}
