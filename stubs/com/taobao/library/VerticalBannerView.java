// Stand-in for VerticalBannerView (com.taobao.library, not served): a vertical text/image banner
// that shows one row of its adapter at a time and scrolls the next one up every few seconds.
package com.taobao.library;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import app.banner.VerticalBannerAdapter;

/**
 * Takes the app's copy of the library's adapter (app.banner.VerticalBannerAdapter). Two child
 * views are kept: the visible row and the next one below it; each step moves both up by one row
 * height, then recycles the top view as the new next row.
 */
public class VerticalBannerView extends LinearLayout implements VerticalBannerAdapter.DataChangeListener {

    private int gap = 4000;
    private int animDuration = 1000;
    private VerticalBannerAdapter adapter;
    private View firstView;
    private View secondView;
    private int position;
    private boolean started;

    private final Runnable stepRunnable = new Runnable() {
        @Override
        public void run() {
            step();
            postDelayed(this, gap);
        }
    };

    public VerticalBannerView(Context context) {
        this(context, null);
    }

    public VerticalBannerView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    /**
     * Unlike the library's view, which reads gap and animDuration from XML attributes, this stub
     * ignores attrs, so only setGap and setAnimDuration change the 4000 ms and 1000 ms defaults.
     */
    public VerticalBannerView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setOrientation(VERTICAL);
        setClipChildren(true);
    }

    public void setAdapter(VerticalBannerAdapter adapter) {
        if (adapter == null) {
            throw new RuntimeException("adapter must not be null");
        }
        if (this.adapter == adapter) {
            return;
        }
        this.adapter = adapter;
        adapter.setOnDataChangedListener(this);
        setupAdapter();
    }

    public void setGap(int gap) {
        this.gap = gap;
    }

    public void setAnimDuration(int animDuration) {
        this.animDuration = animDuration;
    }

    /** Starts scrolling (only with more than one row); a second call does nothing. */
    public void start() {
        if (adapter == null) {
            throw new RuntimeException("you must call setAdapter() before start");
        }
        if (!started && adapter.getCount() > 1) {
            started = true;
            postDelayed(stepRunnable, gap);
        }
    }

    public void stop() {
        removeCallbacks(stepRunnable);
        started = false;
    }

    public boolean isStarted() {
        return started;
    }

    @Override
    public void onChanged() {
        setupAdapter();
    }

    @SuppressWarnings("unchecked")
    private void setupAdapter() {
        removeAllViews();
        firstView = null;
        secondView = null;
        position = 0;
        int count = adapter.getCount();
        if (count <= 0) {
            return;
        }
        firstView = adapter.createView(this);
        adapter.bindView(firstView, adapter.getItem(0));
        addView(firstView);
        if (count > 1) {
            secondView = adapter.createView(this);
            adapter.bindView(secondView, adapter.getItem(1));
            addView(secondView);
            position = 1;
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        int height = getMeasuredHeight();
        if (height > 0) {
            // every row takes the banner's full height, so exactly one row is visible
            for (int i = 0; i < getChildCount(); i++) {
                View child = getChildAt(i);
                ViewGroup.LayoutParams lp = child.getLayoutParams();
                if (lp.height != height) {
                    lp.height = height;
                    child.setLayoutParams(lp);
                }
            }
        }
    }

    @SuppressWarnings("unchecked")
    private void step() {
        if (firstView == null || secondView == null) {
            return;
        }
        float height = getHeight();
        AnimatorSet set = new AnimatorSet();
        set.playTogether(ObjectAnimator.ofFloat(firstView, "translationY", 0f, -height),
                ObjectAnimator.ofFloat(secondView, "translationY", 0f, -height));
        set.setDuration(animDuration);
        set.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                if (firstView == null || secondView == null || adapter.getCount() == 0) {
                    return;
                }
                firstView.setTranslationY(0);
                secondView.setTranslationY(0);
                View removed = getChildAt(0);
                position++;
                adapter.bindView(removed, adapter.getItem(position % adapter.getCount()));
                removeView(removed);
                addView(removed, 1);
                firstView = getChildAt(0);
                secondView = getChildAt(1);
            }
        });
        set.start();
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        removeCallbacks(stepRunnable);
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        if (started) {
            removeCallbacks(stepRunnable);
            postDelayed(stepRunnable, gap);
        }
    }
}
