/*
 * Handles the lottery request result. On success it passes the returned id to the
 * SudokuLotteryView's startLottery with a WithdrawResultCallback. On failure it only closes the
 * sudoku dialog.
 */
package app.everyday.ui;

import app.net.RequestCallback;

import com.ddfun.sdk.everyday_188.WithdrawLotteryResultBean;

/**
 * 提现回调，用于处理提现结果
 */
public class WithdrawCallback extends RequestCallback {

    public final SudokuSubmitListener owner;

    public WithdrawCallback(SudokuSubmitListener owner) {
        this.owner = owner;
    }

    @Override
    public void onSuccess(Object obj) {
        // The cast relies on the request delivering a WithdrawLotteryResultBean.
        WithdrawLotteryResultBean bean = (WithdrawLotteryResultBean) obj;
        owner.sudokuView.startLottery(bean.id,
            new WithdrawResultCallback(this, bean));
    }

    @Override
    public void onFailure(String msg) {
        owner.dialog.dismiss();
    }
}
