package app.common.base.listener;

import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.content.Context;
import android.view.View;

/**
 * The attention pulse of a button that can be tapped now (1.0 ↔ 1.1, repeating). A view pulses at
 * most once at a time: a second call on the same view keeps the running pulse.
 */
public class AnimationHelper {
    public static AnimationHelper instance;

    public static AnimationHelper getInstance() {
        synchronized (AnimationHelper.class) {
            if (instance == null) {
                instance = new AnimationHelper();
            }
        }
        return instance;
    }

    public void playAnimation(Context context, View view) {
        if (view == null || view.getTag(view.getId()) instanceof AnimatorSet) {
            return;
        }
        ObjectAnimator scaleX = ObjectAnimator.ofFloat(view, "scaleX", 1f, 1.1f);
        scaleX.setRepeatMode(ValueAnimator.REVERSE);
        scaleX.setRepeatCount(ValueAnimator.INFINITE);
        ObjectAnimator scaleY = ObjectAnimator.ofFloat(view, "scaleY", 1f, 1.1f);
        scaleY.setRepeatMode(ValueAnimator.REVERSE);
        scaleY.setRepeatCount(ValueAnimator.INFINITE);
        AnimatorSet set = new AnimatorSet();
        set.playTogether(scaleX, scaleY);
        set.setDuration(500);
        set.start();
        view.setTag(view.getId(), set);
    }
}
