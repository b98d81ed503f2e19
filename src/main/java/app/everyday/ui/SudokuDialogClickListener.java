/*
 * Opens the sudoku lottery dialog for the bean. On click it creates and shows a dimmed AlertDialog
 * and inflates the lottery layout. It loads the bean's channel units and lottery data into the
 * SudokuLotteryView and hides the countdown. Cancel gets a DismissClickListener and submit gets a
 * SudokuSubmitListener, and both share this dialog.
 */
package app.everyday.ui;

import android.app.AlertDialog;
import android.view.View;
import android.view.WindowManager;

import com.ddfun.sdk.R;
import com.ddfun.sdk.everyday_188.Everyday188Activity;
import com.ddfun.sdk.everyday_188.Everyday188ModelBean;
import com.ddfun.sdk.everyday_188.SudokuLotteryView;

/**
 * 数独对话框点击监听器
 */
public class SudokuDialogClickListener implements View.OnClickListener {

    public final Everyday188Activity activity;
    public final Everyday188ModelBean bean;

    public SudokuDialogClickListener(Everyday188Activity activity,
            Everyday188ModelBean bean) {
        this.activity = activity;
        this.bean = bean;
    }

    @Override
    public void onClick(View view) {
        final AlertDialog dialog = new AlertDialog.Builder(view.getContext()).create();
        dialog.show();

        WindowManager.LayoutParams params = dialog.getWindow().getAttributes();
        // dimAmount runs from 0 for no dimming to 1 for fully black, so 0.8 strongly darkens the
        // screen behind the dialog.
        params.dimAmount = 0.8F;
        dialog.getWindow().setAttributes(params);

        View sudokuView = View.inflate(view.getContext(),
            R.layout.ddfun_dialog_sudoku_lottery_dialog, null);
        SudokuLotteryView lotteryView = sudokuView.findViewById(R.id.sudokuLotteryView);
        lotteryView.setData(bean.balanceChannelUnit, bean.lotteryData);
        lotteryView.setBalanceSub(bean.channelUnit);

        sudokuView.findViewById(R.id.tv_countdown).setVisibility(View.GONE);
        sudokuView.findViewById(R.id.btn_cancel).setOnClickListener(
            new DismissClickListener(this, dialog));
        sudokuView.findViewById(R.id.btn_submit).setOnClickListener(
            new SudokuSubmitListener(this, lotteryView, dialog));

        // The content is set after show because an AlertDialog installs its own layout when first
        // shown, which would otherwise replace this view.
        dialog.setContentView(sudokuView);
    }
}
