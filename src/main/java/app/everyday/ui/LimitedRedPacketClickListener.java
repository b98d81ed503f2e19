/*
 * Click handler that asks the activity to show its limited red package view for the bean's
 * limitedRedPackage. The package is read at click time, not when the listener is built.
 */
package app.everyday.ui;

import android.view.View;

import com.ddfun.sdk.everyday_188.Everyday188Activity;
import com.ddfun.sdk.everyday_188.Everyday188ModelBean;

/**
 * 限时红包点击监听器
 */
public class LimitedRedPacketClickListener implements View.OnClickListener {

    public final Everyday188Activity activity;
    public final Everyday188ModelBean bean;

    public LimitedRedPacketClickListener(Everyday188Activity activity,
            Everyday188ModelBean bean) {
        this.activity = activity;
        this.bean = bean;
    }

    @Override
    public void onClick(View view) {
        activity.showLimitedRedPackage(bean.limitedRedPackage);
    }
}
