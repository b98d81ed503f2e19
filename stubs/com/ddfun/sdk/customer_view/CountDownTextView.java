// Stand-in for the ddfun task SDK's countdown text view (outside code): a TextView that counts down
// through app.dialog.CountDownHelper.
package com.ddfun.sdk.customer_view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.TextView;

import app.dialog.CountDownHelper;
import app.dialog.CountDownListener;

public class CountDownTextView extends TextView {
    public boolean counting;
    public CountDownHelper helper;

    public CountDownTextView(Context context) {
        super(context);
    }

    public CountDownTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** Counts {@code count} steps of {@code interval} ms, reporting the seconds left. */
    public void startCountDown(long count, long interval, CountDownListener listener) {
        if (helper != null) {
            helper.cancel();
        }
        counting = true;
        helper = new CountDownHelper(this, count * interval, interval, listener);
        helper.start();
    }

    public void start(long count, long interval, CountDownListener listener) {
        startCountDown(count, interval, listener);
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        if (helper != null) {
            helper.cancel();
            counting = false;
        }
    }
}
