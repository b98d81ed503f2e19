/*
 * A ClickableSpan that forwards clicks to a SpanClickListener and draws its text in a fixed color,
 * with optional underline and bold.
 */
package app.util;

import android.text.TextPaint;
import android.text.style.ClickableSpan;
import android.view.View;

import androidx.annotation.NonNull;

public class ClickSpan extends ClickableSpan {
    public int color;
    public boolean underline;
    public boolean bold;
    public SpanClickListener listener;

    public ClickSpan(int color, SpanClickListener listener) {
        this.color = color;
        this.listener = listener;
    }

    @Override
    public void onClick(@NonNull View widget) {
        // Without a listener a click is only logged.
        if (listener != null) {
            listener.onSpanClick(widget, this);
        } else {
            Logger.debug("ClickableSpan", "listener was null");
        }
    }

    @Override
    public void updateDrawState(@NonNull TextPaint ds) {
        // super applies the default link color and underline; the lines after it override both.
        super.updateDrawState(ds);
        ds.setColor(color);
        ds.clearShadowLayer();
        if (underline) {
            ds.setUnderlineText(true);
        } else {
            ds.setUnderlineText(false);
        }
        // Bold is only ever switched on, so false leaves the paint's current setting as it is.
        if (bold) {
            ds.setFakeBoldText(true);
        }
        // A zero background color draws no highlight behind the span.
        ds.bgColor = 0;
    }

    public ClickSpan(int color, boolean underline, boolean bold, SpanClickListener listener) {
        this.color = color;
        this.listener = listener;
        this.underline = underline;
        this.bold = bold;
    }

    public interface SpanClickListener<T extends ClickSpan> {
        void onSpanClick(View widget, T span);
    }
}
