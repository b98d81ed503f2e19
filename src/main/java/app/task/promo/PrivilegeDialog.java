/*
 * Shows a full-width promotional dialog with a spinning glow image, a pulsing go button and a
 * vertical banner of recent cash winners. getLayout creates the binding that the other overrides
 * read, and initUI sizes the background and starts both animations. Tapping go finishes activities
 * back to the tab screen, posts a progress event and dismisses; the close icon only dismisses.
 */
package app.task.promo;

import android.app.Activity;
import android.view.View;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.animation.LinearInterpolator;

import com.landario.common_conmon.R;
import com.landario.common_conmon.databinding.DialogTequanBinding;
import com.landario.module_project.cash.CashBannerEntity;

import app.common.callback.DialogCallback;
import app.common.dialog.BaseDialog;
import app.events.EventPoster;
import app.util.ActivityStack;
import app.util.ScreenUtils;

import java.util.Iterator;
import java.util.List;

public class PrivilegeDialog extends BaseDialog<DialogTequanBinding> {

    public CashBannerAdapter bannerAdapter;
    public boolean hasBanners;


    public PrivilegeDialog(Activity activity, DialogCallback callback) {
        super(activity, false, false, callback);
    }

    private void onGoClick(View v) {
        ActivityStack.getInstance().finishToTabs();
        EventPoster.getInstance().postFlaggedProgress(2, 0, false);
        dismiss();
    }

    private void onCloseClick(View v) {
        dismiss();
    }

    public final void startGlowAnimation() {
        Animation rotate = AnimationUtils.loadAnimation(mActivity, R.anim.rotate_anim);
        LinearInterpolator lin = new LinearInterpolator();
        rotate.setInterpolator(lin);
        mBinding.imgGuang.startAnimation(rotate);
    }

    public final void startScaleAnimation(View view) {
        Animation anim = AnimationUtils.loadAnimation(mActivity, R.anim.anim_scale_dialog_tequan);
        LinearInterpolator lin = new LinearInterpolator();
        anim.setInterpolator(lin);
        view.startAnimation(anim);
    }

    public void setBanners(List<CashBannerEntity> banners) {
        // A null or empty list returns at once, so the banner area and the adapter stay as they
        // were.
        if (null == banners || banners.size() <= 0) return;
        // Entries whose opeType is 1 are removed through the iterator. This changes the caller's
        // list in place and avoids the ConcurrentModificationException that removing from the list
        // inside the loop would throw.
        for (Iterator<CashBannerEntity> it = banners.iterator(); it.hasNext(); ) {
            CashBannerEntity bean = it.next();
            if (bean.getOpeType() == 1) {
                it.remove();
            }
        }
        mBinding.llBanner.setVisibility(View.VISIBLE);

        // The adapter is created and attached only on the first non-empty call. Later calls swap
        // its items, so the banner view keeps the same adapter.
        if (null == bannerAdapter) {
            bannerAdapter = new CashBannerAdapter(mActivity, banners);
            mBinding.bannerTequan.setAdapter(bannerAdapter);

        } else {
            bannerAdapter.setItems(banners);
        }
        if (!hasBanners) {
            hasBanners = true;
        }


        // Stopping before starting makes scrolling begin again on the current items, whether or
        // not it was already running.
        mBinding.bannerTequan.stop();
        mBinding.bannerTequan.start();

    }


    @Override
    public void getLayout() {
        mBinding = DialogTequanBinding.inflate(getLayoutInflater());
        this.setContentView(mBinding.getRoot());

    }

    @Override
    public void initLayout(WindowManager.LayoutParams params) {
        params.width = windthPx;
    }

    @Override
    public void initListen() {
        mBinding.imgClose.setOnClickListener(v -> onCloseClick(v));
        mBinding.viewGo.setOnClickListener(v -> onGoClick(v));
    }

    @Override
    public void initUI() {
        // The background keeps a 375:372 ratio against windthPx. With windthPx at 750, the height
        // is 372 * 750 / 375 = 744; multiplying first keeps the integer division exact in that
        // case.
        ScreenUtils.setViewSize((Activity) mActivity, mBinding.llBg, windthPx, 372 * windthPx / 375);
        startGlowAnimation();
        startScaleAnimation(mBinding.viewGo);
    }

    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();

    }

}
