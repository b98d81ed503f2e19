/*
 * Animates the balance bar from zero width to a width proportional to the bean's balance over one
 * second. It runs once, and each frame goes to a WidthAnimationListener that resizes the bar.
 */
package app.everyday.ui;

import android.animation.ValueAnimator;

import com.ddfun.sdk.everyday_188.Everyday188Activity;
import com.ddfun.sdk.everyday_188.Everyday188ModelBean;

/**
 * 余额条动画执行器
 */
public class BalanceBarAnimator implements Runnable {

    public final Everyday188Activity activity;
    public final Everyday188ModelBean bean;

    public BalanceBarAnimator(Everyday188Activity activity,
            Everyday188ModelBean bean) {
        this.activity = activity;
        this.bean = bean;
    }

    /**
     * A balance of 10 fills the whole track. With a balance of 2.5 and a 400px track, the target
     * is 2.5 / 10 * 400 = 100px. getWidth returns 0 before layout, which gives a target of 0.
     */
    @Override
    public void run() {
        // 获取进度条总宽度
        int totalWidth = activity.balanceTrack.getWidth();

        // 计算目标宽度
        int targetWidth = (int) (bean.balance / 10.0F * totalWidth);

        // 创建宽度动画
        ValueAnimator valueAnimator = ValueAnimator.ofFloat(0.0F, targetWidth);
        valueAnimator.addUpdateListener(new WidthAnimationListener(this));
        valueAnimator.setDuration(1000L);
        valueAnimator.setRepeatCount(0);
        valueAnimator.start();
    }
}
