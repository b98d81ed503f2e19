/*
 * Shows a popup with the current user's nickname, rounded avatar and an animated GIF. Tapping the
 * GIF opens a new activity screen and dismisses the dialog. Tapping close plays an exit animation
 * that shrinks the content and slides it toward a stored screen point, then dismisses. initLayout
 * keeps the window layout params so the exit animation can clear the dim later. The dismissing
 * flag stops a second exit, and the GIF navigation, while the animation runs.
 */
package app.dialog.withdraw;

import android.app.Activity;
import android.view.View;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.AnimationSet;
import android.view.animation.ScaleAnimation;
import android.view.animation.TranslateAnimation;

import com.cyrilia.module_new_super_withdraw.R;
import com.landario.common_conmon.common_router.GotoManager;
import com.belnelin.common_dear.BaseApplication;
import com.belnelin.common_dear.bean.UserEntity;

import app.common.callback.DialogCallback;
import app.common.dialog.BaseDialog;
import app.databinding.withdraw.NswCalmeMexDialogBinding;
import app.ui.ImageLoader;
import app.util.ConfigPrefs;
import app.util.Logger;
import app.util.ScreenUtils;

public class WithdrawPopupDialog extends BaseDialog<NswCalmeMexDialogBinding> {
    /**
     * Rebuilt on each exit animation and started on llAnim.
     */
    public AnimationSet animSet;
    /**
     * Stored by initLayout. playExitAnimation dereferences it, so it relies on initLayout having
     * run first.
     */
    public WindowManager.LayoutParams layoutParams;
    /**
     * True from the start of the exit animation until its end callback, and read by both click
     * paths.
     */
    public boolean dismissing;

    public WithdrawPopupDialog(Activity context, DialogCallback dialogCallBack) {
        super(context, false, false, dialogCallBack);
    }

    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();
    }

    @Override
    public void getLayout() {
        mBinding = NswCalmeMexDialogBinding.inflate(getLayoutInflater());
        setContentView(mBinding.getRoot());
    }

    @Override
    public void initLayout(WindowManager.LayoutParams layoutParams) {
        this.layoutParams = layoutParams;
        // Width comes from the inherited windthPx, and the height fills the screen.
        layoutParams.width = windthPx;
        layoutParams.height = WindowManager.LayoutParams.MATCH_PARENT;
    }

    @Override
    public void initListen() {
        // The close button does not dismiss at once; it runs the animated exit.
        mBinding.imgClose.setOnClickListener(v -> onConfirmClick(v));
        mBinding.imgGif.setOnClickListener(v -> onWithdrawClick(v));
    }

    private void onConfirmClick(View v) {
        playExitAnimation();
    }

    private void onWithdrawClick(View v) {
        // Ignored while the exit animation is running, so a tap during the shrink cannot navigate
        // as well.
        if(!dismissing) {
            GotoManager.getInstance().toNewCalmeMexActivity("");
            dismiss();
        }
    }

    //退出动画
    public final void playExitAnimation() {
        // The dim is cleared before the dismissing guard, so every call reapplies a zero dim,
        // repeats included.
        layoutParams.dimAmount = 0.0f;
        getWindow().setAttributes(layoutParams);
        if (dismissing) return;
        dismissing = true;
        // Notified once per exit, before the animation starts, not when the dialog finally closes.
        if (dialogCallBack != null) {
            dialogCallBack.callYes(null);
        }
        mBinding.containerLayout.setBackgroundResource(R.color.trans);
        //缩放动画
        ScaleAnimation scaleAnimation = new ScaleAnimation(
                1f, 0, 1f, 0,
                ScaleAnimation.RELATIVE_TO_SELF, 1f,
                ScaleAnimation.RELATIVE_TO_SELF, 1f);

        //平移动画
        int animWidth1 = 0;
        int animHeight1 = 0;
        int animWidth2;
        int animHeight2;

        // The start point is viewPosAnim's window coordinates.
        int[] location = new int[2];
        mBinding.viewPosAnim.getLocationInWindow(location);
        animWidth1 = location[0];
        animHeight1 = location[1];

        // The target point is one of two stored coordinate pairs, chosen by a boolean preference.
        // Missing values default to 0.
        if (ConfigPrefs.getInstance().getBoolean("com.belnelin.ttqwsp_tab_game_iashow", false)) {
            animWidth2 = ConfigPrefs.getInstance().getInt("com.belnelin.ttqwsp_task_anim_x", 0);
            animHeight2 = ConfigPrefs.getInstance().getInt("com.belnelin.ttqwsp_task_anim_y", 0);
        } else {
            animWidth2 = ConfigPrefs.getInstance().getInt("com.belnelin.ttqwsp_my_anim_x", 0);
            animHeight2 = ConfigPrefs.getInstance().getInt("com.belnelin.ttqwsp_my_anim_y", 0);
        }

        Logger.debug("NewSupurWithdrawDailog==animWidth1==", animWidth1 + "");
        Logger.debug("NewSupurWithdrawDailog==animHeight1==", animHeight1 + "");
        Logger.debug("NewSupurWithdrawDailog==animWidth2==", animWidth2 + "");
        Logger.debug("NewSupurWithdrawDailog==animHeight2==", animHeight2 + "");
        Logger.debug("NewSupurWithdrawDailog==状态栏 ==", ScreenUtils.getStatusBarHeight(mActivity) + "");

        // Example: start (100, 900), target (540, 200), status bar 60 px and 60 dp = 180 px at
        // density 3, giving toX = 440 and toY = 200 − 900 − 60 − 180 = −940.
        int toXDelta = animWidth2 - animWidth1;
        int toYDelta = animHeight2 - animHeight1 - ScreenUtils.getStatusBarHeight(mActivity) - ScreenUtils.dp2px(mActivity, 60);
        Logger.debug("NewSupurWithdrawDailog==toXDelta==", toXDelta + "");
        Logger.debug("NewSupurWithdrawDailog==toYDelta==", toYDelta + "");
        TranslateAnimation translateAnimation = new TranslateAnimation(0, toXDelta, 0, toYDelta);

        //动画集
        animSet = new AnimationSet(true);
        //设置动画执行时间
        animSet.setDuration(500);
        animSet.addAnimation(scaleAnimation);
        animSet.addAnimation(translateAnimation);
        //添加监听事件
        animSet.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {

            }

            @Override
            public void onAnimationEnd(Animation animation) {
                // The flag is reset before dismiss, so a reused dialog instance can animate out
                // again.
                dismissing = false;
                dismiss();
            }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }
        });
        //开始动画
        mBinding.llAnim.startAnimation(animSet);
    }

    @Override
    public void initUI() {
        // When no user info exists, the name and avatar keep their layout defaults, but the GIF
        // still loads.
        UserEntity userEntity = BaseApplication.getInstance().getUserInfo();
        if (userEntity!=null){
            mBinding.tvUserName.setText(userEntity.nickName);
            ImageLoader.loadRoundedUrl(mActivity,userEntity.faceUrl,mBinding.imgUserLogo);
        }
        ImageLoader.loadGifResource(mActivity, com.cyrilia.module_new_super_withdraw.R.mipmap.gif_popup_home_new, mBinding.imgGif);
    }
}
