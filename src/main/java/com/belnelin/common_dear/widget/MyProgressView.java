/*
 * Draws a bar the size of a text view. With no progress set it shows a plain label on bgColor.
 * Once a progress of 0–100 is set, it paints the part up to that percentage in bgColor and the
 * rest in progressColor, with the percentage as centered text. Callers switch modes through
 * setBtn/setText (label, progress reset to -1), setProgress (clamped percent, unpauses) and the
 * setIsPause variants (keep a custom label while paused). Each of these invalidates, and onDraw
 * renders from the shared fields. onMeasure caches the size used for the shapes, and the paints
 * are created lazily in onDraw and dropped on detach.
 */
package com.belnelin.common_dear.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.RectF;
import android.graphics.Typeface;
import android.graphics.Xfermode;
import android.os.Build;
import android.text.TextUtils;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

import com.belnelin.common_dear.R;

import app.util.Logger;

public class MyProgressView extends AppCompatTextView {
    private Paint bgPaint;
    private int bgColor;
    private int progressColor;
    private Paint progressPaint;
    private int fontColor;
    private Xfermode xfermode;
    /**
     * -1 marks label mode, in which onDraw skips the progress layer; any value from 0 upward turns
     * that layer on.
     */
    private int progress = -1;
    private int viewWidth;
    private int viewHeight;
    private String preStr;
    private int round;
    private int fontSize;
    private Paint textPaint;
    /**
     * While true, onDraw keeps preStr instead of overwriting it with the percentage.
     */
    private boolean paused;
    private boolean progressFillet;
    private boolean textBold;

    public boolean getIsHasProgress() {
        return hasProgress;
    }

    private boolean hasProgress;

    public String getPreStr() {
        return preStr;
    }

    public MyProgressView(Context context) {
        super(context);
        bgColor = getResources().getColor(R.color.soft);
        progressColor = getResources().getColor(R.color.white);
        fontColor = getResources().getColor(R.color.white);
        int fontGColor = getResources().getColor(R.color.commen_999999);
        round = 0;
        fontSize = 10;
    }

    public MyProgressView(Context context, AttributeSet attrs) {
        super(context, attrs);
        bgColor = getResources().getColor(R.color.soft);
        progressColor = getResources().getColor(R.color.white);
        fontColor = getResources().getColor(R.color.white);
        int fontGColor = getResources().getColor(R.color.commen_999999);
        round = 0;
        fontSize = 10;
        xfermode = new PorterDuffXfermode(PorterDuff.Mode.SRC_ATOP);
        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.MyProgressView);
        // Colors are read with getInt, so these attributes are taken as raw color values; when
        // absent, the resource colors set above apply again.
        bgColor = typedArray.getInt(R.styleable.MyProgressView_bgcolor, getResources().getColor(R.color.soft));
        progressColor = typedArray.getInt(R.styleable.MyProgressView_progresscolor, getResources().getColor(R.color.white));
        fontColor = typedArray.getInt(R.styleable.MyProgressView_fontColor, getResources().getColor(R.color.white));
        round = typedArray.getDimensionPixelSize(R.styleable.MyProgressView_round, 0);
        // A pixel size, 12 px when the attribute is missing; it becomes the text size the first
        // time textPaint is built.
        fontSize = typedArray.getDimensionPixelSize(R.styleable.MyProgressView_fontSize, 12);
        progressFillet = typedArray.getBoolean(R.styleable.MyProgressView_progressfillet, false);
        textBold = typedArray.getBoolean(R.styleable.MyProgressView_text_bold, false);
        preStr = typedArray.getString(R.styleable.MyProgressView_textcon);

        typedArray.recycle();
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();

    }

    @Override
    protected void onDetachedFromWindow() {
        // Nulling the paints makes onDraw build fresh ones after a reattach, which also picks up
        // fontSize, fontColor and textBold as they are at that point.
        bgPaint = null;
        progressPaint = null;
        textPaint = null;
        super.onDetachedFromWindow();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        int max = round;
        canvas.drawColor(Color.TRANSPARENT);
        if (bgPaint == null) {
            bgPaint = new Paint();
            bgPaint.setAntiAlias(true);
        }
        // Any progress above 0 paints the base in progressColor; label mode and a progress of 0
        // use bgColor.
        bgPaint.setColor(progress > 0 ? progressColor : bgColor);
        bgPaint.setStyle(Paint.Style.FILL);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP && max > 0) {
            canvas.drawRoundRect(0, 0, viewWidth, viewHeight, max, max, bgPaint);
        } else {
            canvas.drawRect(0, 0, viewWidth, viewHeight, bgPaint);
        }
        bgPaint.setXfermode(xfermode);
        if (progress > -1) {
            if (progressPaint == null) {
                progressPaint = new Paint();
                progressPaint.setAntiAlias(true);
            }
            // Pixel width of the filled part, rounded to nearest: width 300 and progress 45 give
            // 300 × 0.45 + 0.5 = 135.5, truncated to 135.
            int currentWidth = (int) (viewWidth * (1.0f * progress / 100) + 0.5f);
            // An offscreen layer, so the SRC_ATOP draw below composites only onto the rounded
            // shape drawn first in this layer and not onto the base already on the canvas.
            int layerId = canvas.saveLayer(null, null, Canvas.ALL_SAVE_FLAG);
            progressPaint.setColor(progressColor);
            RectF rectf = new RectF(0, 0, viewWidth, viewHeight);
            canvas.drawRoundRect(rectf, max, max, progressPaint);
            progressPaint.setXfermode(xfermode);
            progressPaint.setColor(bgColor);
            progressPaint.setStyle(Paint.Style.FILL);

            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                if (progressFillet && max > 0) {
                    // The rectangle is a full view width wide but ends at currentWidth, so its
                    // left end lies outside the view and only its right end shows a rounded edge;
                    // SRC_ATOP keeps it inside the rounded shape drawn before.
                    canvas.drawRoundRect(new RectF(currentWidth - viewWidth, 0, currentWidth, viewHeight), max, max, progressPaint);
                } else {
                    canvas.drawRoundRect(new RectF(currentWidth - viewWidth, 0, currentWidth, viewHeight), 0, 0, progressPaint);
                }
            } else {
                // Before Lollipop the filled part is a plain rectangle from 0 to currentWidth.
                canvas.drawRect(0, 0, currentWidth, viewHeight, progressPaint);
            }
            if (!paused) {
                // A progress of 45 gives the label "45%".
                preStr = progress + "%";
            }
            progressPaint.setXfermode(null);
            // Restoring to layerId composites the layer back onto the canvas.
            canvas.restoreToCount(layerId);
        }
        if (!TextUtils.isEmpty(preStr)) {
            if (textPaint == null) {
                textPaint = new Paint();
                textPaint.setFlags(Paint.ANTI_ALIAS_FLAG);
                textPaint.setTextAlign(Paint.Align.LEFT);
                // These settings are applied only when the paint is created, so later changes to
                // fontSize, fontColor or textBold show only after the paint is rebuilt.
                textPaint.setTextSize(fontSize);
                textPaint.setColor(fontColor);
                textPaint.setAntiAlias(true);
                if (textBold) {
                    textPaint.setTypeface(Typeface.DEFAULT_BOLD);
                }
            }
            float textWidth = textPaint.measureText(preStr);
            // Text is centered on getWidth/getHeight, while the shapes use the size cached in
            // onMeasure.
            float cenX = (getWidth() - textWidth) / 2;
            Paint.FontMetrics fm = textPaint.getFontMetrics();
            // Baseline that centers the glyph box vertically: ascent -20 and descent 5 on a 60 px
            // view give 30 + (20 - 5) / 2 = 37.5.
            float base = getHeight() / 2 + (Math.abs(fm.ascent) - fm.descent) / 2;
            canvas.drawText(preStr, cenX, base, textPaint);
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        viewWidth = getMeasuredWidth();
        viewHeight = getMeasuredHeight();
    }

    public void setBtn(String str) {
        // Setting progress to -1 switches back to label mode.
        progress = -1;
        preStr = str;
        invalidate();
    }

    /**
     * An overload, not an override, of TextView's setText. It is chosen only when the argument's
     * static type is String; CharSequence calls still reach TextView's own method.
     */
    public void setText(String str) {
        setBtn(str);
    }

    public void setIsHasProgress() {
        hasProgress = false;
    }

    public void setProgress(int pro) {
        // Set even when pro is negative and nothing else changes.
        hasProgress = true;
        // A repeated nonzero value returns without redrawing; 0 always passes, so a reset to 0 is
        // redrawn.
        if (pro != 0 && pro == progress)
            return;
        if (pro >= 0) {
            paused = false;
            Logger.debug("progress", pro + "");
            // Clamps to 0–100, so 150 becomes 100; negative values never reach this line.
            progress = pro > 100 ? 100 : (pro <= 0 ? 0 : pro);
            invalidate();
        }
    }

    public void setIsPause(boolean paused, String str) {
        this.preStr = str;
        this.paused = paused;
        invalidate();
    }

    public void setIsPause(boolean paused, String str, int pro) {
        // Unlike setProgress, the value is stored without clamping or the repeat check.
        this.progress = pro;
        this.preStr = str;
        this.paused = paused;
        invalidate();
    }

    public void setBgColor(int bgColor) {
        this.bgColor = bgColor;
        invalidate();
    }
}
