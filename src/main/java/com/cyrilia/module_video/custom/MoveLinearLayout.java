/*
 * A LinearLayout the user can drag around the screen. onMeasure reads the screen width, the
 * status-bar height and a bottom limit, and onTouchEvent tracks each touch: on down it records
 * where the finger is relative to the view, on move it repositions the view within those bounds,
 * and on up it keeps the new position as margins and notifies the listener. The context passed in
 * must be an Activity, because onMeasure casts it to one.
 */
package com.cyrilia.module_video.custom;

import android.app.Activity;
import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.Nullable;

import app.util.ScreenUtils;

public class MoveLinearLayout extends LinearLayout {

    /**
     * downRawX/downRawY hold the screen position of the last touch-down; moveX/moveY hold the last
     * clamped top-left corner.
     */
    public int downRawX, downRawY, moveX, moveY, screenWidth, maxHeight;
    public int[] touchOffset = {0, 0};
    public int touchSlop = 10;
    public Context context;

    public int topLimit;

    public interface OnMoveListener {
        void onMove(int x, int y);
    }

    public OnMoveListener moveListener;

    public void setOnMoveListener(OnMoveListener listener) {
        moveListener = listener;
    }

    public MoveLinearLayout(Context context) {
        super(context);
        this.context = context;
    }

    public MoveLinearLayout(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
    }

    public MoveLinearLayout(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context = context;
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        screenWidth = ScreenUtils.getScreenWidth((Activity) context);
        topLimit = ScreenUtils.getStatusBarHeight((Activity) context);
        // The bottom limit leaves 60 dp above the screen's bottom edge. For example, a 2000 px
        // screen with an 80 px status bar and 60 dp = 180 px gives 1740.
        maxHeight = ScreenUtils.getScreenHeight((Activity) context) - topLimit - ScreenUtils.dp2px(context, 60f);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        boolean isMoved = false;
        int rawX = (int) event.getRawX();
        int rawY = (int) event.getRawY();
        int action = event.getAction();
        switch (action) {
            case MotionEvent.ACTION_DOWN:
                downRawX = rawX;
                downRawY = rawY;
                touchOffset[0] = (int) event.getX();
                // The vertical offset is measured from the raw screen y to the view's top, while
                // the horizontal offset is the touch x within the view.
                touchOffset[1] = rawY - getTop();
                break;
            case MotionEvent.ACTION_MOVE:
                moveX = rawX - touchOffset[0];
                moveY = rawY - touchOffset[1];
                // Clamping keeps the whole view within [0, screenWidth - width] horizontally and
                // [topLimit, maxHeight - height] vertically. With maxHeight 1740 and a 200 px
                // view, moveY cannot pass 1540.
                if (moveX < 0) moveX = 0;
                if (moveX > screenWidth - getWidth())
                    moveX = screenWidth - getWidth();

                if (moveY < topLimit) moveY = topLimit;
                if (moveY > maxHeight - getHeight())
                    moveY = maxHeight - getHeight();

                // layout() alone moves the view only until the parent's next layout pass; the
                // margins set on ACTION_UP make the position stick.
                layout(
                        moveX,
                        moveY,
                        moveX + getWidth(),
                        moveY + getHeight());
                break;
            case MotionEvent.ACTION_UP:
                // A movement of more than touchSlop (10 px) on either axis counts as a drag;
                // smaller ones count as a tap.
                if (Math.abs(rawX - downRawX) > touchSlop || Math.abs(rawY - downRawY) > touchSlop) {
                    isMoved = true;
                    // Uses FrameLayout params, so the parent must be a FrameLayout for the margins
                    // to take effect.
                    FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                    layoutParams.setMargins(getLeft(), getTop(), 0, 0);
                    setLayoutParams(layoutParams);

                    if (moveListener != null) {
                        moveListener.onMove(getLeft(), getTop());
                    }
                }
                break;
        }
        // After a drag the expression short-circuits, so super.onTouchEvent never sees the up
        // event and no click fires; down and move events always reach it.
        return isMoved || super.onTouchEvent(event);
    }
}
