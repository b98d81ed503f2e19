/*
 * Auto-scrolls a horizontal list after startAutoScroll by posting scrollTask, which shifts the
 * content 2 px and posts itself again every 16 ms, about 125 px per second. The running flag keeps
 * a single chain alive and ends it; stopAutoScroll also drops any pending run, and detaching from
 * the window calls it. Both touch methods consume every event, so children get no taps and the
 * user cannot drag the list.
 */
package com.belnelin.common_dear.recyclerview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

/**
 * A horizontal marquee list (the rolling withdraw news): once started it moves its content a few
 * pixels every frame, over an adapter that reports an endless count. Touch is not handled.
 */
public class AutoScrollRecyclerView extends RecyclerView {
    private static final long FRAME_MS = 16;
    private static final int STEP_PX = 2;

    private boolean running;

    private final Runnable scrollTask = new Runnable() {
        @Override
        public void run() {
            // A run that was already queued when running turned false stops here without posting
            // again, so the loop ends.
            if (running) {
                scrollBy(STEP_PX, 0);
                postDelayed(this, FRAME_MS);
            }
        }
    };

    public AutoScrollRecyclerView(@NonNull Context context) {
        this(context, null);
    }

    public AutoScrollRecyclerView(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public AutoScrollRecyclerView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    public void startAutoScroll() {
        // Without this guard a second call would start a second chain and double the speed.
        if (!running) {
            running = true;
            postDelayed(scrollTask, FRAME_MS);
        }
    }

    public void stopAutoScroll() {
        running = false;
        // Removing the callback keeps a queued run from firing after stop.
        removeCallbacks(scrollTask);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent e) {
        // Returning true takes every gesture away from the item views.
        return true;
    }

    @Override
    public boolean onTouchEvent(MotionEvent e) {
        return true;
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // Ends the posting loop so it does not keep running on a detached view.
        stopAutoScroll();
    }
}
