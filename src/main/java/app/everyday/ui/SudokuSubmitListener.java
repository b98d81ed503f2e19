/*
 * Submit handler of the sudoku dialog. It runs a LotteryRequestTask for the bean's task_id on the
 * background executor. Its WithdrawCallback starts the lottery animation on success and closes the
 * dialog on failure.
 */
package app.everyday.ui;

import android.app.AlertDialog;
import android.view.View;

import app.sdk.core.common.AppExecutors;
import app.sdk.core.common.AppHelper;

import com.ddfun.sdk.everyday_188.SudokuLotteryView;

/**
 * 数独提交按钮监听器
 */
public class SudokuSubmitListener implements View.OnClickListener {

    public final SudokuDialogClickListener owner;
    public final SudokuLotteryView sudokuView;
    public final AlertDialog dialog;

    public SudokuSubmitListener(SudokuDialogClickListener owner,
            SudokuLotteryView sudokuView, AlertDialog dialog) {
        this.owner = owner;
        this.sudokuView = sudokuView;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View view) {
        // AppHelper is initialised with the presenter's context before its executors field is
        // used.
        Everyday188Presenter presenter = owner.activity.presenter;
        String taskId = owner.bean.task_id;
        WithdrawCallback callback = new WithdrawCallback(this);
        // 在后台线程执行抽奖请求
        AppHelper.init(presenter.context);
        ((AppExecutors) AppHelper.executors).backgroundExecutor().execute(
            new LotteryRequestTask(presenter, taskId, callback));
    }
}
