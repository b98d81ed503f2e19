/*
 * Runs the waiting countdown before a red package rain inside a dialog. Each tick shows the
 * remaining count in the tip text. When the countdown ends, and only if the dialog is still
 * showing, the wait view is hidden and the rain view is shown with the rain GIF. A second
 * countdown then starts on countdownView, with a RainTimerListener built from this listener.
 */
package app.everyday.ui;

import android.app.AlertDialog;
import android.view.View;

import app.dialog.CountDownListener;
import app.gif.RawGifSource;

import com.ddfun.sdk.R;
import com.ddfun.sdk.customer_view.CountDownTextView;
import com.ddfun.sdk.everyday_188.DialogBean;
import com.ddfun.sdk.everyday_188.Everyday188Activity;
import com.ddfun.sdk.gif.GifView2;

/**
 * 倒计时监听器，用于红包雨倒计时
 */
public class RainCountdownListener implements CountDownListener {

    public final Everyday188Activity activity;
    public final CountDownTextView tipText;
    /**
     * Its showing state on finish decides whether the rain starts at all.
     */
    public final AlertDialog dialog;
    public final View waitView;
    public final View rainView;
    public final GifView2 gifView;
    public final CountDownTextView countdownView;
    public final DialogBean bean;

    public RainCountdownListener(Everyday188Activity activity,
            CountDownTextView tipText, AlertDialog dialog,
            View waitView, View rainView, GifView2 gifView,
            CountDownTextView countdownView, DialogBean bean) {
        this.activity = activity;
        this.tipText = tipText;
        this.dialog = dialog;
        this.waitView = waitView;
        this.rainView = rainView;
        this.gifView = gifView;
        this.countdownView = countdownView;
        this.bean = bean;
    }

    @Override
    public void onTick(int i) {
        // With i = 3 the tip reads "3s后 红包雨 开抢".
        tipText.setText(i + "s后 红包雨 开抢");
    }

    @Override
    public void onFinish() {
        // If the dialog was closed during the wait, nothing is switched and no rain countdown
        // starts.
        if (!dialog.isShowing()) {
            return;
        }

        waitView.setVisibility(View.GONE);
        rainView.setVisibility(View.VISIBLE);
        gifView.setFile(new RawGifSource(R.raw.rain));

        // 启动红包雨倒计时
        countdownView.start(11L, 1000L, new RainTimerListener(this));
    }
}
