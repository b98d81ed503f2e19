/*
 * Draws a circular progress badge. A light grey disc sits at the bottom. On it goes a soft-colored
 * pie wedge that grows clockwise from the top by progress/total of a full turn. A white disc 8 px
 * smaller covers the middle so only a ring of the wedge shows, and the text "progress/total" is
 * centered on top. setProgress stores both numbers, derives the sweep and invalidates; onDraw
 * builds its paints on every call. All shapes are sized from the measured width, so they fill a
 * square of that width.
 */
package com.belnelin.common_dear.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

import com.belnelin.common_dear.BaseApplication;
import com.belnelin.common_dear.R;

import app.util.ScreenUtils;

public class TaskProgressView extends View {
    /**
     * drawArc angles run clockwise from 3 o'clock, so -90 starts the wedge at 12 o'clock.
     */
    private float startAngle = -90;
    /**
     * Stays 0 until setProgress is called, so the default numbers show as text with no wedge.
     */
    private float sweepAngle = 0;
    private int progress = 12;
    private int total = 42;

    public void setProgress(int progress, int total) {
        this.progress = progress;
        this.total = total;
        // 12 of 42 gives 12 × 360 / 42 ≈ 102.9°. This is float division, so a total of 0 yields
        // Infinity, or NaN when progress is also 0.
        sweepAngle = (progress * 360.0f * 1.0f / total);
        invalidate();
    }


    public TaskProgressView(Context context) {
        super(context);
    }

    public TaskProgressView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        int w = getMeasuredWidth();

        Paint paint = new Paint();
        paint.setFlags(Paint.ANTI_ALIAS_FLAG);
        paint.setColor(Color.parseColor("#eaeaea"));
        paint.setStyle(Paint.Style.FILL);

        canvas.drawCircle(w / 2, w / 2, w / 2, paint);


        paint = new Paint();
        paint.setFlags(Paint.ANTI_ALIAS_FLAG);
        RectF rectF = new RectF();
        paint.setColor(getResources().getColor(R.color.soft));
        paint.setStyle(Paint.Style.FILL);

        rectF.set(0, 0, w, w);
        // useCenter true draws a filled slice reaching the center rather than an open arc.
        canvas.drawArc(rectF, startAngle, sweepAngle, true, paint);

        paint = new Paint();
        paint.setFlags(Paint.ANTI_ALIAS_FLAG);
        paint.setColor(getResources().getColor(R.color.white));
        paint.setStyle(Paint.Style.FILL);

        // The 8 px inset leaves the wedge visible only as an 8 px ring.
        canvas.drawCircle(w / 2, w / 2, w / 2 - 8, paint);


        String valueStr = progress + "/" + total;
        paint = new Paint();
        paint.setFlags(Paint.ANTI_ALIAS_FLAG);
        paint.setTextAlign(Paint.Align.LEFT);
        paint.setTextSize(ScreenUtils.spToPx(BaseApplication.getInstance(), 12.0f));
        paint.setColor(getResources().getColor(R.color.black));
        float textWidth = paint.measureText(valueStr);
        float cenX = (getWidth() - textWidth) / 2;
        Paint.FontMetrics fm = paint.getFontMetrics();
        // The baseline is half the height plus half of the ascent's magnitude minus the descent,
        // which centers the glyphs vertically.
        float base = getHeight() / 2 + (Math.abs(fm.ascent) - fm.descent) / 2;
        canvas.drawText(valueStr, cenX, base, paint);

    }
}
