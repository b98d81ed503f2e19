/*
 * Shows the user's avatar, nickname and a coin count above a countdown that rewrites its text
 * every 100 ms until it reads as expired; closing reports callNo(1) and dismisses. The timer lives
 * in a field shared by startCountdown and onDetachedFromWindow: the null check keeps a single
 * timer running, and detaching cancels and clears it. deadlineMillis is passed straight in as the
 * countdown length, so it is a remaining time in milliseconds, not a clock time.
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
import app.databinding.withdraw.CountdownAvatarBinding;
import app.ui.ImageLoader;
import app.util.DateUtils;
import app.util.ScreenUtils;
import app.util.StringUtils;

public class CountdownAvatarDialog extends BaseDialog<CountdownAvatarBinding> {

    public final int coinCount;
    public final long deadlineMillis;
    public CountDownTimer countDownTimer;

    public CountdownAvatarDialog(Activity activity, int coinCount, long deadlineMillis, DialogCallback callBack) {
        super(activity, false, false, callBack);
        this.coinCount = coinCount;
        this.deadlineMillis = deadlineMillis;
    }

    private void onCancelClick(View view) {
        if (dialogCallBack != null) {
            dialogCallBack.callNo(1);
        }
        dismiss();
    }

    /**
     * Does nothing if a timer already exists, so repeated calls cannot stack timers writing to the
     * same text.
     */
    public final void startCountdown(long duration) {
        if (countDownTimer == null) {
            countDownTimer = new CountDownTimer(duration, 100L) {
                @Override
                @SuppressLint("SetTextI18n")
                public void onTick(long millisUntilFinished) {
                    String timeStr = DateUtils.formatHmsMillis(millisUntilFinished);
                    String[] parts = timeStr.split(":");
                    // Expects hours, minutes, seconds and a fourth sub-second field; a result with
                    // fewer parts leaves the previous text on screen.
                    if (parts.length >= 4) {
                        mBinding.countdownText.setText(parts[0] + "时" + parts[1] + "分" + parts[2] + "秒" + parts[3]
                                + "后失效");
                    }
                }

                @Override
                @SuppressLint("SetTextI18n")
                public void onFinish() {
                    mBinding.countdownText.setText("已失效");
                }
            }.start();
        }
    }

    @Override
    public void initUI() {
        // 设置用户头像和昵称
        UserEntity userEntity = BaseApplication.getInstance().getUserInfo();
        if (userEntity != null) {
            if (StringUtils.isNotBlank(userEntity.faceUrl)) {
                ImageLoader.loadRoundedUrl(mActivity, userEntity.faceUrl, mBinding.avatarImage);
            }
            if (StringUtils.isNotBlank(userEntity.nickName)) {
                mBinding.setNickName(userEntity.nickName);
            }
        }

        // 设置金币数量
        mBinding.setCoinCount(coinCount);

        // 设置倒计时
        if (deadlineMillis > 0) {
            // Zero or a negative value shows the expired text at once and starts no timer.
            startCountdown(deadlineMillis);
        } else {
            mBinding.countdownText.setText("已失效");
        }
    }

    @Override
    public void getLayout() {
        mBinding = CountdownAvatarBinding.inflate(getLayoutInflater());
        setContentView(mBinding.getRoot());
    }

    @Override
    public void initListen() {
        mBinding.closeButton.setOnClickListener(this::onCancelClick);
    }

    @Override
    public void initLayout(WindowManager.LayoutParams layoutParams) {
        layoutParams.width = ScreenUtils.dpToPx(mActivity, 300.0F);

        // 设置背景图片尺寸
        int targetWidth = ScreenUtils.dpToPx(mActivity, 300.0F);
        int originalWidth = 300;
        int originalHeight = 64;
        // Keeps the background at a 300:64 ratio. At a density of 3, 300 dp is 900 px and the
        // height is 900 * 64 / 300 = 192 px, with integer division dropping any remainder.
        int targetHeight = targetWidth * originalHeight / originalWidth;

        ScreenUtils.setViewSize((Activity) mActivity, mBinding.bgImage, targetWidth, targetHeight);
    }

    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        if (countDownTimer != null) {
            countDownTimer.cancel();
            // Clearing the field lets a later startCountdown call create a new timer.
            countDownTimer = null;
        }
    }
}
