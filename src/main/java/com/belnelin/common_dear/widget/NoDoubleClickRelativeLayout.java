/*
 * Sends every listener set on this RelativeLayout through NoDoubleClickHelper, so a second click
 * within 800 ms of an accepted one is dropped.
 */
package com.belnelin.common_dear.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.RelativeLayout;

/**
 * RelativeLayout whose click listener ignores repeated clicks (see NoDoubleClickHelper).
 */
public class NoDoubleClickRelativeLayout extends RelativeLayout {

    public NoDoubleClickRelativeLayout(Context context) {
        super(context);
    }

    public NoDoubleClickRelativeLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public NoDoubleClickRelativeLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public void setOnClickListener(OnClickListener l) {
        // wrap passes null on as null, and each new listener gets a fresh helper, so the 800 ms
        // window starts over when the listener is replaced.
        super.setOnClickListener(NoDoubleClickHelper.wrap(l));
    }
}
