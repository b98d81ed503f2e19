/*
 * Dialog that shows the coins just earned, can show the user's balance with its cash value, and
 * has a confirm button whose wording depends on whether the award is already taken. The close icon
 * and the confirm button both report to the DialogCallback with code 1 and then dismiss. initUI
 * requests an ad through CoralDownload and, once an ad is ready, fills and reveals the ad card.
 * The card's own close icon only hides the card.
 */
package app.coin.dialog;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.view.View;
import android.view.WindowManager;

import com.landario.common_ad.shanhu.ad_v3.CoralDownload;
import com.tz.sdk.coral.ad.CoralAD;

import app.common.dialog.BaseDialog;
import app.common.callback.DialogCallback;
import app.ui.ImageLoader;
import app.util.ScreenUtils;
import app.util.StringUtils;
import app.task.ad.callback.AdLoadCallback;
import app.video.ks.databinding.CoinDialogBinding;

/**
 * 金币双倍弹窗
 */
public class CoinDoubleDialog extends BaseDialog<CoinDialogBinding> {

    public CoinDoubleDialog(Activity ctx, DialogCallback dialogCallback) {
        super(ctx, false, false, dialogCallback);
    }

    private void onNoClick(View view) {
        if (dialogCallBack != null) {
            dialogCallBack.callNo(1);
        }
        dismiss();
    }

    private void onYesClick(View view) {
        if (dialogCallBack != null) {
            dialogCallBack.callYes(1);
        }
        dismiss();
    }

    private void hideAdView(View view) {
        // INVISIBLE rather than GONE keeps the card's space in the layout, so the dialog does not
        // shrink.
        mBinding.adLayout.adRoot.setVisibility(View.INVISIBLE);
    }

    // 更新金币
    @SuppressLint("SetTextI18n")
    public void updateCoins(int coins, int myCoins, boolean hasMine, boolean hasAward) {
        // 双倍
        if (hasAward) {
            // With hasAward the button is a plain accept and the double tag is hidden; otherwise
            // the button offers doubling and the tag shows.
            mBinding.tvConfirm.setText("收下了");
            mBinding.doubleTag.setVisibility(View.INVISIBLE);
        } else {
            mBinding.tvConfirm.setText("金币翻倍");
            mBinding.doubleTag.setVisibility(View.VISIBLE);
        }

        // 获得金币
        mBinding.tvCoins.setText(coins + "");

        // 当前金币数
        if (hasMine) {
            mBinding.tvMyCoins.setVisibility(View.VISIBLE);
            // The cash value is the balance divided by 10000, shown to two decimals: 12345 coins
            // gives 1.2345, shown as about 1.23元.
            mBinding.tvMyCoins.setText("我的金币：" + myCoins + "≈" + StringUtils.formatFloat(myCoins / 10000f, 2) + "元");
        } else {
            mBinding.tvMyCoins.setVisibility(View.INVISIBLE);
        }
    }

    @Override
    public void getLayout() {
        mBinding = CoinDialogBinding.inflate(getLayoutInflater());
        setContentView(mBinding.getRoot());
    }

    @Override
    public void initLayout(WindowManager.LayoutParams lp) {
        // Only the width is set, to 270dp converted to pixels; the height stays as BaseDialog left
        // it.
        lp.width = ScreenUtils.dpToPx(mActivity, 270);
    }

    @Override
    public void initListen() {
        mBinding.ivClose.setOnClickListener(this::onNoClick);
        mBinding.tvConfirm.setOnClickListener(this::onYesClick);
        mBinding.adLayout.ivAdClose.setOnClickListener(this::hideAdView);
    }

    @Override
    public void initUI() {
        new CoralDownload(mActivity, 103, false, new AdLoadCallback() {
            @Override
            public void onAdReady(CoralAD coralAD) {
                // With a null ad the card keeps whatever visibility the layout gave it.
                if (coralAD != null) {
                    mBinding.adLayout.adRoot.setVisibility(View.VISIBLE);
                    // Each ad field is set only when it is non-blank, so a missing title, icon or
                    // description keeps the layout's default.
                    if (StringUtils.isNotBlank(coralAD.getTitle())) {
                        mBinding.adLayout.tvAdTitle.setText(coralAD.getTitle());
                    }
                    if (StringUtils.isNotBlank(coralAD.getIcon())) {
                        ImageLoader.loadRoundedUrl(mActivity, coralAD.getIcon(), mBinding.adLayout.ivAdIcon);
                    }
                    if (StringUtils.isNotBlank(coralAD.getDescription())) {
                        mBinding.adLayout.tvAdDesc.setText(coralAD.getDescription());
                    }
                    mBinding.adLayout.adView.setAdModel(coralAD);
                }
            }

            @Override
            public void onAdFailed() {
            }
        }).load();
    }
}
