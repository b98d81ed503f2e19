package app.dialog2;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.view.View;
import android.view.WindowManager;

import app.binding.CoinDoubleDialogBinding;
import app.common.dialog.BaseDialog;
import app.common.callback.DialogCallback;
import app.util.ScreenUtils;
import app.util.StringUtils;

/**
 * Two-button dialog that shows a coin amount, with an optional line converting the coin total to
 * 元.
 */
public class CoinDoubleDialog extends BaseDialog<CoinDoubleDialogBinding> {

    public CoinDoubleDialog(Activity context, DialogCallback callback) {
        super(context, false, false, callback);
    }

    @Override
    public void getLayout() {
        mBinding = CoinDoubleDialogBinding.inflate(getLayoutInflater());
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
        mBinding.closeButton.setOnClickListener(this::onNoClick);
        mBinding.confirmButton.setOnClickListener(this::onYesClick);
    }

    @SuppressLint("SetTextI18n")
    public void updateCoins(int coins, int charmPrice, boolean myRank, boolean lucky) {
        if (lucky) {
            mBinding.confirmButton.setText("收下了");
        } else {
            mBinding.confirmButton.setText("金币翻倍");
        }
        mBinding.coinsText.setText(coins + "");
        if (myRank) {
            mBinding.myCoinsText.setVisibility(View.VISIBLE);
            // The cast to float keeps the fraction: 25000 / 10000 gives 2.5, where integer
            // division would give 2.
            mBinding.myCoinsText.setText("我的金币：" + charmPrice + "≈" + StringUtils.formatFloat((float) charmPrice / 10000, 2) + "元");
        } else {
            // INVISIBLE rather than GONE keeps the line's space, so the dialog height does not
            // change with myRank.
            mBinding.myCoinsText.setVisibility(View.INVISIBLE);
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
