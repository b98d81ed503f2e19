/*
 * Presenter for a page: each public action hands a network call on the shared model to the
 * background executor, then posts the result back through the main handler. refresh loads the page
 * data and gives it to the activity, or shows the error message if the load fails. The two claim
 * methods show the server's message and, on success, call refresh again, so a successful claim is
 * followed by a second request that reloads the page.
 */
package app.everyday.ui;

import android.content.Context;

import com.ddfun.sdk.everyday_188.Everyday188Activity;
import com.ddfun.sdk.everyday_188.Everyday188Model;
import com.ddfun.sdk.everyday_188.Everyday188ModelBean;
import com.ddfun.sdk.http.HttpResponseBean;

import app.sdk.core.common.AppExecutors;
import app.sdk.core.common.AppHelper;

/**
 * Loads the everyday red packet page and runs its claims on the background executor, showing the
 * answers on the main thread.
 */
public class Everyday188Presenter {
    public final Everyday188Activity activity;
    public final Context context;
    /**
     * One model for the presenter's lifetime, shared by every background call and also used by the
     * runnables that take the presenter.
     */
    public final Everyday188Model model = new Everyday188Model();

    public Everyday188Presenter(Everyday188Activity activity) {
        this.activity = activity;
        this.context = activity.getApplicationContext();
    }

    public void refresh() {
        ((AppExecutors) AppHelper.executors).backgroundExecutor().execute(() -> {
            HttpResponseBean response = model.load();
            ((AppExecutors) AppHelper.executors).mainHandler().post(() -> {
                if (response.success()) {
                    activity.showData((Everyday188ModelBean) response.getDataBean());
                } else {
                    AppHelper.showToast(response.getMsg(), 1);
                }
            });
        });
    }

    public void claimRedPackage(String id, String type) {
        ((AppExecutors) AppHelper.executors).backgroundExecutor().execute(() -> {
            HttpResponseBean response = model.claimRedPackage(id, type);
            ((AppExecutors) AppHelper.executors).mainHandler().post(() -> showAndRefresh(response));
        });
    }

    public void claimRain(String id, int taps) {
        ((AppExecutors) AppHelper.executors).backgroundExecutor().execute(() -> {
            HttpResponseBean response = model.claimRain(id, taps);
            ((AppExecutors) AppHelper.executors).mainHandler().post(() -> showAndRefresh(response));
        });
    }

    /**
     * Runs on the main thread after a claim: the toast appears for success and failure alike, and
     * only success leads to a reload.
     */
    public void showAndRefresh(HttpResponseBean response) {
        AppHelper.showToast(response.getMsg(), 1);
        if (response.success()) {
            refresh();
        }
    }
}
