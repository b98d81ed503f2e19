/*
 * Counts taps during the red package rain. Each tap shows the running count, replays an animator
 * and may swap a cheer image on a background view depending on the count. The count is kept in the
 * activity's rainClickCount field, not in this listener.
 */
package app.everyday.ui;

import android.animation.ValueAnimator;
import android.view.View;
import android.widget.TextView;

import app.base.util.text.StringBuilderUtils;

import com.ddfun.sdk.R;
import com.ddfun.sdk.everyday_188.Everyday188Activity;

import java.util.Random;

/**
 * 红包雨点击监听器
 */
public class RainTapListener implements View.OnClickListener {

    public final Everyday188Activity activity;
    public final TextView countText;
    public final ValueAnimator animator;
    public final View backgroundView;

    public RainTapListener(Everyday188Activity activity,
            TextView countText, ValueAnimator animator,
            View backgroundView) {
        this.activity = activity;
        this.countText = countText;
        this.animator = animator;
        this.backgroundView = backgroundView;
    }

    @Override
    public void onClick(View view) {
        // The count goes up before it is shown, so the first tap displays 1.
        activity.rainClickCount++;
        countText.setText(StringBuilderUtils.create("").append(activity.rainClickCount).toString());
        // start restarts the animator on every tap, even if it is still running.
        animator.start();

        // 根据点击次数更新背景
        if (activity.rainClickCount < 5) {
            // Counts 1 to 4 show the good image, 5 to 9 great, 10 to 14 comeon and 15 to 19 quick.
            backgroundView.setBackgroundResource(R.mipmap.tt_rain_text_good);
        } else if (activity.rainClickCount < 10) {
            backgroundView.setBackgroundResource(R.mipmap.tt_rain_text_great);
        } else if (activity.rainClickCount < 15) {
            backgroundView.setBackgroundResource(R.mipmap.tt_rain_text_comeon);
        } else if (activity.rainClickCount < 20) {
            backgroundView.setBackgroundResource(R.mipmap.tt_rain_text_quick);
        } else if (activity.rainClickCount % 5 == 0) {
            // From 20 on, only every fifth tap changes the image, to a random one of the four. Tap
            // 25 picks a new image, while taps 21 to 24 keep the current one.
            int[] reserveImg = {
                R.mipmap.tt_rain_text_good,
                R.mipmap.tt_rain_text_great,
                R.mipmap.tt_rain_text_comeon,
                R.mipmap.tt_rain_text_quick
            };
            try {
                // nextInt(4) returns 0 to 3, which matches the four entries in the array.
                backgroundView.setBackgroundResource(
                    reserveImg[new Random().nextInt(4)]);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }
}
