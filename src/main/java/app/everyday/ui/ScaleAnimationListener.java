/*
 * Applies each animated value to both the X and Y scale of the activity's scaleView, so it always
 * scales evenly.
 */
package app.everyday.ui;

import android.animation.ValueAnimator;

import com.ddfun.sdk.everyday_188.Everyday188Activity;

/**
 * 缩放动画监听器
 */
public class ScaleAnimationListener implements ValueAnimator.AnimatorUpdateListener {

    public final Everyday188Activity activity;

    public ScaleAnimationListener(Everyday188Activity activity) {
        this.activity = activity;
    }

    @Override
    public void onAnimationUpdate(ValueAnimator animator) {
        // The cast needs an animator that produces Float values, such as one made with
        // ValueAnimator.ofFloat.
        float scale = (Float) animator.getAnimatedValue();
        activity.scaleView.setScaleX(scale);
        activity.scaleView.setScaleY(scale);
    }
}
