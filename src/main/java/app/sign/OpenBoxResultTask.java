/*
 * Main-thread half of the box-opening request: it hides the progress shown by SignInClickListener,
 * then shows the reward popup on success or toasts the response message on failure.
 */
package app.sign;

import com.ddfun.sdk.R;
import com.ddfun.sdk.daily_sign.DailySignModel;
import com.ddfun.sdk.http.HttpResponseBean;

import app.sdk.core.common.AppHelper;
import app.dialog.AdDialogFactory;

public class OpenBoxResultTask implements  Runnable{
    public final OpenBoxRequestTask task;
    public final HttpResponseBean response;
    public OpenBoxResultTask(OpenBoxRequestTask task, HttpResponseBean response){
        this.task = task;
        this.response = response;
    }

    @Override
    public void run() {
        AppHelper.hideProgress();

        if(response.success()){
            int resid = R.mipmap.public_pop_top_money_icon;
            // The popup is highlighted with the money icon and takes its title and subtitle from
            // the OpenBoxResult. Confirm is on and the second close button is off, so both close
            // buttons are hidden and the confirm button carries OpenBoxConfirmListener.
            AdDialogFactory.create2(task.presenter.activity, true, resid, ((DailySignModel.OpenBoxResult) response.getDataBean()).title, "", ((DailySignModel.OpenBoxResult) response.getDataBean()).subtitle, null, true, false, null, "", new OpenBoxConfirmListener(this), false, null, null);
        }else{
            AppHelper.showToast(response.getMsg(), 1);
        }
    }
}
