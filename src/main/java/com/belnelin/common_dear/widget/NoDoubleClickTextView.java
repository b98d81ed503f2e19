/*
 * Sends every listener set on this text view through NoDoubleClickHelper, so a second click within
 * 800 ms of an accepted one is dropped.
 */
package com.belnelin.common_dear.widget;

import android.content.Context;
import android.util.AttributeSet;
import androidx.appcompat.widget.AppCompatTextView;

/**
 * AppCompatTextView whose click listener ignores repeated clicks (see NoDoubleClickHelper).
 */
public class NoDoubleClickTextView extends AppCompatTextView {

    public NoDoubleClickTextView(Context context) {
        super(context);
    }

    public NoDoubleClickTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public NoDoubleClickTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public void setOnClickListener(OnClickListener l) {
        // wrap passes null on as null, and each new listener gets a fresh helper, so the 800 ms
        // window starts over when the listener is replaced.
        super.setOnClickListener(NoDoubleClickHelper.wrap(l));
    }
}
