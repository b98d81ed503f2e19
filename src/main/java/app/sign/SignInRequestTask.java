/*
 * Background half of sign-info loading: it calls the model's loadSignInfo and posts the response
 * to the main handler as a SignInResultTask, keeping the model call off the UI thread.
 */
package app.sign;

import com.ddfun.sdk.http.HttpResponseBean;

import app.sdk.core.common.AppExecutors;
import app.sdk.core.common.AppHelper;

public class SignInRequestTask implements Runnable{
    public final DailySignPresenter presenter;
    public SignInRequestTask(DailySignPresenter presenter){
        this.presenter = presenter;
    }
    @Override
    public void run() {
        final HttpResponseBean result = presenter.model.loadSignInfo();
        ((AppExecutors)AppHelper.executors).mainHandler().post(new SignInResultTask(this, result));
    }
}
