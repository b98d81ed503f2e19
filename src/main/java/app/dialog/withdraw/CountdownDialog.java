/*
 * Shows the user's avatar, a cash amount split into whole and decimal digits, and a countdown
 * refreshed every 100 ms. The close button reports callNo(1) and the go button callYes(1), each
 * then dismissing. The countdown field is shared by startCountdown, which creates at most one
 * timer, and onDetachedFromWindow, which cancels and clears it. A deadline of zero or less shows
 * the expired text and starts no timer.
 */
package app.dialog.withdraw;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.os.CountDownTimer;
import android.view.View;
import android.view.WindowManager;

import com.belnelin.common_dear.BaseApplication;
import com.belnelin.common_dear.bean.UserEntity;

import app.common.callback.DialogCallback;
import app.common.dialog.BaseDialog;
import app.databinding.withdraw.NswLeaveDialogBinding;
import app.ui.ImageLoader;
import app.util.DateUtils;
import app.util.ScreenUtils;
import app.util.StringUtils;

public class CountdownDialog extends BaseDialog<NswLeaveDialogBinding> {

    public final float amount;
    public final long deadlineMillis;
    public CountDownTimer countDownTimer;

    public CountdownDialog(Activity activity, float amount, long deadlineMillis, DialogCallback callBack) {
        super(activity, false, false, callBack);
        this.amount = amount;
        this.deadlineMillis = deadlineMillis;
    }

    private void onCancelClick(View view) {
        // Without a callback, either button only closes the dialog.
        if (dialogCallBack != null) {
            dialogCallBack.callNo(1);
        }
        dismiss();
    }

    private void onConfirmClick(View view) {
        if (dialogCallBack != null) {
            dialogCallBack.callYes(1);
        }
        dismiss();
    }

    /**
     * The duration is the remaining time in milliseconds; later calls while a timer exists are
     * ignored.
     */
    public final void startCountdown(long duration) {
        if (countDownTimer == null) {
            countDownTimer = new CountDownTimer(duration, 100L) {
                @Override
                @SuppressLint("SetTextI18n")
                public void onTick(long millisUntilFinished) {
                    String timeStr = DateUtils.formatHmsMillis(millisUntilFinished);
                    String[] parts = timeStr.split(":");
                    // Fewer than four colon-separated parts leaves the last shown text unchanged.
                    if (parts.length >= 4) {
                        mBinding.tvTime.setText(parts[0] + "时" + parts[1] + "分" + parts[2] + "秒" + parts[3]
                                + "后失效扣除");
                    }
                }

                @Override
                @SuppressLint("SetTextI18n")
                public void onFinish() {
                    mBinding.tvTime.setText("已失效");
                }
            }.start();
        }
    }

    @Override
    public void initUI() {
        // 设置头像
        UserEntity userEntity = BaseApplication.getInstance().getUserInfo();
        if (userEntity != null && StringUtils.isNotBlank(userEntity.faceUrl)) {
            ImageLoader.loadRoundedUrl(mActivity, userEntity.faceUrl, mBinding.rivHead);
        }

        // 设置倒计时
        if (deadlineMillis > 0) {
            startCountdown(deadlineMillis);
        } else {
            mBinding.tvTime.setText("已失效");
        }

        // 设置金额
        mBinding.setRemainingCash(amount);
        // The bound value and the three digit views are set separately, but both come from the
        // same amount.
        String formattedAmount = StringUtils.formatFloat(amount, 2);
        // The slicing splits at the point. For example, "12.34" gives 12, 3 and 4, with the point
        // skipped. Strings without a point and two decimals leave the layout digits.
        int point = formattedAmount.indexOf('.');
        // point >= 1 also demands a digit before the point, so ".50" is left alone, while "7.5"
        // fails the length check (3 < 4) and keeps the layout digits.
        if (point >= 1 && formattedAmount.length() >= point + 3) {
            mBinding.tvOne.setText(formattedAmount.substring(0, point));
            mBinding.tvTwo.setText(formattedAmount.substring(point + 1, point + 2));
            mBinding.tvThree.setText(formattedAmount.substring(point + 2, point + 3));
        }
    }

    @Override
    public void getLayout() {
        mBinding = NswLeaveDialogBinding.inflate(getLayoutInflater());
        setContentView(mBinding.getRoot());
    }

    @Override
    public void initListen() {
        mBinding.tvClose.setOnClickListener(this::onCancelClick);
        mBinding.tvGo.setOnClickListener(this::onConfirmClick);
    }

    @Override
    public void initLayout(WindowManager.LayoutParams layoutParams) {
        layoutParams.width = ScreenUtils.dpToPx(mActivity, 270.0F);
    }

    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        if (countDownTimer != null) {
            countDownTimer.cancel();
            // Clearing the field lets a later startCountdown call build a new timer.
            countDownTimer = null;
        }
    }
}
