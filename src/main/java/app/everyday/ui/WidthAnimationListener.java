/*
 * Sets the activity's balanceBar width to each animated value, cut down to whole pixels. Assigning
 * the layout params again makes the view lay itself out with the new width.
 */
package app.everyday.ui;

import android.animation.ValueAnimator;
import android.view.ViewGroup;

/**
 * 宽度动画监听器
 */
public class WidthAnimationListener implements ValueAnimator.AnimatorUpdateListener {

    public final BalanceBarAnimator owner;

    public WidthAnimationListener(BalanceBarAnimator owner) {
        this.owner = owner;
    }

    @Override
    public void onAnimationUpdate(ValueAnimator animator) {
        ViewGroup.LayoutParams params = owner.activity.balanceBar.getLayoutParams();
        params.width = ((Float) animator.getAnimatedValue()).intValue();
        owner.activity.balanceBar.setLayoutParams(params);
    }
}
