/*
 * Runs when startLottery responds. It closes the sudoku dialog, then opens a dimmed result dialog
 * on the activity. That dialog shows the reward from the earlier WithdrawLotteryResultBean and has
 * a button that closes it.
 */
package app.everyday.ui;

import android.app.AlertDialog;
import android.view.View;
import android.view.WindowManager;
import android.widget.TextView;

import app.net.RequestCallback;

import com.ddfun.sdk.R;
import com.ddfun.sdk.everyday_188.WithdrawLotteryResultBean;

import org.json.JSONObject;

/**
 * 提现结果回调，用于显示中奖结果
 */
public class WithdrawResultCallback extends RequestCallback {

    public final WithdrawCallback owner;
    public final WithdrawLotteryResultBean bean;

    public WithdrawResultCallback(WithdrawCallback owner,
            WithdrawLotteryResultBean bean) {
        this.owner = owner;
        this.bean = bean;
    }

    @Override
    public void onResponse(JSONObject json) {
        // 关闭之前的对话框
        owner.owner.dialog.dismiss();

        // 创建新的对话框显示结果
        final AlertDialog dialog = new AlertDialog.Builder(owner.owner.owner.activity).create();
        // The dialog is shown before its window attributes and content are set, as in
        // SudokuDialogClickListener.
        dialog.show();
        WindowManager.LayoutParams params = dialog.getWindow().getAttributes();
        params.dimAmount = 0.8F;
        dialog.getWindow().setAttributes(params);

        // The activity is reached through WithdrawCallback, then SudokuSubmitListener, then
        // SudokuDialogClickListener.
        View view = View.inflate(owner.owner.owner.activity,
            R.layout.ddfun_withdraw_lottery_result_dialog_transfer_out_to_wx_activity2, null);
        TextView tvReward = view.findViewById(R.id.tv_reward);
        // The reward comes from the bean saved when the lottery request succeeded, not from the
        // JSON response.
        tvReward.setText(bean.reward);

        view.findViewById(R.id.btn).setOnClickListener(
            new DialogDismissListener(this, dialog));

        // This is set after show so it replaces the AlertDialog's default content.
        dialog.setContentView(view);
    }
}
