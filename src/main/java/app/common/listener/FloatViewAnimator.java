package app.common.listener;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.content.Context;
import android.view.View;

import app.util.ScreenUtils;

/**
 * Animations of the floating buttons: a pulse that reports when it ends, and a slide toward the
 * screen edge while the page scrolls (back again when it stops).
 */
public class FloatViewAnimator {
    public static FloatViewAnimator instance;

    public static FloatViewAnimator getInstance() {
        synchronized (FloatViewAnimator.class) {
            if (instance == null) {
                instance = new FloatViewAnimator();
            }
        }
        return instance;
    }

    /**
     * One pulse (1.0 → 1.1 → 1.0 over 800 ms); listener runs when it has finished.
     */
    public void startAnim(Context context, View view, CompletionListener listener) {
        if (view == null) {
            return;
        }
        ObjectAnimator scaleX = ObjectAnimator.ofFloat(view, "scaleX", 1f, 1.1f, 1f);
        ObjectAnimator scaleY = ObjectAnimator.ofFloat(view, "scaleY", 1f, 1.1f, 1f);
        AnimatorSet set = new AnimatorSet();
        set.playTogether(scaleX, scaleY);
        set.setDuration(800);
        set.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                if (listener != null) {
                    listener.onComplete();
                }
            }
        });
        set.start();
    }

    /**
     * Slides the view half its width plus 10dp toward the right edge and dims it.
     */
    public void hideOnScroll(Context context, View view) {
        if (view == null) {
            return;
        }
        float distance = view.getWidth() / 2f + ScreenUtils.dpToPx(context, 10);
        view.animate().translationX(distance).alpha(0.5f).setDuration(300).start();
    }

    /**
     * Brings a view moved by hideOnScroll back in place.
     */
    public void showAfterScroll(Context context, View view) {
        if (view == null) {
            return;
        }
        view.animate().translationX(0f).alpha(1f).setDuration(300).start();
    }
}
