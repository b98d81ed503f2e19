/*
 * Lists the user's gold bubbles in a row and lets each one be claimed with a tap. refreshData and
 * onVisible both call refreshBubble, which sends the request only once the view exists and the
 * user is logged in; showBubbles then rebuilds the row. A tap disables that bubble and sends its
 * id. On success the bubble is removed; on failure it is enabled again. The empty text shows
 * whenever the row ends up with no bubbles.
 */
package com.landario.module_project.bubble;

import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.belnelin.common_dear.BaseApplication;
import com.belnelin.common_dear.bean.BaseEntity;
import com.landario.common_conmon.commomn_http.observer.BaseObserver;
import com.landario.module_project.R;

import app.binding.FragBubbleBinding;
import app.common.dialog.BaseFragment;
import app.goldcoin.api.GoldCoinRepository;
import app.util.ScreenUtils;
import app.util.ToastUtils;

import java.util.List;

/**
 * 金币气泡: the gold bubbles the user has earned; tapping one claims its coins.
 */
public class BubbleFragment extends BaseFragment<FragBubbleBinding> {

    @Override
    public int getLayoutId() {
        return R.layout.frag_bubble;
    }

    @Override
    public void bindView(View view, ViewGroup container, Bundle savedInstanceState) {
    }

    @Override
    public void refreshData() {
        refreshBubble();
    }

    @Override
    public void initToolbar() {
    }

    @Override
    public void initArguments() {
    }

    @Override
    public void initView() {
    }

    @Override
    public void initListener() {
    }

    @Override
    public void initData2() {
    }

    /**
     * Called by the tabs page when this tab becomes the selected one.
     */
    public void onVisible() {
        refreshBubble();
    }

    /**
     * Loads the bubbles; only for a logged-in user and once the view exists.
     */
    public void refreshBubble() {
        // Returning early avoids touching a null binding, and a logged-out user gets no request,
        // so the row keeps what it showed.
        if (!viewCreated || binding == null || !BaseApplication.getInstance().isLoggedIn()) {
            return;
        }
        GoldCoinRepository.getInstance().requestGoldBubbles(new BaseObserver<List<BubbleEntity>>(disposables) {
            @Override
            public void onSuccess(List<BubbleEntity> data, String msg) {
                showBubbles(data);
            }

            @Override
            public void onFailed(String msg, int code) {
                ToastUtils.showShortToast(msg);
            }

            @Override
            public void onFinish() {
            }
        });
    }

    public void showBubbles(List<BubbleEntity> bubbles) {
        // The row is cleared first, so each refresh replaces the bubbles rather than adding to
        // them, and a null or empty list shows only the empty text.
        binding.bubbleLayout.removeAllViews();
        if (bubbles == null || bubbles.isEmpty()) {
            binding.emptyText.setVisibility(View.VISIBLE);
            return;
        }
        binding.emptyText.setVisibility(View.GONE);
        // Each bubble is a 64 dp square with 8 dp side margins, so it takes 80 dp of row width.
        int size = ScreenUtils.dpToPx(activity, 64);
        for (BubbleEntity bubble : bubbles) {
            TextView bubbleView = new TextView(activity);
            bubbleView.setGravity(Gravity.CENTER);
            bubbleView.setBackgroundResource(R.drawable.bubble_gold);
            bubbleView.setText(getString(R.string.bubble_gold, bubble.getGold()));
            bubbleView.setTextColor(getResources().getColor(R.color.white));
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(size, size);
            params.leftMargin = params.rightMargin = ScreenUtils.dpToPx(activity, 8);
            // The lambda captures this bubble's entity and view, so the claim sends the right id
            // and removes the right view.
            bubbleView.setOnClickListener(v -> claimBubble(bubble, v));
            binding.bubbleLayout.addView(bubbleView, params);
        }
    }

    /**
     * Claims one bubble: the server credits its coins; the bubble leaves the row.
     */
    public void claimBubble(BubbleEntity bubble, View bubbleView) {
        // Disabling the view at once stops a second tap from sending the same claim while the
        // request is pending.
        bubbleView.setEnabled(false);
        GoldCoinRepository.getInstance().clickGoldBubble(bubble.getId(), new BaseObserver<BaseEntity>(disposables) {
            @Override
            public void onSuccess(BaseEntity data, String msg) {
                ToastUtils.showShortToast(msg);
                binding.bubbleLayout.removeView(bubbleView);
                // Once the last bubble is removed, the empty text shows again without a reload.
                if (binding.bubbleLayout.getChildCount() == 0) {
                    binding.emptyText.setVisibility(View.VISIBLE);
                }
            }

            @Override
            public void onFailed(String msg, int code) {
                bubbleView.setEnabled(true);
                ToastUtils.showShortToast(msg);
            }

            @Override
            public void onFinish() {
            }
        });
    }
}
