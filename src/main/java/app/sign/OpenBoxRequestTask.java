/*
 * Background half of the box-opening request: it calls the model's openBox and posts the response
 * to the main handler as an OpenBoxResultTask, so the UI work happens on the main thread.
 */
package app.sign;

import com.ddfun.sdk.http.HttpResponseBean;

import app.sdk.core.common.AppExecutors;
import app.sdk.core.common.AppHelper;

public class OpenBoxRequestTask implements Runnable{
    public final DailySignPresenter presenter;
    public OpenBoxRequestTask(DailySignPresenter presenter){
        this.presenter = presenter;
    }

    @Override
    public void run() {
        final HttpResponseBean result = presenter.model.openBox();

        ((AppExecutors)AppHelper.executors).mainHandler().post(new OpenBoxResultTask(this, result));
    }
}
