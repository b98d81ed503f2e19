package com.belnelin.common_dear.widget;

import android.os.SystemClock;
import android.view.View;

/**
 * Click listener wrapper shared by the NoDoubleClick widgets: a click that comes less than
 * MIN_CLICK_INTERVAL ms after the last accepted one on the same view is dropped.
 */
public class NoDoubleClickHelper implements View.OnClickListener {

    public static final long MIN_CLICK_INTERVAL = 800;

    private final View.OnClickListener listener;
    private long lastClickTime;

    public NoDoubleClickHelper(View.OnClickListener listener) {
        this.listener = listener;
    }

    public static View.OnClickListener wrap(View.OnClickListener listener) {
        return listener == null ? null : new NoDoubleClickHelper(listener);
    }

    @Override
    public void onClick(View v) {
        long now = SystemClock.elapsedRealtime();
        if (lastClickTime != 0 && now - lastClickTime < MIN_CLICK_INTERVAL) {
            return;
        }
        lastClickTime = now;
        listener.onClick(v);
    }
}
