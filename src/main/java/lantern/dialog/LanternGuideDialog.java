/*
 * Displays a guide dialog for the first of the first four lanterns in the entity's list whose
 * status is 0, next to an animated hint view. initUI starts the move-and-scale animation and then
 * fills in the tips for that lantern. The OK button passes yes to the callback and closes the
 * dialog, and on detach the animation is cancelled and released.
 */
package lantern.dialog;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.view.View;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;

import com.landario.common_conmon.RichTextUtil;
import com.landario.module_lantern.R;
import com.landario.module_lantern.entity.LanternEntity;

import app.common.callback.DialogCallback;
import app.common.dialog.BaseDialog;
import lantern.databinding.LanternGuideBinding;

public class LanternGuideDialog extends BaseDialog<LanternGuideBinding> {

    public LanternEntity entity;
    public Animation moveAnimation;

    public LanternGuideDialog(Activity mActivity, LanternEntity entity, DialogCallback dialogCallBack) {
        super(mActivity, false, false, dialogCallBack);
        this.entity = entity;
    }

    @Override
    public void getLayout() {
        mBinding = LanternGuideBinding.inflate(getLayoutInflater());
        setContentView(mBinding.getRoot());
    }

    @Override
    public void initListen() {
        mBinding.okButton.setOnClickListener(this::onOkClick);
    }

    @Override
    public void initLayout(WindowManager.LayoutParams params) {
        params.width = windthPx;
    }

    @Override
    public void initUI() {
        // Kept in a field so onDetachedFromWindow can cancel it; both this and showTips use
        // mBinding, so getLayout must have run first.
        moveAnimation = AnimationUtils.loadAnimation(mActivity, R.anim.move_and_scale);
        mBinding.animView.setAnimation(moveAnimation);
        moveAnimation.start();
        showTips(entity);
    }

    /**
     * Dismissal sits inside the null check, so the dialog closes here only when a callback was
     * supplied.
     */
    private void onOkClick(View view) {
        if (dialogCallBack != null) {
            dialogCallBack.callYes(null);
            dismiss();
        }
    }

    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // Nulling the field after cancel makes a second detach skip the block instead of
        // cancelling again.
        if (null != moveAnimation) {
            moveAnimation.cancel();
            moveAnimation = null;
        }
    }

    /**
     * Checks entries 0 to 3 in order and shows the first with status 0: its subDescribe as HTML in
     * describeText, plus the image and title for that slot. The list must hold more than 3
     * entries, so a null entity, a null list or fewer than four entries leave the views unchanged,
     * as does a list with no status 0 among those four. Example: statuses [1, 1, 0, 0] select
     * index 2.
     */
    @SuppressLint("SetTextI18n")
    public final void showTips(LanternEntity entity) {
        if (null != entity) {
            if (entity.getLanternList() != null && entity.getLanternList().size() > 3) {
                if (entity.getLanternList().get(0).getStatus() == 0) {
                    RichTextUtil.fromHtml(mActivity, mBinding.describeText, entity.getLanternList().get(0).getSubDescribe());
                    mBinding.lanternImage.setImageResource(R.mipmap.img_denglong_jian_a);
                    mBinding.titleText.setText("「健康」灯笼点亮攻略：");
                } else if (entity.getLanternList().get(1).getStatus() == 0) {
                    RichTextUtil.fromHtml(mActivity, mBinding.describeText, entity.getLanternList().get(1).getSubDescribe());
                    mBinding.lanternImage.setImageResource(R.mipmap.img_denglong_hao_a);
                    mBinding.titleText.setText("「好运」灯笼点亮攻略：");
                } else if (entity.getLanternList().get(2).getStatus() == 0) {
                    RichTextUtil.fromHtml(mActivity, mBinding.describeText, entity.getLanternList().get(2).getSubDescribe());
                    mBinding.lanternImage.setImageResource(R.mipmap.img_denglong_ru_a);
                    mBinding.titleText.setText("「如意」灯笼点亮攻略：");
                } else if (entity.getLanternList().get(3).getStatus() == 0) {
                    RichTextUtil.fromHtml(mActivity, mBinding.describeText, entity.getLanternList().get(3).getSubDescribe());
                    mBinding.lanternImage.setImageResource(R.mipmap.img_denglong_fa_a);
                    mBinding.titleText.setText("「发财」灯笼点亮攻略：");
                }
            }
        }
    }
}
