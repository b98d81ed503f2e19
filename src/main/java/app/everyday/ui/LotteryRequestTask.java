package app.everyday.ui;

import com.ddfun.sdk.http.HttpResponseBean;

import app.net.RequestCallback;
import app.sdk.core.common.AppExecutors;
import app.sdk.core.common.AppHelper;

/**
 * Draws the sudoku lottery of a task and hands the drawn cell, or the failure, to the callback on
 * the main thread.
 */
public class LotteryRequestTask implements Runnable {
    public final Everyday188Presenter presenter;
    public final String taskId;
    public final RequestCallback callback;

    public LotteryRequestTask(Everyday188Presenter presenter, String taskId, RequestCallback callback) {
        this.presenter = presenter;
        this.taskId = taskId;
        this.callback = callback;
    }

    @Override
    public void run() {
        HttpResponseBean response = presenter.model.drawLottery(taskId);
        ((AppExecutors) AppHelper.executors).mainHandler().post(() -> {
            if (response.success()) {
                callback.onSuccess(response.getDataBean());
            } else {
                AppHelper.showToast(response.getMsg(), 1);
                callback.onFailure(response.getMsg());
            }
        });
    }
}
