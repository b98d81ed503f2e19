/*
 * Sends every listener set on this FrameLayout through NoDoubleClickHelper, so a second click
 * within 800 ms of an accepted one is dropped.
 */
package com.belnelin.common_dear.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

/**
 * FrameLayout whose click listener ignores repeated clicks (see NoDoubleClickHelper).
 */
public class NoDoubleClickFrameLayout extends FrameLayout {

    public NoDoubleClickFrameLayout(Context context) {
        super(context);
    }

    public NoDoubleClickFrameLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public NoDoubleClickFrameLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public void setOnClickListener(OnClickListener l) {
        // wrap gives null for null, so clearing still works; each call builds a new helper, so
        // setting a listener starts a new 800 ms window.
        super.setOnClickListener(NoDoubleClickHelper.wrap(l));
    }
}
