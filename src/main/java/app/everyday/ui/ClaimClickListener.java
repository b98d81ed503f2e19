/*
 * Click handler that asks the activity's presenter to claim the bean's limited red package,
 * passing the package id and the fixed string "2".
 */
package app.everyday.ui;

import android.view.View;

import com.ddfun.sdk.everyday_188.Everyday188Activity;
import com.ddfun.sdk.everyday_188.Everyday188ModelBean;

/**
 * 领取按钮点击监听器
 */
public class ClaimClickListener implements View.OnClickListener {

    public final Everyday188Activity activity;
    public final Everyday188ModelBean bean;

    public ClaimClickListener(Everyday188Activity activity,
            Everyday188ModelBean bean) {
        this.activity = activity;
        this.bean = bean;
    }

    /**
     * bean.limitedRedPackage is read at click time, so the bean must hold a limited red package by
     * then.
     */
    @Override
    public void onClick(View view) {
        // 调用领取接口
        activity.presenter.claimRedPackage(bean.limitedRedPackage.id, "2");
    }
}
