package app.everyday.ui;

import app.dialog.CountDownListener;

/**
 * The red packet rain's own countdown: shows the seconds left; at the end closes the rain and
 * claims the packets tapped.
 */
public class RainTimerListener implements CountDownListener {
    public final RainCountdownListener owner;

    public RainTimerListener(RainCountdownListener owner) {
        this.owner = owner;
    }

    @Override
    public void onTick(int seconds) {
        owner.countdownView.setText(seconds + "s");
    }

    @Override
    public void onFinish() {
        owner.dialog.dismiss();
        owner.activity.presenter.claimRain(owner.bean.id, owner.activity.rainClickCount);
    }
}
