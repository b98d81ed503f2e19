package com.belnelin.common_dear.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.viewpager.widget.ViewPager;

import app.core.lib.listener.PauseListener;

/**
 * ViewPager that notifies a PauseListener on touch down and touch up.
 */
public class ViewPagerStop extends ViewPager {

    public ViewPagerStop(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setNoScroll(boolean noScroll) {

    }

    /**
     * May be null, in which case touches only reach the pager.
     */
    private PauseListener listener;

    public ViewPagerStop(Context context) {
        super(context);
    }

    @Override
    public void scrollTo(int x, int y) {
        super.scrollTo(x, y);

    }

    public void setListen(PauseListener listen) {
        this.listener = listen;
    }

    // Pauses the listener while a finger is down and resumes it on release
    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // Only ACTION_DOWN, ACTION_UP and ACTION_CANCEL are acted on. Other actions leave the
        // listener as it is.
        switch (ev.getAction()) {
            case MotionEvent.ACTION_DOWN:
                if (listener != null) {
                    listener.stop();
                }
                break;
            case MotionEvent.ACTION_CANCEL:
            case MotionEvent.ACTION_UP:
                if (listener != null) {
                    listener.start();
                }
                break;
            default:
                break;
        }

        // Always dispatched, so paging behaves normally whether or not a listener is set.
        return super.dispatchTouchEvent(ev);
    }
}
