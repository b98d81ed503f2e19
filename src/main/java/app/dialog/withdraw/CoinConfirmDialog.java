/*
 * Shows a coin count with the signed-in user's rounded avatar and a single confirm button that
 * reports callYes(1) to the callback and closes. getLayout creates mBinding, which initListen and
 * initUI read, so it has to run before them; the width is fixed at 300 dp.
 */
package app.dialog.withdraw;

import android.app.Activity;
import android.view.View;
import android.view.WindowManager;

import com.belnelin.common_dear.BaseApplication;
import com.belnelin.common_dear.bean.UserEntity;

import app.common.callback.DialogCallback;
import app.common.dialog.BaseDialog;
import app.databinding.withdraw.AvatarTitleBinding;
import app.ui.ImageLoader;
import app.util.ScreenUtils;
import app.util.StringUtils;

public class CoinConfirmDialog extends BaseDialog<AvatarTitleBinding> {

    public final int coinCount;

    public CoinConfirmDialog(Activity activity, int coinCount, DialogCallback callBack) {
        super(activity, false, false, callBack);
        this.coinCount = coinCount;
    }

    private void onConfirmClick(View view) {
        // The callback may be null, in which case the click only dismisses.
        if (dialogCallBack != null) {
            dialogCallBack.callYes(1);
        }
        dismiss();
    }

    @Override
    public void getLayout() {
        mBinding = AvatarTitleBinding.inflate(getLayoutInflater());
        setContentView(mBinding.getRoot());
    }

    @Override
    public void initLayout(WindowManager.LayoutParams layoutParams) {
        layoutParams.width = ScreenUtils.dpToPx(mActivity, 300.0F);
    }

    @Override
    public void initListen() {
        mBinding.confirmButton.setOnClickListener(this::onConfirmClick);
    }

    @Override
    public void initUI() {
        // 设置金币数量
        mBinding.setCoinCount(coinCount);

        // 设置用户头像
        UserEntity userEntity = BaseApplication.getInstance().getUserInfo();
        // With no user or a blank avatar URL, the avatar view keeps its layout image.
        if (userEntity != null && StringUtils.isNotBlank(userEntity.faceUrl)) {
            ImageLoader.loadRoundedUrl(mActivity, userEntity.faceUrl, mBinding.avatarImage);
        }
    }
}
