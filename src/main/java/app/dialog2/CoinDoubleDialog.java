/*
 * Shows a coin reward dialog 270 dp wide whose text updateCoins fills after creation. The close
 * icon reports callNo and the confirm text reports callYes, each with a null argument, and both
 * then dismiss the dialog.
 */
package app.dialog2;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.view.View;
import android.view.WindowManager;

import app.video.ks.databinding.CoinDialogBinding;
import app.common.dialog.BaseDialog;
import app.common.callback.DialogCallback;
import app.util.ScreenUtils;
import app.util.StringUtils;

public class CoinDoubleDialog extends BaseDialog<CoinDialogBinding> {

    public CoinDoubleDialog(Activity context, DialogCallback callback) {
        super(context, false, false, callback);
    }

    @Override
    public void getLayout() {
        mBinding = CoinDialogBinding.inflate(getLayoutInflater());
        setContentView(mBinding.getRoot());
    }

    @Override
    public void initUI() {

    }

    @Override
    public void initLayout(WindowManager.LayoutParams layoutParams) {
        layoutParams.width = ScreenUtils.dpToPx(mActivity, 270.0F);
    }

    @Override
    public void initListen() {
        mBinding.ivClose.setOnClickListener(this::onNoClick);
        mBinding.tvConfirm.setOnClickListener(this::onYesClick);
    }

    /**
     * Must run after getLayout has inflated mBinding, because it writes straight to the bound
     * views. The lucky flag picks the confirm label, and myRank decides whether the my-coins line
     * is shown.
     */
    @SuppressLint("SetTextI18n")
    public void updateCoins(int coins, int charmPrice, boolean myRank, boolean lucky) {
        if (lucky) {
            mBinding.tvConfirm.setText("收下了");
        } else {
            mBinding.tvConfirm.setText("金币翻倍");
        }
        mBinding.tvCoins.setText(coins + "");
        if (myRank) {
            mBinding.tvMyCoins.setVisibility(View.VISIBLE);
            // The float cast keeps the fraction: a charmPrice of 25000 becomes 2.5 before it is
            // formatted to two places, where integer division would give 2.
            mBinding.tvMyCoins.setText("我的金币：" + charmPrice + "≈" + StringUtils.formatFloat((float) charmPrice / 10000, 2) + "元");
        } else {
            // INVISIBLE rather than GONE keeps the line's space, so the rest of the layout does
            // not shift.
            mBinding.tvMyCoins.setVisibility(View.INVISIBLE);
        }
    }

    private void onNoClick(View v) {
        if (dialogCallBack != null) {
            dialogCallBack.callNo(null);
        }
        dismiss();
    }

    private void onYesClick(View v) {
        if (dialogCallBack != null) {
            dialogCallBack.callYes(null);
        }
        dismiss();
    }


}
