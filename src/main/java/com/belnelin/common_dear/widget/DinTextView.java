package com.belnelin.common_dear.widget;

import android.content.Context;
import android.graphics.Typeface;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

/**
 * Text view for amounts, drawn in the DIN face when the app ships it (assets/fonts/din.ttf),
 * otherwise in bold.
 */
public class DinTextView extends AppCompatTextView {

    public DinTextView(Context context) {
        this(context, null);
    }

    public DinTextView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public DinTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        Typeface typeface;
        try {
            typeface = Typeface.createFromAsset(context.getAssets(), "fonts/din.ttf");
        } catch (RuntimeException e) {
            typeface = Typeface.DEFAULT_BOLD;
        }
        setTypeface(typeface);
    }
}
