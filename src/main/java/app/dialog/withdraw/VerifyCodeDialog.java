/*
 * Shows the user's rounded avatar and a cash amount, both as a bound value and as separate whole
 * and decimal digit views, in a 270 dp wide dialog. Its one listener, on the cancel button,
 * reports callNo(1) and dismisses; nothing here calls callYes.
 */
package app.dialog.withdraw;

import android.app.Activity;
import android.view.WindowManager;

import com.belnelin.common_dear.BaseApplication;
import com.belnelin.common_dear.bean.UserEntity;

import app.common.callback.DialogCallback;
import app.common.dialog.BaseDialog;
import app.databinding.withdraw.VerifyCodeBinding;
import app.ui.ImageLoader;
import app.util.ScreenUtils;
import app.util.StringUtils;

public class VerifyCodeDialog extends BaseDialog<VerifyCodeBinding> {

    public final float amount;

    public VerifyCodeDialog(Activity activity, float amount, DialogCallback callBack) {
        super(activity, false, false, callBack);
        this.amount = amount;
    }

    @Override
    public void getLayout() {
        mBinding = VerifyCodeBinding.inflate(getLayoutInflater());
        setContentView(mBinding.getRoot());
    }

    @Override
    public void initListen() {
        // Same steps as the close handlers in the sibling dialogs: notify the callback if one
        // exists, then dismiss.
        mBinding.cancelButton.setOnClickListener(view -> {
            if (dialogCallBack != null) {
                dialogCallBack.callNo(1);
            }
            dismiss();
        });
    }

    @Override
    public void initUI() {
        // 加载用户头像
        UserEntity userEntity = BaseApplication.getInstance().getUserInfo();
        // With no user or a blank avatar URL, the avatar view keeps its layout image.
        if (userEntity != null && StringUtils.isNotBlank(userEntity.faceUrl)) {
            ImageLoader.loadRoundedUrl(mActivity, userEntity.faceUrl, mBinding.avatarImage);
        }

        // 设置金额
        mBinding.setAmount(amount);

        // 设置金额数字显示
        String formattedAmount = StringUtils.formatFloat(amount, 2);
        // The slicing splits at the point. For example, "15.67" fills 15, 6 and 7,
        // skipping the point. Strings without a point and two decimals leave the layout digits.
        int point = formattedAmount.indexOf('.');
        // The point needs at least one digit before it and two after; ".50" and "15.6" both fail
        // and keep the layout digits.
        if (point >= 1 && formattedAmount.length() >= point + 3) {
            mBinding.digitOne.setText(formattedAmount.substring(0, point));
            mBinding.digitThree.setText(formattedAmount.substring(point + 1, point + 2));
            mBinding.digitFour.setText(formattedAmount.substring(point + 2, point + 3));
        }
    }

    @Override
    public void initLayout(WindowManager.LayoutParams layoutParams) {
        layoutParams.width = ScreenUtils.dpToPx(mActivity, 270.0F);
    }
}
