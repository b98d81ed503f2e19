/*
 * Sends every listener set on this LinearLayout through NoDoubleClickHelper, so a second click
 * within 800 ms of an accepted one is dropped.
 */
package com.belnelin.common_dear.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

/**
 * LinearLayout whose click listener ignores repeated clicks (see NoDoubleClickHelper).
 */
public class NoDoubleClickLinearLayout extends LinearLayout {

    public NoDoubleClickLinearLayout(Context context) {
        super(context);
    }

    public NoDoubleClickLinearLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public NoDoubleClickLinearLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public void setOnClickListener(OnClickListener l) {
        // wrap passes null on as null, and each new listener gets a fresh helper, so the 800 ms
        // window starts over when the listener is replaced.
        super.setOnClickListener(NoDoubleClickHelper.wrap(l));
    }
}
