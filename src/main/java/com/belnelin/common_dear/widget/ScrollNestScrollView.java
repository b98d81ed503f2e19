/*
 * A NestedScrollView that reports the start and end of each scrolling burst to an optional
 * listener and leaves mostly horizontal drags to its children. Each scroll change reports a start
 * at most once and reschedules a delayed message, and that message reports the stop. The scrolling
 * flag and the handler together give one start and one stop per burst. On the touch side the view
 * records the last pointer position. On the first move that is wider than tall, it stops
 * intercepting until dispatchTouchEvent sees the gesture end.
 */
package com.belnelin.common_dear.widget;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.Handler;
import android.os.Message;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;

public class ScrollNestScrollView extends NestedScrollView {

    private ScrollStatusListener scrollListener;
    /**
     * True from onScrollStart until the delayed stop message is handled.
     */
    private boolean scrolling;

    public ScrollNestScrollView(@NonNull Context context) {
        super(context);
    }

    public ScrollNestScrollView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public ScrollNestScrollView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void setOnScrollStatusListener(ScrollStatusListener listener) {
        scrollListener = listener;
    }

    @Override
    protected void onScrollChanged(int l, int t, int oldl, int oldt) {
        super.onScrollChanged(l, t, oldl, oldt);
        if (scrollListener != null) {
            if (!scrolling) {
                scrolling = true;
                scrollListener.onScrollStart();
            }
            // Scrolling counts as stopped 200 ms after the last scroll change
            scrollHandler.removeMessages(1);
            // Because the pending message was removed just above, each change restarts the wait:
            // changes at 0, 100 and 250 ms give a single stop at 450 ms.
            scrollHandler.sendEmptyMessageDelayed(1, 200);
        }
    }

    @SuppressLint("HandlerLeak")
    private Handler scrollHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);

            // A what of 1 is the only message this view sends.
            if (msg.what == 1 && scrollListener != null) {
                scrollListener.onScrollStop();
                scrolling = false;
            }
        }
    };

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();

        // Drops a pending stop message so that no onScrollStop arrives after detach.
        scrollHandler.removeCallbacksAndMessages(null);
    }

    private float lastX;
    private float lastY;
    /**
     * Once set, this disables interception for the rest of the gesture. Only ACTION_UP or
     * ACTION_CANCEL clears it.
     */
    private boolean intercepted;

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // Cleared here because dispatchTouchEvent sees every event, including the gesture's end,
        // before onInterceptTouchEvent runs for it.
        if (ev.getAction() == MotionEvent.ACTION_UP || ev.getAction() == MotionEvent.ACTION_CANCEL) {
            intercepted = false;
        }
        return super.dispatchTouchEvent(ev);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        if (intercepted) {
            return false;
        }
        switch (ev.getAction()) {
            case MotionEvent.ACTION_DOWN:
                lastX = ev.getX();
                lastY = ev.getY();
                break;
            case MotionEvent.ACTION_MOVE:
                float currentX = ev.getX();
                float currentY = ev.getY();
                // Mostly horizontal moves are left to the children until the gesture ends
                if (Math.abs(currentX - lastX) > Math.abs(currentY - lastY)) {
                    lastX = currentX;
                    lastY = currentY;
                    intercepted = true;
                    return false;
                }
                // The position is updated on every move, so each comparison uses the step since
                // the previous move rather than the distance from ACTION_DOWN.
                lastX = currentX;
                lastY = currentY;
                break;
        }
        // Down events and vertical moves fall through to NestedScrollView's own interception.
        return super.onInterceptTouchEvent(ev);
    }

    public interface ScrollStatusListener {

        void onScrollStart();

        void onScrollStop();
    }
}
