/*
 * Runs on the main thread with the response of a sign-in request. It hides the page's loading
 * state, then either gives the sign info to the activity or shows the server's message as a toast.
 */
package app.sign;

import com.ddfun.sdk.daily_sign.DailySignModel;
import com.ddfun.sdk.http.HttpResponseBean;

import app.sdk.core.common.AppHelper;

/**
 * Shows the loaded sign-in state on the daily sign page, on the main thread.
 */
public class SignInResultTask implements Runnable {
    public final SignInRequestTask task;
    public final HttpResponseBean response;

    public SignInResultTask(SignInRequestTask task, HttpResponseBean response) {
        this.task = task;
        this.response = response;
    }

    @Override
    public void run() {
        task.presenter.activity.hideLoading();

        if (response.success()) {
            // On success the data bean must be a DailySignModel.SignInfo; any other type throws
            // ClassCastException.
            task.presenter.activity.showSignInfo((DailySignModel.SignInfo) response.getDataBean());
        } else {
            // A duration of 1 is Toast.LENGTH_LONG.
            AppHelper.showToast(response.getMsg(), 1);
        }
    }
}
