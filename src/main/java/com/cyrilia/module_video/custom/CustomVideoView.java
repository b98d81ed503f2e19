/*
 * Draws a circular progress indicator: a translucent dark filled disc with a gradient arc on top.
 * The paints are created at construction, onSizeChanged records the content size and recentres the
 * gradient on it, and setCircleAngle stores the sweep and requests a redraw. Each onDraw paints
 * the disc first and then the arc over it.
 */
package com.cyrilia.module_video.custom;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.RectF;
import android.graphics.SweepGradient;
import android.util.AttributeSet;
import android.view.View;

import androidx.annotation.Nullable;

public class CustomVideoView extends View {
    //圆形背景画笔
    public Paint backgroundPaint;
    //圆环画笔
    public Paint arcPaint;
    //控件的宽高
    public int viewWidth = 0;
    public int viewHeight = 0;

    //渐变色起始色
    public final int startColor = Color.parseColor("#FFC963");
    //渐变色结束色
    public final int endColor = Color.parseColor("#FF944E");

    //需要画的圆环的角度
    public int circleAngle = 0;


    public CustomVideoView(Context context) {
        super(context);
        initPaints();
    }

    public CustomVideoView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initPaints();
    }

    public CustomVideoView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initPaints();
    }

    // 画进度
    public final void drawProgress(Canvas canvas) {
        // The arc's bounds are a square of side viewWidth centred vertically, inset by 7 px, which
        // is half the 14 px stroke, so the stroke stays inside the disc. With viewWidth 100 and
        // viewHeight 120, the bounds are (7, 17, 93, 103).
        float radius = viewWidth / 2.0F;
        RectF rectF = new RectF(7, viewHeight / 2.0F - radius + 7, viewWidth - 7,
                viewHeight / 2.0F + radius - 7);
        // The sweep starts at -90 degrees, the top, and runs clockwise, so an angle of 90 reaches
        // 3 o'clock and 360 closes the ring.
        canvas.drawArc(rectF, -90, circleAngle, false, arcPaint);
    }

    // 画背景
    public final void drawBackground(Canvas canvas) {
        float radius = viewWidth / 2.0F;
        canvas.drawCircle(viewWidth / 2.0F, viewHeight / 2.0F, radius, backgroundPaint);
    }

    //初始化画笔
    public final void initPaints() {
        backgroundPaint = new Paint();

        backgroundPaint.setColor(Color.parseColor("#4d000000"));
        backgroundPaint.setStyle(Paint.Style.FILL);
        backgroundPaint.setFlags(Paint.ANTI_ALIAS_FLAG);



        arcPaint = new Paint();

        arcPaint.setFlags(Paint.ANTI_ALIAS_FLAG);
        // With SRC_ATOP the arc only shows where something is already drawn, so it must be drawn
        // after the background disc.
        arcPaint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.SRC_ATOP));

        int[] gradientColors = {
                startColor,
                endColor
        };

        // The view size is still 0 here, so this gradient is centred at the origin until
        // onSizeChanged replaces it.
        SweepGradient sweepGradient = new SweepGradient(viewWidth / 2.0F, viewHeight / 2.0F,
                gradientColors, null);
        arcPaint.setShader(sweepGradient);

        arcPaint.setStrokeCap(Paint.Cap.ROUND);
        arcPaint.setStyle(Paint.Style.STROKE);
        arcPaint.setStrokeWidth(14);
    }

    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        drawBackground(canvas);
        drawProgress(canvas);
    }

    @Override
    public void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        // Padding is subtracted, but drawing below still starts at 0 and does not offset by the
        // left or top padding.
        viewWidth = w - getPaddingLeft() - getPaddingEnd();
        viewHeight = h - getPaddingTop() - getPaddingBottom();
        arcPaint.setShader(new SweepGradient(viewWidth / 2.0F, viewHeight / 2.0F,
                new int[]{startColor, endColor}, null));
    }

    public void setCircleAngle(int angle) {
        this.circleAngle = angle;
        invalidate();
    }
}
