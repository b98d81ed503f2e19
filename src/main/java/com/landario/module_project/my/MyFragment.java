package com.landario.module_project.my;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.lifecycle.ViewModelProvider;

import com.belnelin.common_dear.bean.BannerEntity;
import com.belnelin.common_dear.bean.MyConfigEntity;
import com.belnelin.common_dear.bean.UserEntity;
import com.cyrilia.module_task.entity.MySDKEntity;
import com.landario.common_conmon.common_router.GotoManager;
import com.landario.module_project.R;
import com.landario.module_project.daka.DaKaEntity;
import com.landario.module_project.my.entity.MyEarnAndWithdrawEntity;
import com.landario.module_project.my.entity.NewWelfareListEntity;

import app.binding.FragMyBinding;
import app.binding.ItemMyGameBinding;
import app.binding.MyConfigBindingImpl;
import app.common.core.callback.SuccessCallback;
import app.common.dialog.BaseFragment;
import app.ui.ImageLoader;
import app.util.ToastUtils;

import java.util.List;

/**
 * 我的: the user's balance and entries, the notice, new-user welfare, daily attendance, banners,
 * today's gold and videos, the welfare tasks, the SDK/Coral rows and the "worth earning" entries,
 * all loaded by MyModel.
 */
public class MyFragment extends BaseFragment<FragMyBinding> {

    public MyModel model;

    @Override
    public int getLayoutId() {
        return R.layout.frag_my;
    }

    @Override
    public void bindView(View view, ViewGroup container, Bundle savedInstanceState) {
        model = new ViewModelProvider(this).get(MyModel.class);
    }

    @Override
    public void refreshData() {
    }

    @Override
    public void initToolbar() {
    }

    @Override
    public void initArguments() {
    }

    @Override
    public void initView() {
        model.userInfo.observe(getViewLifecycleOwner(), this::showUser);
        model.accountPrize.observe(getViewLifecycleOwner(), account -> binding.coinText.setText(getString(R.string.my_coin, account.getHulubi())));
        model.notice.observe(getViewLifecycleOwner(), notice -> binding.noticeText.setText(notice.getContent()));
        model.signed.observe(getViewLifecycleOwner(), signed -> binding.welfareLayout.setVisibility(Boolean.TRUE.equals(signed) ? View.VISIBLE : View.GONE));
        model.welfareItem.observe(getViewLifecycleOwner(), this::showWelfareItem);
        model.clockInInfo.observe(getViewLifecycleOwner(), this::showClockIn);
        model.banners.observe(getViewLifecycleOwner(), this::showBanners);
        model.goldVideo.observe(getViewLifecycleOwner(), goldVideo -> {
            binding.goldText.setText(getString(R.string.my_today_gold, goldVideo.getTodayGold()));
            binding.videoText.setText(getString(R.string.my_video_count, goldVideo.getVideoCount(), goldVideo.getVideoLimit()));
        });
        model.downloadTaskList.observe(getViewLifecycleOwner(), this::showTasks);
        model.sdkList.observe(getViewLifecycleOwner(), this::showSdkList);
        model.earnList.observe(getViewLifecycleOwner(), this::showEarnList);
        model.rewardAmount.observe(getViewLifecycleOwner(), reward -> ToastUtils.showShortToast(getString(R.string.my_reward, reward)));
        model.clockInReward.observe(getViewLifecycleOwner(), reward -> ToastUtils.showShortToast(getString(R.string.my_reward, reward)));
    }

    @Override
    public void initListener() {
        binding.withdrawButton.setOnClickListener(v -> GotoManager.getInstance().toCashActivity("我的-提现"));
        binding.recordButton.setOnClickListener(v -> GotoManager.getInstance().toCashRecordActivity("我的-提现记录"));
        binding.paymentButton.setOnClickListener(v -> GotoManager.getInstance().toPaymentRecordActivity("我的-打款记录"));
        binding.helpButton.setOnClickListener(v -> GotoManager.getInstance().toHelpActivity());
        binding.welfareButton.setOnClickListener(v -> model.doSignIn(null));
        binding.dakaButton.setOnClickListener(v -> model.doClockIn(null));
        binding.videoRewardButton.setOnClickListener(v -> model.claimTaskReward(null));
    }

    @Override
    public void initData2() {
        refreshMy();
    }

    /**
     * Called by the tabs page when this tab becomes the selected one.
     */
    public void onVisible() {
        refreshMy();
    }

    /**
     * Reloads every part of the page.
     */
    public void refreshMy() {
        if (model != null) {
            model.setRefreshMode(true);
        }
    }

    public void showUser(UserEntity user) {
        if (user == null) {
            return;
        }
        binding.nameText.setText(user.nickName);
        binding.idText.setText(getString(R.string.my_user_id, user.userId));
    }

    public void showWelfareItem(NewWelfareListEntity item) {
        binding.welfareText.setText(getString(R.string.my_welfare_item, item.getDay(), item.getTitle(), item.getReward()));
    }

    public void showClockIn(DaKaEntity daKa) {
        binding.dakaText.setText(getString(R.string.my_daka_days, daKa.getSignDays()));
        binding.dakaButton.setText(daKa.isTodaySign() ? R.string.my_daka_signed : R.string.my_daka_sign);
    }

    public void showBanners(List<BannerEntity> banners) {
        binding.bannerLayout.removeAllViews();
        for (BannerEntity banner : banners) {
            ImageView imageView = new ImageView(activity);
            imageView.setAdjustViewBounds(true);
            ImageLoader.loadUrl(activity, banner.imgSrc, imageView);
            imageView.setOnClickListener(v -> GotoManager.getInstance().toJumpData(activity, banner.jumpData));
            binding.bannerLayout.addView(imageView, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        }
    }

    /**
     * One item_my_config row per welfare task; its button receives the task's reward (the server
     * refuses what is not due) until the task is done (status 2).
     */
    public void showTasks(List<MyConfigEntity> tasks) {
        binding.taskLayout.removeAllViews();
        LayoutInflater inflater = LayoutInflater.from(activity);
        for (MyConfigEntity task : tasks) {
            View row = inflater.inflate(R.layout.item_my_config, binding.taskLayout, false);
            MyConfigBindingImpl rowBinding = new MyConfigBindingImpl(null, row);
            rowBinding.setConfig(task);
            rowBinding.executePendingBindings();
            rowBinding.statusView.setText(task.getTitle());
            if (task.getStatus() == 2) {
                rowBinding.goButton.setText("已完成");
            } else if (task.getStatus() == 1) {
                rowBinding.goButton.setText("领奖励");
            } else {
                rowBinding.goButton.setText(task.getButtonName());
            }
            rowBinding.goButton.setOnClickListener(v -> {
                if (task.getStatus() != 2) {
                    model.claimReward(task.getId(), new SuccessCallback() {
                        @Override
                        public void onSuccess() {
                        }

                        @Override
                        public void onFailure(String msg, int code) {
                        }
                    });
                }
            });
            binding.taskLayout.addView(row);
        }
    }

    /**
     * The SDK entries of the middle module; the Coral ad row (view type 106) opens the Coral task
     * list.
     */
    public void showSdkList(List<MySDKEntity> list) {
        binding.sdkLayout.removeAllViews();
        for (MySDKEntity entity : list) {
            TextView row = new TextView(activity);
            row.setPadding(0, 20, 0, 20);
            if (entity.viewType == 106 && entity.getCoralAD() != null) {
                row.setText(entity.getCoralAD().getTitle());
                row.setOnClickListener(v -> GotoManager.getInstance().toShanhuActivity("我的-珊瑚"));
            } else {
                row.setText(entity.getTitle());
            }
            binding.sdkLayout.addView(row);
        }
    }

    public void showEarnList(List<MyEarnAndWithdrawEntity> list) {
        binding.earnLayout.removeAllViews();
        LayoutInflater inflater = LayoutInflater.from(activity);
        for (MyEarnAndWithdrawEntity entity : list) {
            View item = inflater.inflate(R.layout.item_my_game, binding.earnLayout, false);
            ItemMyGameBinding itemBinding = new ItemMyGameBinding(null, item);
            itemBinding.setEarnAndWithdraw(entity);
            itemBinding.executePendingBindings();
            item.setOnClickListener(v -> GotoManager.getInstance().toJumpData(activity, entity.getAim()));
            binding.earnLayout.addView(item);
        }
    }
}
