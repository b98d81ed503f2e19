package app.everyday.ui;

import com.ddfun.sdk.http.HttpResponseBean;

import app.sdk.core.common.AppExecutors;
import app.sdk.core.common.AppHelper;

/**
 * Claims the lottery chance that the page's balance has earned, then shows the answer and reloads.
 */
public class PresenterRequestTask implements Runnable {
    public final Everyday188Presenter presenter;

    public PresenterRequestTask(Everyday188Presenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void run() {
        HttpResponseBean response = presenter.model.claimLottery();
        ((AppExecutors) AppHelper.executors).mainHandler().post(() -> presenter.showAndRefresh(response));
    }
}
