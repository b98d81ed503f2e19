/*
 * Shows a countdown dialog with the account balance and a native ad, plus a watch-video action and
 * a next-question action. Each action reports a tag string through the callback and closes the
 * dialog. initUI fills in the balance, starts a one-second tick loop through the weak handler and
 * loads the ad. Each tick arrives in handleMsg, which lowers the counter and either schedules the
 * next tick or swaps in the final label.
 */
package app.answer.dialog;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.os.Message;
import android.view.View;
import android.view.WindowManager;

import com.belnelin.common_dear.bean.AccountEntity;

import app.common.callback.DialogCallback;
import app.common.dialog.BaseDialog;
import ad.loader.AdManager2;
import app.answer.databinding.AnswerCountdownDialogBinding;

import me.jessyan.autosize.AutoSize;

/**
 * 看视频→下一题倒计时弹窗
 */
public class AnswerCountdownDialog extends BaseDialog<AnswerCountdownDialogBinding>
        implements app.util.WeakHandler.MessageCallback {

    private static final int WHAT_COUNTDOWN = 9002;

    public app.util.WeakHandler handler;

    public AccountEntity account;

    /**
     * Seconds shown on the next button. Starting at 3, the label reads 3s, 2s, 1s and 0s, and the
     * final text appears on the fourth tick, about four seconds after the dialog opens.
     */
    public int countdown = 3;

    public AnswerCountdownDialog(Activity context, AccountEntity account, DialogCallback callback) {
        super(context, false, false, callback);
        this.account = account;
    }

    @Override
    public void getLayout() {
        mBinding = AnswerCountdownDialogBinding.inflate(getLayoutInflater());
        setContentView(mBinding.getRoot());
    }

    @Override
    public void initLayout(WindowManager.LayoutParams params) {
        params.width = app.util.ScreenUtils.dpToPx(mActivity, 270.0F);
    }

    @Override
    public void initListen() {
        mBinding.btnWatchVideo.setOnClickListener(this::onWatchVideoClick);
        mBinding.tvNext.setOnClickListener(this::onNextClick);
    }

    @SuppressLint("SetTextI18n")
    @Override
    public void initUI() {
        // startCountdown posts through this handler, so it has to be built before the countdown
        // call below.
        handler = new app.util.WeakHandler(this);
        if (account != null) {
            // The balance adds both account amounts, and the second figure divides that total by
            // 10000, so a total of 25000 gives 2.5 formatted to two decimals.
            mBinding.tvBalance.setText("余额: " + (account.getHulubi() + account.getHulubi_send()) + "≈"
                    + app.util.StringUtils.formatFloat((account.getHulubi() + account.getHulubi_send()) / 10000f, 2) + "元");
        }
        startCountdown();

        // AutoSize adaptation is cancelled on the host activity before the ad is loaded at 270,
        // the same width the dialog gets in initLayout.
        AutoSize.cancelAdapt((Activity) mActivity);
        AdManager2.getInstance().loadNativeAd((Activity) mActivity, mBinding.adContainer, 270,
                "AD_POS_ID_PLACEHOLDER");
    }

    private void onWatchVideoClick(View v) {
        if (dialogCallBack != null) {
            dialogCallBack.callYes("看视频");
        }
        dismiss();
    }

    /**
     * The next button responds at any time, even while the countdown is still running, because the
     * label change does not gate it.
     */
    private void onNextClick(View v) {
        if (dialogCallBack != null) {
            dialogCallBack.callYes("下一题");
        }
        dismiss();
    }

    @Override
    public void handleMsg(Message msg) {
        if (msg.what == WHAT_COUNTDOWN) {
            countdown--;
            if (countdown >= 0) {
                startCountdown();
            } else {
                mBinding.tvNext.setText("下一题，继续赚钱");
            }
        }
    }

    @SuppressLint("SetTextI18n")
    public final void startCountdown() {
        mBinding.tvNext.setText(countdown + "s");
        // Removing any pending tick first keeps only one tick queued, so repeated calls cannot
        // count down twice in one second.
        handler.removeMessages(WHAT_COUNTDOWN);
        handler.sendEmptyMessageDelayed(WHAT_COUNTDOWN, 1000L);
    }
}
