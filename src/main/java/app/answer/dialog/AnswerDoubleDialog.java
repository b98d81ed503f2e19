/*
 * Shows a reward dialog with the gold earned, the balance including it and a native ad. The user
 * can watch a video to double the reward or claim it once a short countdown ends. The primary
 * button reports "看视频" through the callback and leaves the dialog open. showDoubleReward then sets
 * rewardDoubled, after which the same button reports "下一题" and dismisses. The countdown runs
 * through the weak handler into handleMsg, and its final label is what unlocks the claim link.
 */
package app.answer.dialog;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.os.Message;
import android.view.View;
import android.view.WindowManager;

import com.landario.module_answer.R;
import com.belnelin.common_dear.bean.AccountEntity;

import app.common.callback.DialogCallback;
import app.common.dialog.BaseDialog;
import ad.loader.AdManager2;
import app.answer.databinding.AnswerDoubleDialogBinding;

import me.jessyan.autosize.AutoSize;

/**
 * 看视频翻倍奖励弹窗
 */
public class AnswerDoubleDialog extends BaseDialog<AnswerDoubleDialogBinding>
        implements app.util.WeakHandler.MessageCallback {

    private static final int WHAT_COUNTDOWN = 9001;

    public app.util.WeakHandler handler;

    public AccountEntity account;

    public int countdown = 3;

    /**
     * Gold for this question, already counted in the balance shown before any doubling.
     */
    public int baseGold;

    /**
     * Set only by showDoubleReward, and switches the primary button from asking for a video to
     * moving on.
     */
    public boolean rewardDoubled = false;

    public AnswerDoubleDialog(Activity context, AccountEntity account, int gold,
            DialogCallback callback) {
        super(context, false, false, callback);
        this.baseGold = gold;
        this.account = account;
    }

    @Override
    public void getLayout() {
        mBinding = AnswerDoubleDialogBinding.inflate(getLayoutInflater());
        setContentView(mBinding.getRoot());
    }

    @Override
    public void initLayout(WindowManager.LayoutParams params) {
        params.width = app.util.ScreenUtils.dpToPx(mActivity, 270.0F);
        // startCountdown posts through this handler, so it has to exist before the countdown
        // starts.
        handler = new app.util.WeakHandler(this);
    }

    @Override
    public void initListen() {
        mBinding.btnPrimary.setOnClickListener(this::onPrimaryClick);
        mBinding.tvClaim.setOnClickListener(this::onClaimClick);
    }

    @SuppressLint("SetTextI18n")
    @Override
    public void initUI() {
        mBinding.tvPrimary.setText("看视频翻倍");
        mBinding.tvGold.setText("" + baseGold);
        if (account != null) {
            mBinding.tvBalance.setText("余额: " + (account.getHulubi() + account.getHulubi_send() + baseGold) + "≈"
                    + app.util.StringUtils.formatFloat((account.getHulubi() + account.getHulubi_send() + baseGold) / 10000f, 2)
                    + "元");
        }
        startCountdown();

        AutoSize.cancelAdapt((Activity) mActivity);
        AdManager2.getInstance().loadNativeAd((Activity) mActivity, mBinding.adContainer, 270,
                "AD_POS_ID_PLACEHOLDER");
    }

    /**
     * 显示看视频翻倍后的奖励
     */
    @SuppressLint("SetTextI18n")
    public void showDoubleReward(float lingqian) {
        // The extra amount is truncated, not rounded: 12.9 shows as 12 and adds 12 to the balance.
        int rewardInt = (int) lingqian;
        mBinding.ivBackground.setImageResource(R.mipmap.bg_popup_tixian_b);
        rewardDoubled = true;
        // The claim link is hidden here, but the countdown keeps ticking and still rewrites its
        // text.
        mBinding.tvClaim.setVisibility(View.GONE);
        mBinding.videoHint.setVisibility(View.GONE);
        mBinding.tvPrimary.setText("下一题");
        mBinding.tvGold.setText("" + rewardInt);
        mBinding.doubledHint.setVisibility(View.VISIBLE);
        if (account != null) {
            // The balance now adds base gold and the extra reward to both account amounts, so
            // 20000 + 100 + 100 shows 20200 and 2.02 after dividing by 10000.
            mBinding.tvBalance.setText("余额: " + (account.getHulubi() + account.getHulubi_send() + baseGold + rewardInt) + "≈"
                    + app.util.StringUtils.formatFloat((account.getHulubi() + account.getHulubi_send() + baseGold + rewardInt) / 10000f, 2)
                    + "元");
        }
    }

    @SuppressLint("SetTextI18n")
    public final void startCountdown() {
        mBinding.tvClaim.setText(countdown + "s");
        // Removing any pending tick first keeps a single tick queued, so the counter drops once
        // per second.
        handler.removeMessages(WHAT_COUNTDOWN);
        handler.sendEmptyMessageDelayed(WHAT_COUNTDOWN, 1000L);
    }

    private void onPrimaryClick(View v) {
        if (rewardDoubled) {
            if (dialogCallBack != null) {
                dialogCallBack.callYes("下一题");
            }
            dismiss();
        } else {
            // There is no dismiss here, so the dialog stays up and can still receive
            // showDoubleReward after the video.
            if (dialogCallBack != null) {
                dialogCallBack.callYes("看视频");
            }
        }
    }

    private void onClaimClick(View v) {
        // The claim link acts only once handleMsg has written its final label, so taps during the
        // countdown do nothing.
        if ("领奖，下一题".equals(mBinding.tvClaim.getText().toString().trim())) {
            if (dialogCallBack != null) {
                dialogCallBack.callYes("下一题");
            }
            dismiss();
        }
    }

    @Override
    public void handleMsg(Message msg) {
        if (msg.what == WHAT_COUNTDOWN) {
            countdown--;
            if (countdown >= 0) {
                startCountdown();
            } else {
                mBinding.tvClaim.setText("领奖，下一题");
            }
        }
    }
}
