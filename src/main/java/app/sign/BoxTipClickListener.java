/*
 * Shows a toast with how many more tasks will open a daily-sign box.
 */
package app.sign;

import android.view.View;

import com.ddfun.sdk.daily_sign.DailySignActivity;
import com.ddfun.sdk.daily_sign.DailySignBoxBean;

import app.base.util.text.StringBuilderUtils;
import app.sdk.core.common.AppHelper;

public class BoxTipClickListener implements View.OnClickListener{
    public final DailySignBoxBean box;
    public BoxTipClickListener(DailySignActivity activity, DailySignBoxBean box){
        this.box = box;
    }

    @Override
    public void onClick(View v) {
        // The count is require_amount minus complete_amount, so a box needing 5 with 2 done shows
        // 3个任务即可打开.
        AppHelper.showToast(StringBuilderUtils.create("").append(box.require_amount - box.complete_amount).append("个任务即可打开").toString(), 1);
    }
}
