/*
 * Adapts an Android CountDownTimer to a CountDownListener, reporting each tick in whole seconds
 * and clearing the view's counting flag when time runs out.
 */
package app.dialog;

import android.os.CountDownTimer;

import com.ddfun.sdk.customer_view.CountDownTextView;

public class CountDownHelper extends CountDownTimer{
    public final CountDownTextView textView;
    public final CountDownListener listener;
    public CountDownHelper(CountDownTextView view, long millisInFuture, long countDownInterval, CountDownListener listener) {
        super(millisInFuture, countDownInterval);
        this.textView = view;
        this.listener = listener;
    }

    @Override
    public void onFinish() {
        // The flag is cleared before the listener runs, so its callback already sees the view as
        // not counting.
        textView.counting = false;
        listener.onFinish();
    }

    @Override
    public void onTick(long millisUntilFinished) {
        // Integer division truncates, so 3999 ms remaining is reported as 3.
        int sec = (int)(millisUntilFinished / 1000);

        listener.onTick(sec);
    }
}
