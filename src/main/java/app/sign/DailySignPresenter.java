/*
 * Links the daily-sign activity to its model and starts sign-info loading off the main thread.
 * SignInRequestTask reads the model and the activity back from this presenter.
 */
package app.sign;

import com.ddfun.sdk.daily_sign.DailySignActivity;
import com.ddfun.sdk.daily_sign.DailySignModel;

import app.sdk.core.common.AppExecutors;
import app.sdk.core.common.AppHelper;

public class DailySignPresenter {
    public DailySignModel model;
    public DailySignActivity activity;
    public DailySignPresenter(DailySignActivity activity){
        this.activity = activity;
        this.model = new DailySignModel();
    }

    /**
     * Passing true shows the activity's loading state first; the request runs on the background
     * executor in both cases.
     */
    public void refresh(boolean showProgress){
        if(showProgress){
            activity.showLoading();
        }
        ((AppExecutors)AppHelper.executors).backgroundExecutor().execute(new SignInRequestTask(this));
    }
}
