/*
 * Builds the profile tab from MyModel's LiveData. initView creates the task, SDK and earning
 * adapters and binds each model field to its view, and initListener wires the buttons. initData2,
 * onVisible and refreshMy all end in model.setRefreshMode(true). Ad-gated actions take two steps:
 * a click shows a reward ad through AdManager or RewardVideoManager, and the result callback set
 * in initYouLiangHui calls onAdFinished, whose tag picks the claim that MyModel sends. videoTask
 * carries the welfare task between those two steps.
 */
package com.landario.module_project.my;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.lifecycle.ViewModelProvider;

import com.belnelin.common_dear.bean.BannerEntity;
import com.belnelin.common_dear.bean.MyConfigEntity;
import com.belnelin.common_dear.bean.UserEntity;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.cyrilia.module_task.entity.MySDKEntity;
import com.landario.common_conmon.common_router.GotoManager;
import com.landario.module_project.R;
import com.landario.module_project.daka.DaKaEntity;
import com.landario.module_project.my.entity.ConfigHideModuleEntity;
import com.landario.module_project.my.entity.NewWelfareListEntity;

import ad.loader.AdManager;
import app.binding.FragMyBinding;
import app.common.dialog.BaseFragment;
import app.mytask.adapter.MyConfigAdapter;
import app.mytask.adapter.MyGameAdapter;
import app.mytask.adapter.MySdkMultiAdapter;
import app.reward.video.RewardVideoManager;
import app.task.promo.TaskApkDownloader;
import app.ui.ImageLoader;
import app.util.ConfigPrefs;
import app.util.ToastUtils;

import java.util.List;

/**
 * 我的: the user's balance and entries, the notice, new-user welfare, daily attendance, banners,
 * today's gold and videos, the welfare tasks, the SDK/Coral rows and the "worth earning" entries,
 * all loaded by MyModel. 打卡, the welfare tasks that ask for a video and the new-user welfare video
 * play their reward ad first; the claim follows the ad's callback (onAdFinished).
 */
public class MyFragment extends BaseFragment<FragMyBinding> {

    public MyModel model;
    public MyConfigAdapter taskAdapter;
    public MySdkMultiAdapter sdkAdapter;
    public MyGameAdapter earnAdapter;
    /**
     * The welfare task whose reward waits for the page's video (我的页面配置).
     */
    public MyConfigEntity videoTask;

    @Override
    public int getLayoutId() {
        return R.layout.frag_my;
    }

    @Override
    public void bindView(View view, ViewGroup container, Bundle savedInstanceState) {
        // Scoped to this fragment, so the model and its LiveData outlive view recreation; initView
        // dereferences it, and refreshMy checks it for null.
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
        // The adapter gets the fragment's disposables and view lifecycle owner, and both child
        // views of a row are made clickable so onTaskClick can tell the download button from the
        // status button.
        taskAdapter = new MyConfigAdapter(activity, disposables, getViewLifecycleOwner());
        taskAdapter.addChildClickViewIds(R.id.tv_status, R.id.tv_go);
        taskAdapter.setOnItemChildClickListener(this::onTaskClick);
        binding.taskList.setAdapter(taskAdapter);
        sdkAdapter = new MySdkMultiAdapter();
        sdkAdapter.setOnItemClickListener(this::onSdkClick);
        binding.sdkList.setAdapter(sdkAdapter);
        earnAdapter = new MyGameAdapter();
        // An earning entry opens the aim of the item at the tapped position.
        earnAdapter.setOnItemClickListener((adapter, view, position) -> GotoManager.getInstance().toJumpData(activity, earnAdapter.getItem(position).getAim()));
        binding.earnList.setAdapter(earnAdapter);

        model.userInfo.observe(getViewLifecycleOwner(), this::showUser);
        model.accountPrize.observe(getViewLifecycleOwner(), account -> binding.coinText.setText(getString(R.string.my_coin, account.getHulubi())));
        model.notice.observe(getViewLifecycleOwner(), notice -> binding.noticeText.setText(notice.getContent()));
        // The welfare block shows only when signed is exactly TRUE, so a null value hides it, just
        // as false does.
        model.signed.observe(getViewLifecycleOwner(), signed -> binding.welfareLayout.setVisibility(Boolean.TRUE.equals(signed) ? View.VISIBLE : View.GONE));
        model.welfareItem.observe(getViewLifecycleOwner(), this::showWelfareItem);
        model.clockInInfo.observe(getViewLifecycleOwner(), this::showClockIn);
        model.banners.observe(getViewLifecycleOwner(), this::showBanners);
        model.goldVideo.observe(getViewLifecycleOwner(), goldVideo -> {
            binding.goldText.setText(getString(R.string.my_today_gold, goldVideo.getTodayGold()));
            binding.videoText.setText(getString(R.string.my_video_count, goldVideo.getVideoCount(), goldVideo.getVideoLimit()));
        });
        // Each list update replaces the adapter's whole list.
        model.downloadTaskList.observe(getViewLifecycleOwner(), taskAdapter::setList);
        model.sdkList.observe(getViewLifecycleOwner(), sdkAdapter::setList);
        model.earnList.observe(getViewLifecycleOwner(), earnAdapter::setList);
        model.configHideModule.observe(getViewLifecycleOwner(), this::hideModules);
        // The task reward and the clock-in reward both fill the same my_reward toast text with
        // their amount.
        model.rewardAmount.observe(getViewLifecycleOwner(), reward -> ToastUtils.showShortToast(getString(R.string.my_reward, reward)));
        model.clockInReward.observe(getViewLifecycleOwner(), reward -> ToastUtils.showShortToast(getString(R.string.my_reward, reward)));
    }

    @Override
    public void initListener() {
        binding.withdrawButton.setOnClickListener(v -> GotoManager.getInstance().toCashActivity("我的-提现"));
        binding.recordButton.setOnClickListener(v -> GotoManager.getInstance().toCashRecordActivity("我的-提现记录"));
        binding.paymentButton.setOnClickListener(v -> GotoManager.getInstance().toPaymentRecordActivity("我的-打款记录"));
        binding.helpButton.setOnClickListener(v -> GotoManager.getInstance().toHelpActivity());
        binding.welfareButton.setOnClickListener(v -> onWelfareClick());
        binding.dakaButton.setOnClickListener(v -> onDakaClick());
        // Claims with a null argument and shows no ad first, unlike the clock-in, welfare and
        // video-task buttons.
        binding.videoRewardButton.setOnClickListener(v -> model.claimTaskReward(null));
    }

    @Override
    public void initData2() {
        refreshMy();
    }

    /**
     * Sets the page's ad callbacks and loads its ads: 打卡 and 我的页面配置 from 优量汇 (AdManager),
     * whose show falls back to Kuaishou (RewardVideoManager), loaded when 优量汇 has none; 新人福利
     * from Kuaishou.
     */
    @Override
    public void initYouLiangHui() {
        super.initYouLiangHui();
        // A finished AdManager check-in ad goes to onAdFinished with its code; an AdManager error
        // starts loading the RewardVideoManager check-in ad instead.
        AdManager.getInstance().setCheckInCallback(new AdManager.CheckInCallback() {
            @Override
            public void onResult(String code, boolean isHandle, Object data) {
                onAdFinished(code);
            }

            @Override
            public void onError(int code, String msg, String extraInfo) {
                RewardVideoManager.getInstance().loadCheckInAd(activity);
            }
        });
        // The profile-page ad used by video welfare tasks follows the same pattern.
        AdManager.getInstance().setProfileCallback(new AdManager.ProfileCallback() {
            @Override
            public void onResult(String code, boolean isHandle, Object data) {
                onAdFinished(code);
            }

            @Override
            public void onError(int code, String msg, String extraInfo) {
                RewardVideoManager.getInstance().loadProfileAd(activity);
            }
        });
        // RewardVideoManager results arrive as tags and reach the same dispatcher, so a finished
        // video from either manager leads to one claim.
        RewardVideoManager.getInstance().setCheckInCallback((tag, isWatch, obj) -> onAdFinished(tag));
        RewardVideoManager.getInstance().setProfileCallback((tag, isWatch, obj) -> onAdFinished(tag));
        RewardVideoManager.getInstance().setNewUserCallback(new RewardVideoManager.NewUserCallback() {
            @Override
            public void onResult(String tag, boolean isWatch, Object obj) {
                onAdFinished(tag);
            }

            // showNewUserAd then falls back to AdManager, which tells the user
            @Override
            public void onLoadError(int code, String message, String tag) {
            }
        });
        // Loading starts only after every callback is set, because an error from these loads calls
        // onError, which starts the fallback load.
        AdManager.getInstance().loadCheckInAd(activity);
        AdManager.getInstance().loadProfileAd(activity);
        RewardVideoManager.getInstance().loadNewUserAd(activity);
    }

    /**
     * A watched ad's callback: its claim follows.
     */
    public final void onAdFinished(String tag) {
        // Only the listed tags act, and any other tag is ignored; since a String switch calls
        // hashCode on its value, a null tag throws NullPointerException.
        switch (tag) {
            case "打卡优量汇看视频成功回调":
            case "打卡快手看视频成功回调":
                // The two check-in tags, one for each ad manager, send the same clock-in request.
                model.doClockIn(null);
                break;
            case "我的页面配置优量汇看视频成功回调":
            case "我的页面配置快手看视频成功回调":
                // With no video task pending, a finished profile ad claims nothing; clearing
                // videoTask afterwards keeps a second callback from claiming the same task again.
                if (videoTask != null) {
                    model.claimReward(videoTask.getId(), null);
                    videoTask = null;
                }
                break;
            case "新人福利快手看视频成功回调":
                // The new-user welfare video has a single tag, which submits the welfare step.
                model.submitWelfare();
                break;
            default:
                break;
        }
    }

    public void onDakaClick() {
        DaKaEntity daKa = model.clockInInfo.getValue();
        // Does nothing before the clock-in info has loaded or once today is signed; otherwise the
        // check-in ad plays and the clock-in waits for its callback.
        if (daKa != null && !daKa.isTodaySign()) {
            AdManager.getInstance().showCheckInAd(activity);
        }
    }

    /**
     * The day's red packet once its videos are watched (status 1), nothing once it is received
     * (status 2), else the welfare video.
     */
    public void onWelfareClick() {
        NewWelfareListEntity item = model.welfareItem.getValue();
        // A null item, before the model has loaded one, goes to the video branch because item ==
        // null is tested first in the else-if.
        if (item != null && item.getStatus() == 1) {
            model.doSignIn(null);
        } else if (item == null || item.getStatus() != 2) {
            RewardVideoManager.getInstance().showNewUserAd(activity);
        }
    }

    /**
     * A welfare task row: a download row's progress button downloads and installs (and marks the
     * task as started here, so MyModel keeps the installed app's row for its reward); a due reward
     * is received; a video task plays the page's video first; other tasks open their aim.
     */
    public void onTaskClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
        MyConfigEntity task = taskAdapter.getItem(position);
        // The download button is checked before the status, and its view tag is cast to
        // TaskApkDownloader, so the row must have stored one there.
        if (view.getId() == R.id.tv_go) {
            // The key is "myPage" plus the task id; for example, task 7 stores myPage7 = true.
            ConfigPrefs.getInstance().putBoolean2("myPage" + task.getId(), true);
            ((TaskApkDownloader) view.getTag()).onButtonClick();
        } else if (task.getStatus() == 1) {
            // A due reward is claimed directly with no ad; a status other than 0 or 1 does
            // nothing.
            model.claimReward(task.getId(), null);
        } else if (task.getStatus() == 0) {
            if ("video".equals(task.getAim())) {
                // The task is stored before the ad plays, because the ad callback carries only a
                // tag and onAdFinished needs the task id.
                videoTask = task;
                AdManager.getInstance().showProfileAd(activity);
            } else {
                GotoManager.getInstance().toJumpData(activity, task.getAim());
            }
        }
    }

    /**
     * The middle module: 答题赚钱 (id 21) opens the quiz, the Coral row (id 20, or the ad-only row)
     * the Coral task list, the others their jumpData.
     */
    public void onSdkClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
        MySDKEntity entity = sdkAdapter.getItem(position);
        // The view type is checked first, so a row of type 106 opens that task list whatever its
        // id; id 21 is tested only after that.
        if (entity.viewType == 106 || entity.getId() == 20) {
            GotoManager.getInstance().toShanhuActivity("我的-珊瑚");
        } else if (entity.getId() == 21) {
            GotoManager.getInstance().toModuleAnswerDetailActivity("我的-答题赚钱");
        } else {
            GotoManager.getInstance().toJumpData(activity, entity.jumpData);
        }
    }

    public void hideModules(ConfigHideModuleEntity hide) {
        // A flag of 0 shows its list and any other value hides it; for example, hideTabSdk = 1
        // hides the SDK list.
        binding.sdkList.setVisibility(hide.getHideTabSdk() == 0 ? View.VISIBLE : View.GONE);
        binding.earnList.setVisibility(hide.getHideTabAdRecommend() == 0 ? View.VISIBLE : View.GONE);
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
        // model is null until bindView has run, so an earlier call from onVisible does nothing.
        if (model != null) {
            model.setRefreshMode(true);
        }
    }

    public void showUser(UserEntity user) {
        // A null user leaves the name and id views unchanged.
        if (user == null) {
            return;
        }
        binding.nameText.setText(user.nickName);
        binding.idText.setText(getString(R.string.my_user_id, user.userId));
    }

    public void showWelfareItem(NewWelfareListEntity item) {
        // One string holds the day, title and reward, and the button text follows the status codes
        // that onWelfareClick acts on.
        binding.welfareText.setText(getString(R.string.my_welfare_item, item.getDay(), item.getTitle(), item.getReward()));
        binding.welfareButton.setText(item.getStatus() == 1 ? R.string.my_welfare_receive
                : item.getStatus() == 2 ? R.string.my_welfare_received : R.string.my_welfare_video);
    }

    public void showClockIn(DaKaEntity daKa) {
        binding.dakaText.setText(getString(R.string.my_daka_days, daKa.getSignDays()));
        // The button reflects only today's state; onDakaClick reads the same value from the model
        // to decide whether to play the ad.
        binding.dakaButton.setText(daKa.isTodaySign() ? R.string.my_daka_signed : R.string.my_daka_sign);
    }

    public void showBanners(List<BannerEntity> banners) {
        // The banner row is rebuilt on every update, with one full-width image per banner that
        // opens its own jumpData.
        binding.bannerLayout.removeAllViews();
        for (BannerEntity banner : banners) {
            ImageView imageView = new ImageView(activity);
            imageView.setAdjustViewBounds(true);
            ImageLoader.loadUrl(activity, banner.imgSrc, imageView);
            imageView.setOnClickListener(v -> GotoManager.getInstance().toJumpData(activity, banner.jumpData));
            binding.bannerLayout.addView(imageView, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        }
    }
}
