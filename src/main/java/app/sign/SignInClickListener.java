/*
 * Click handler that shows a progress indicator and starts the box-opening request on the
 * background executor, using the presenter owned by the activity; OpenBoxResultTask hides that
 * progress later.
 */
package app.sign;

import android.view.View;

import com.ddfun.sdk.daily_sign.DailySignActivity;

import app.sdk.core.common.AppExecutors;
import app.sdk.core.common.AppHelper;

public class SignInClickListener implements View.OnClickListener{
    public final DailySignActivity activity;
    public SignInClickListener(DailySignActivity activity){
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        DailySignPresenter presenter = activity.presenter;

        AppHelper.showProgress(presenter.activity);

        ((AppExecutors)AppHelper.executors).backgroundExecutor().execute(new OpenBoxRequestTask(presenter));
    }
}
