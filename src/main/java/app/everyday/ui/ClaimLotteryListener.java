/*
 * Click handler that gives a PresenterRequestTask for the activity's presenter to the app's
 * background executor, so the request runs off the UI thread.
 */
package app.everyday.ui;

import android.view.View;

import app.sdk.core.common.AppExecutors;
import app.sdk.core.common.AppHelper;

import com.ddfun.sdk.everyday_188.Everyday188Activity;

/**
 * 领取抽奖按钮监听器
 */
public class ClaimLotteryListener implements View.OnClickListener {

    public final Everyday188Activity activity;

    public ClaimLotteryListener(Everyday188Activity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        // AppHelper is initialised with the presenter's context before its executors field is
        // read.
        Everyday188Presenter presenter = activity.presenter;
        // 在后台线程执行请求
        AppHelper.init(presenter.context);
        ((AppExecutors) AppHelper.executors).backgroundExecutor().execute(
            new PresenterRequestTask(presenter));
    }
}
