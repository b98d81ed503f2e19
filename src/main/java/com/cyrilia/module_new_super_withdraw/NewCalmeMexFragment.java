/*
 * Drives a five-step cash-withdrawal screen. It observes LiveData from NewCalmeMexViewModel and
 * renders the day grid, the countdown clock, the banners and the task list, and it routes each
 * task tap to ad playback, another activity or a reward claim. Fields such as canWithdraw,
 * useCoralAd and pendingTask are set while rendering or tapping and read later by the click,
 * back-key and bind-phone paths. Counters in ConfigPrefs (ad failures, per-step video views,
 * dialog-shown dates) persist across visits and feed both rendering and task handling. Every
 * handler dereferences viewModel, so initToolbar must run before any of them.
 */
package com.cyrilia.module_new_super_withdraw;

import android.annotation.SuppressLint;
import android.content.DialogInterface;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;

import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.cyrilia.module_new_super_withdraw.entity.NSWAllEntity;
import com.cyrilia.module_new_super_withdraw.entity.NSWDayEntity;
import com.cyrilia.module_new_super_withdraw.entity.NSWGetRewardEntity;
import com.cyrilia.module_new_super_withdraw.entity.NSWTaskEntity;
import com.landario.common_ad.shanhu.ad_v3.CoralDownload;
import com.landario.common_conmon.common_router.GotoManager;
import com.landario.common_conmon.conmon_request.utils.BusinessUtil;
import com.landario.common_conmon.conmon_request.utils.CommonConfigUtil;
import com.tz.sdk.coral.ad.CoralAD;
import com.belnelin.common_dear.bean.BindPhoneEntity;
import com.belnelin.common_dear.bean.LanternHasEntity;

import app.task.ad.callback.AdLoadCallback;
import ad.loader.AdManager;
import app.reward.video.RewardVideoManager;
import app.common.dialog.BaseFragment;
import app.common.base.callback.BindPhoneCallback;
import app.common.callback.DialogCallback;
import app.common.callback.DialogCallback2;
import app.ui.dialog.MessageDialog;
import app.events.TitleEvent;
import app.ui.DialogPresenter;
import app.util.ConfigPrefs;
import app.util.DateUtils;
import app.util.Logger;
import app.util.AppUtils;
import app.util.ScreenUtils;
import app.util.StringUtils;
import app.util.ToastUtils;
import app.login.ShanYanLoginHelper;
import calmemex.task.CashBannerAdapter;
import calmemex.task.NswDayAdapter;
import calmemex.task.NswTaskAdapter;
import app.databinding.withdraw.NewCalmeMexBinding;
import app.dialog.withdraw.CoinConfirmDialog;
import app.dialog.withdraw.CountdownAvatarDialog;
import app.dialog.withdraw.CountdownDialog;
import app.dialog.withdraw.ImageDialog;
import app.dialog.withdraw.RichTextDialog;
import app.dialog.withdraw.VerifyCodeDialog;
import com.chuanglan.shanyan_sdk.OneKeyLoginManager;
import com.hjq.permissions.OnPermissionCallback;
import com.hjq.permissions.XXPermissions;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Each dialog is created lazily, shown only while the activity is alive, and its field is cleared
 * when it is dismissed.
 */
public class NewCalmeMexFragment extends BaseFragment<NewCalmeMexBinding> {

    /**
     * Assigned only in initToolbar; every observer, click handler and callback below reads it
     * without a null check.
     */
    public NewCalmeMexViewModel viewModel;

    /**
     * Dialog fields are non-null only while their dialog exists. Each show method reuses a
     * non-null instance, and its dismiss listener sets the field back to null so the next call
     * builds a fresh dialog.
     */
    public MessageDialog messageDialog;
    public RichTextDialog richTextDialog;
    public CountdownAvatarDialog countdownAvatarDialog;

    public NswDayAdapter dayAdapter;
    /**
     * At most one timer runs: startCountDown cancels any previous one before creating the next,
     * and onDestroyView cancels it so ticks stop writing to a released binding.
     */
    public CountDownTimer countDownTimer;
    public CashBannerAdapter bannerAdapter;
    public NswTaskAdapter taskAdapter;

    public CoinConfirmDialog coinConfirmDialog;
    public VerifyCodeDialog tomorrowDialog;
    public CountdownDialog countdownDialog;

    /**是否可以提现*/
    public boolean canWithdraw = false;
    /**
     * Cached after the first successful config fetch; while it is blank, each rule tap fetches it
     * again.
     */
    public String ruleUrl;
    public DialogPresenter permissionHelper;
    public ImageDialog howToDoDialog;
    /**
     * Cached like ruleUrl, but fetched under the "newActivityHowToDo" config key.
     */
    public String howToDoUrl;

    public ShanYanLoginHelper bindPhoneHelper;
    /**
     * The task whose button was tapped while its status was 0. The permission and bind-phone steps
     * are asynchronous, and they claim this task's reward through viewModel.getReward once they
     * finish.
     */
    public NSWTaskEntity pendingTask;
    /**
     * Set when the user accepts the permission rationale dialog. onResume consumes it once,
     * rechecking permissions after the user returns from system settings.
     */
    public boolean needPermissionRecheck;

    /**
     * Recomputed in every renderData. When true, banners and the lantern check are loaded and task
     * type 2 starts its download without the failure counting.
     */
    public boolean useCoralAd = false;

    @Override
    public void initToolbar() {
        viewModel = new ViewModelProvider(this).get(NewCalmeMexViewModel.class);
        binding.setViewModel(viewModel);
        binding.setLifecycleOwner(this);
        // Registers the view model for this fragment's lifecycle events; onDestroy removes it
        // again.
        getLifecycle().addObserver(viewModel);
        viewModel.init();
    }

    @Override
    public void initListener() {
        binding.titleBar.setBackOnClick(this::onBackClick);
        binding.tvWithdraw.setOnClickListener(this::onWithdrawClick);
        binding.tvRule.setOnClickListener(this::onRuleClick);
        // The label passed here is the same text getAfterJumpLoginEvent matches, so a TitleEvent
        // carrying it re-opens the lantern activity.
        binding.ivLantern.setOnClickListener(v -> GotoManager.getInstance().toLanternActivity("新人5天超级提现--88灯笼活动"));
    }

    private void onBackClick(View view) {
        handleBack();
    }

    private void onWithdrawClick(View view) {
        // Withdrawal goes through loadData(true) and only when canWithdraw is true. Otherwise a
        // toast asks the user to finish the listed tasks first.
        if (canWithdraw) {
            viewModel.loadData(true);
        } else {
            ToastUtils.showShortToast("请先完成以上提现哦～");
        }
    }

    private void onRuleClick(View view) {
        // On the first tap the rule text is fetched under "newActivityRule". The loading indicator
        // shown here is hidden again in onRuleUrlLoaded.
        if (StringUtils.isBlank(ruleUrl)) {
            viewModel.loading.setValue(true);
            CommonConfigUtil.getInstance().getConfigByKeyData(new String[]{"newActivityRule"}, disposables, this::onRuleUrlLoaded);
        } else {
            showRichTextDialog(ruleUrl);
        }
    }

    @Override
    public void initArguments() {
        // Each LiveData drives one handler. Observing with the fragment as owner stops delivery
        // once the fragment is destroyed.
        viewModel.loading.observe(this, this::onLoadingChanged);
        viewModel.refreshing.observe(this, this::onRefreshChanged);
        viewModel.allData.observe(this, this::renderData);
        viewModel.bannerList.observe(this, this::onBannersChanged);
        viewModel.showAllTasks.observe(this, this::updateTaskList);
        viewModel.reloadEvent.observe(this, this::onReloadRequested);
        viewModel.rewardResult.observe(this, this::onRewardMessage);
        viewModel.lanternResult.observe(this, this::onLanternChanged);
    }

    private void onLoadingChanged(Boolean isLoading) {
        if (isLoading) {
            showLoading();
        } else {
            hideLoading();
        }
    }

    private void onRefreshChanged(Boolean isLoading) {
        // Only the false edge is handled: the user's pull gesture starts the swipe spinner, and
        // this stops it when the refresh ends.
        if (!isLoading) {
            binding.swipeRefresh.setRefreshing(false);
        }
    }

    private void onBannersChanged(List banners) {
        // A non-empty list shows the banner row and starts auto-scroll. A null or empty list hides
        // the row and stops scrolling, so no scroll runs on a hidden view.
        if (banners != null && banners.size() > 0) {
            binding.rvBanner.setVisibility(View.VISIBLE);
            bannerAdapter.replaceBanners(banners);
            binding.rvBanner.startAutoScroll();
        } else {
            binding.rvBanner.setVisibility(View.GONE);
            binding.rvBanner.stopAutoScroll();
        }
    }

    private void onReloadRequested(Boolean ignored) {
        // The emitted value is ignored; any emission shows the loading indicator and reloads.
        viewModel.loading.setValue(true);
        viewModel.reloadData();
    }

    private void onRewardMessage(NSWGetRewardEntity rewardEntity) {
        // The server message is shown when present, and the data is always reloaded afterwards so
        // task statuses reflect the claim.
        if (rewardEntity != null) {
            showMessageDialog(rewardEntity.message);
        }
        viewModel.reloadData();
    }

    private void onLanternChanged(LanternHasEntity hasLantern) {
        // A non-null result only starts a config fetch for "babaBanner". The lantern image becomes
        // visible in onBannerUrlLoaded, and only if that fetch returns a non-blank URL.
        if (hasLantern != null) {
            CommonConfigUtil.getInstance().getConfigByKeyData(new String[]{"babaBanner"}, disposables, this::onBannerUrlLoaded);
        } else {
            // INVISIBLE rather than GONE keeps the lantern's measured space in the layout.
            binding.ivLantern.setVisibility(View.INVISIBLE);
        }
    }

    private void onBannerUrlLoaded(List<String> list) {
        // Only the first entry is used. A null or empty list, or a blank first URL, leaves the
        // lantern hidden.
        if (list != null && list.size() > 0) {
            String bannerUrl = list.get(0);
            if (StringUtils.isNotBlank(bannerUrl)) {
                binding.setBannerUrl(bannerUrl);
                binding.ivLantern.setVisibility(View.VISIBLE);
            } else {
                binding.ivLantern.setVisibility(View.INVISIBLE);
            }
        } else {
            binding.ivLantern.setVisibility(View.INVISIBLE);
        }
    }

    public final void initAdapters() {
        dayAdapter = new NswDayAdapter();
        // A five-column grid, so each row of the day list holds five day records.
        binding.rvDays.setLayoutManager(new GridLayoutManager(activity, 5));
        binding.rvDays.setAdapter(dayAdapter);

        binding.rvBanner.setLayoutManager(new LinearLayoutManager(activity, LinearLayoutManager.HORIZONTAL, false));
        bannerAdapter = new CashBannerAdapter(activity);
        binding.rvBanner.setAdapter(bannerAdapter);

        binding.rvTasks.setLayoutManager(new LinearLayoutManager(activity));
        taskAdapter = new NswTaskAdapter();
        binding.rvTasks.setAdapter(taskAdapter);

        // Only child views registered here reach onTaskItemChildClick; a new clickable view needs
        // its id added.
        taskAdapter.addChildClickViewIds(R.id.fl_bg, R.id.tv_btn, R.id.fl_one, R.id.ll_how);
        taskAdapter.setOnItemChildClickListener(this::onTaskItemChildClick);
    }

    private void onTaskItemChildClick(BaseQuickAdapter adapter, View view, int position) {
        // tv_btn and fl_bg act on the task's status. Status 0 means claimable: the task is stored
        // in pendingTask, then the permission and bind-phone steps run before getReward. Status -1
        // starts the task by its taskType. Any other status opens the cash record or the task's
        // destination.
        NSWTaskEntity entity = (NSWTaskEntity) adapter.getData().get(position);
        if (entity == null) {
            return;
        }
        if (view.getId() == R.id.tv_btn || view.getId() == R.id.fl_bg) {
            if (entity.status == 0) {
                pendingTask = entity;
                checkPermissionAndBind();
            } else if (entity.status == -1) {
                // Example: taskType 2, status -1, stepNo 1, useCoralAd false, modelId 1 and a
                // stored failure count of 4. The toast and reload run instead of a download.
                switch (entity.taskType) {
                    case 1:
                        // Only playback starts here. The per-step video count rises in the
                        // withdraw callback registered in initYouLiangHui.
                        RewardVideoManager.getInstance().showWithdrawAd(activity);
                        break;
                    case 2:
                        // When no data is loaded yet, a type-2 tap does nothing.
                        if (viewModel.allData.getValue() != null) {
                            if (viewModel.allData.getValue().stepNo == 1) {
                                if (useCoralAd) {
                                    new CoralDownload(activity, "新人5天超级提现:" + entity.num, 103, null).start();
                                } else {
                                    if (entity.modelId == 1) {
                                        // Failure counter kept in ConfigPrefs. It is reset to 0 in
                                        // initView and whenever an ad becomes ready. Counts 0 to 3
                                        // still try the ad, and 4 or more skips it; renderData
                                        // also turns useCoralAd on once the count reaches 4.
                                        int i = ConfigPrefs.getInstance().getInt("com.belnelin.ttqwsp_new_super_withdraw_shanhu_get_failed_times", 0);
                                        if (i >= 4) {
                                            ToastUtils.showShortToast("活动太火爆了，请稍后再试！已为你提前解锁其他提现～");
                                            viewModel.reloadData();
                                        } else {
                                            new CoralDownload(activity, "新人5天超级提现:" + entity.num, 103, new AdLoadCallback() {
                                                @Override
                                                public void onAdReady(CoralAD ad) {
                                                    ConfigPrefs.getInstance().putInt2("com.belnelin.ttqwsp_new_super_withdraw_shanhu_get_failed_times", 0);
                                                }

                                                @Override
                                                public void onAdFailed() {
                                                    ToastUtils.showShortToast("参与人数太多了，请稍后再试～");
                                                    // Read, increment, write on each failure. For
                                                    // example, the fourth failure stores 4, so the next
                                                    // tap takes the four-failure branch above.
                                                    int j = ConfigPrefs.getInstance().getInt("com.belnelin.ttqwsp_new_super_withdraw_shanhu_get_failed_times", 0);
                                                    j++;
                                                    ConfigPrefs.getInstance().putInt2("com.belnelin.ttqwsp_new_super_withdraw_shanhu_get_failed_times", j);
                                                }
                                            }).start();
                                        }
                                    } else {
                                        new CoralDownload(activity, "新人5天超级提现:" + entity.num, 103, null).start();
                                    }
                                }
                            } else {
                                new CoralDownload(activity, "新人5天超级提现:" + entity.num, 103, null).start();
                            }
                        }
                        break;
                    case 3:
                        GotoManager.getInstance().toMoKuSDK(activity, "新人五天超级提现--蘑菇");
                        break;
                    case 4:
                        GotoManager.getInstance()
                                .toDouDouFunActivity(activity, "新人五天超级提现--豆豆趣玩");
                        break;
                    case 5:
                        GotoManager.getInstance().toTaskDialogActivity(activity);
                        break;
                }
            } else {
                // Statuses other than 0 and -1 land here. Types 1 and 2 open the cash record, and
                // types 3 to 5 open the same destinations as in the -1 branch.
                switch (entity.taskType) {
                    case 1:
                    case 2:
                        GotoManager.getInstance().toCashRecordActivity("新人五天超级提现--提现记录");
                        break;
                    case 3:
                        GotoManager.getInstance().toMoKuSDK(activity, "新人五天超级提现--蘑菇");
                        break;
                    case 4:
                        GotoManager.getInstance()
                                .toDouDouFunActivity(activity, "新人五天超级提现--豆豆趣玩");
                        break;
                    case 5:
                        GotoManager.getInstance().toTaskDialogActivity(activity);
                        break;
                }
            }
        } else if (view.getId() == R.id.fl_one) {
            // Opens the task dialog. Only a callback value of 1 sets the persisted task_go flag;
            // the cast expects the dialog to pass an Integer.
            GotoManager.getInstance().toTaskDialogActivity(activity, new DialogCallback() {
                @Override
                public void callYes(Object obj) {
                    if ((Integer) obj == 1) {
                        ConfigPrefs.getInstance().putBoolean2("com.belnelin.ttqwsp_new_super_withdraw_task_go", true);
                    }
                }

                @Override
                public void callNo(Object obj) {
                }
            });
        } else if (view.getId() == R.id.ll_how) {
            // Same caching pattern as the rule button: the first tap fetches "newActivityHowToDo"
            // and later taps reuse howToDoUrl.
            if (StringUtils.isBlank(howToDoUrl)) {
                viewModel.loading.setValue(true);
                CommonConfigUtil.getInstance()
                        .getConfigByKeyData(new String[]{"newActivityHowToDo"}, disposables, this::onHowToDoUrlLoaded);
            } else {
                showHowToDoDialog(howToDoUrl);
            }
        }
    }

    public final void updateTaskList(boolean useCoral) {
        // Fed by the showAllTasks observer. With true, every task record is shown, and an empty or
        // null list leaves the adapter unchanged. With false, only modelId 1 and 2 are kept; for
        // example, modelIds [1, 2, 3] show the first two. renderData's own non-Coral path keeps
        // only modelId 1, so whichever call runs last decides the list.
        if (viewModel.allData.getValue() != null) {
            List<NSWTaskEntity> list;
            if (useCoral) {
                if (viewModel.allData.getValue().taskRecords != null && viewModel.allData.getValue().taskRecords.size() > 0) {
                    taskAdapter.setList(viewModel.allData.getValue().taskRecords);
                }
            } else if (viewModel.allData.getValue().taskRecords != null) {
                list = new ArrayList<>();
                for (int i = 0; i < viewModel.allData.getValue().taskRecords.size(); i++) {
                    if (viewModel.allData.getValue().taskRecords.get(i).modelId == 1
                            || viewModel.allData.getValue().taskRecords.get(i).modelId == 2) {
                        list.add(viewModel.allData.getValue().taskRecords.get(i));
                    }
                }
                taskAdapter.setList(list);
            }
        }
    }

    public final void showMessageDialog(String msg) {
        // The message is applied only when the dialog is built. A call made while a dialog still
        // exists reuses it with its original text.
        if (messageDialog == null) {
            messageDialog = new MessageDialog(activity, msg, new DialogCallback() {
                @Override
                public void callYes(Object obj) {
                }

                @Override
                public void callNo(Object obj) {
                }
            });
        }
        // Skips showing onto a finishing or destroyed activity's window, and skips a second show
        // of a dialog that is already visible.
        if (!activity.isFinishing() && !activity.isDestroyed() && !messageDialog.isShowing()) {
            messageDialog.show();
        }
        // Set after show; the dismiss listener clears the field so the next call rebuilds the
        // dialog.
        messageDialog.setOnDismissListener(this::onMessageDialogDismiss);
    }

    private void onMessageDialogDismiss(DialogInterface dialogInterface) {
        messageDialog = null;
    }

    public final void showCountdownDialog(float restCash, long expireMilliSecond) {
        if (countdownDialog == null) {
            // callNo with value 1 closes the whole activity. Other values only close the dialog.
            countdownDialog = new CountdownDialog(activity, restCash, expireMilliSecond, new DialogCallback() {
                @Override
                public void callYes(Object obj) {
                }

                @Override
                public void callNo(Object obj) {
                    if ((Integer) obj == 1) {
                        activity.finish();
                    }
                }
            });
        }
        // Today's date is stored only when the dialog is actually shown. handleBack compares it
        // with today to show this leave dialog at most once per day.
        if (!activity.isFinishing() && !activity.isDestroyed() && !countdownDialog.isShowing()) {
            countdownDialog.show();
            String today = DateUtils.formatYMD(System.currentTimeMillis());
            ConfigPrefs.getInstance().putString2("com.belnelin.ttqwsp_new_super_withdraw_is_leave_dialog_show", today);
        }
        countdownDialog.setOnDismissListener(this::onCountdownDismiss);
    }

    private void onCountdownDismiss(DialogInterface dialogInterface) {
        countdownDialog = null;
    }

    public final void showTomorrowDialog(float restStepReward) {
        if (tomorrowDialog == null) {
            // Shown from handleBack when today's step is withdrawable but the last step is not
            // reached yet. Here too, callNo with 1 finishes the activity.
            tomorrowDialog = new VerifyCodeDialog(activity, restStepReward, new DialogCallback() {
                @Override
                public void callYes(Object obj) {
                }

                @Override
                public void callNo(Object obj) {
                    if ((Integer) obj == 1) {
                        activity.finish();
                    }
                }
            });
        }
        if (!activity.isFinishing() && !activity.isDestroyed() && !tomorrowDialog.isShowing()) {
            tomorrowDialog.show();
            String today = DateUtils.formatYMD(System.currentTimeMillis());
            // Stored under a separate key from the leave-dialog date; handleBack reads only the
            // leave-dialog date.
            ConfigPrefs.getInstance().putString2("com.belnelin.ttqwsp_new_super_withdraw_is_tomorrow_dialog_show", today);
        }
        tomorrowDialog.setOnDismissListener(this::onTomorrowDismiss);
    }

    private void onTomorrowDismiss(DialogInterface dialogInterface) {
        tomorrowDialog = null;
    }

    public final void showCoinConfirmDialog(int expireAddHour) {
        if (coinConfirmDialog == null) {
            // callYes with value 1 asks the view model to extend the expiry by the offered hours.
            // Other values do nothing.
            coinConfirmDialog = new CoinConfirmDialog(activity, expireAddHour, new DialogCallback() {
                @Override
                public void callYes(Object obj) {
                    if (1 == (Integer) obj) {
                        viewModel.addExpireHour();
                    }
                }

                @Override
                public void callNo(Object obj) {
                }
            });
        }
        if (!activity.isFinishing() && !activity.isDestroyed() && !coinConfirmDialog.isShowing()) {
            coinConfirmDialog.show();
        }
        coinConfirmDialog.setOnDismissListener(this::onCoinConfirmDismiss);
    }

    private void onCoinConfirmDismiss(DialogInterface dialogInterface) {
        coinConfirmDialog = null;
    }

    /**
     * 渲染数据
     */
    public final void renderData(NSWAllEntity entity) {
        // Null data leaves the screen as it is.
        if (entity == null) {
            return;
        }
        // stepRecords is indexed with stepNo - 1, so stepNo counts from 1; for example, stepNo 3
        // reads the third record. The matching record is also flagged isToday for the day adapter.
        if (entity.stepRecords != null && entity.stepRecords.size() > 0) {
            for (NSWDayEntity day : entity.stepRecords) {
                if (day.stepNo == entity.stepNo) {
                    day.isToday = true;
                }
            }
            dayAdapter.setList(entity.stepRecords);
            // Positive remaining time starts the ticking clock. Otherwise the clock shows zeros,
            // and if today's record still has status 0 the coin dialog offers to add expireAddHour
            // hours.
            if (entity.expireMilliSecond > 0) {
                startCountDown(entity.expireMilliSecond);
            } else {
                binding.setHour("00");
                binding.setMinute("00");
                binding.setSecond("00");
                binding.setMillisecond("0");
                if (entity.stepRecords.get(entity.stepNo - 1).status == 0) {
                    showCoinConfirmDialog(entity.expireAddHour);
                }
            }
            // Server flag: shows the avatar dialog with today's totalReward and the remaining
            // time.
            if (entity.popOpenWin) {
                showCountdownAvatarDialog(entity.stepRecords.get(entity.stepNo - 1).totalReward, entity.expireMilliSecond);
            }
            // Status 1 on today's record marks the step withdrawable. This one flag drives the
            // withdraw button, the back handling and the panel switch below.
            canWithdraw = entity.stepRecords.get(entity.stepNo - 1).status == 1;
            // Only step 1 can use the restricted list. There, useCoralAd is false only while
            // today's record is not withdrawable and fewer than 4 ad failures are stored; for
            // example, status 0 with 2 failures gives false. Any later step always gives true.
            if (entity.stepNo == 1) {
                if (canWithdraw) {
                    useCoralAd = true;
                } else {
                    int i = ConfigPrefs.getInstance().getInt("com.belnelin.ttqwsp_new_super_withdraw_shanhu_get_failed_times", 0);
                    if (i >= 4) {
                        useCoralAd = true;
                    } else {
                        useCoralAd = false;
                    }
                }
            } else {
                useCoralAd = true;
            }
            // The "done" panel replaces the countdown only when the step is withdrawable and its
            // time has already run out.
            if (canWithdraw && entity.expireMilliSecond <= 0) {
                binding.llCountdown.setVisibility(View.GONE);
                binding.llDone.setVisibility(View.VISIBLE);
            } else {
                binding.llCountdown.setVisibility(View.VISIBLE);
                binding.llDone.setVisibility(View.GONE);
            }
        }

        // This part runs even when stepRecords is empty. In that case useCoralAd keeps its value
        // from the previous render.
        if (entity.taskRecords != null && entity.taskRecords.size() > 0) {
            List<NSWTaskEntity> list;
            if (entity.stepNo == 1) {
                for (int i = 0; i < entity.taskRecords.size(); i++) {
                    // On step 1, type-5 tasks get viewType 111 before the list reaches the
                    // adapter.
                    if (entity.taskRecords.get(i).taskType == 5) {
                        entity.taskRecords.get(i).viewType = 111;
                    }
                }
            }

            // Video tasks that the server has not marked done (status != 1) take their progress
            // from the local count for this step; the stepNo suffix on the key keeps each day's
            // count separate. With num 3, a count of 3 gives status 0 (claimable), and a count of
            // 2 gives status -1 with doneNum 2.
            for (int i = 0; i < entity.taskRecords.size(); i++) {
                if (entity.taskRecords.get(i).taskType == 1) {
                    if (entity.taskRecords.get(i).status != 1) {
                        int videoCountT = ConfigPrefs.getInstance().getInt("com.belnelin.ttqwsp_new_super_withdraw_video_count" + entity.stepNo, 0);
                        entity.taskRecords.get(i).doneNum = videoCountT;
                        if (videoCountT >= entity.taskRecords.get(i).num) {
                            entity.taskRecords.get(i).status = 0;
                        } else {
                            entity.taskRecords.get(i).status = -1;
                        }
                    }
                }
            }

            // This branch does not set the task list; updateTaskList fills it through the
            // showAllTasks observer. The withdraw button is hidden, and banners and the lantern
            // are requested.
            if (useCoralAd) {
                viewModel.loadBanners();
                binding.tvWithdraw.setVisibility(View.GONE);
                viewModel.checkLantern();
            } else {
                // Restricted mode: only modelId 1 tasks are listed, and the withdraw button is
                // shown.
                list = new ArrayList<>();
                for (int i = 0; i < entity.taskRecords.size(); i++) {
                    if (entity.taskRecords.get(i).modelId == 1) {
                        list.add(entity.taskRecords.get(i));
                    }
                }
                taskAdapter.setList(list);
                binding.tvWithdraw.setVisibility(View.VISIBLE);
            }
        }
    }

    /**
     * Any running timer is cancelled first, so repeated renders never leave two timers writing the
     * clock.
     */
    public final void startCountDown(long millisInFuture) {
        if (countDownTimer != null) {
            countDownTimer.cancel();
            countDownTimer = null;
        }
        // The 100 ms interval matches the single tenths digit shown. Each tick splits the
        // formatted time on ':' and applies it only when at least four parts come back.
        countDownTimer = new CountDownTimer(millisInFuture, 100) {
            @SuppressLint("SetTextI18n")
            @Override
            public void onTick(long millisUntilFinished) {
                String timeSt = DateUtils.formatHmsMillis(millisUntilFinished);
                String[] split = timeSt.split(":");
                if (split.length >= 4) {
                    binding.setHour(split[0]);
                    binding.setMinute(split[1]);
                    binding.setSecond(split[2]);
                    binding.setMillisecond(split[3]);
                }
            }

            @SuppressLint("SetTextI18n")
            @Override
            public void onFinish() {
                binding.setHour("00");
                binding.setMinute("00");
                binding.setSecond("00");
                binding.setMillisecond("0");
                // When time runs out the clock is zeroed and data is reloaded, so the expired
                // state (coin dialog or done panel) is rendered.
                viewModel.loadData(true);
            }
        };
        countDownTimer.start();
    }

    private void onRuleUrlLoaded(List<String> list) {
        // Loading is hidden whatever the result. A null or empty result leaves ruleUrl blank, so
        // the next tap fetches again.
        viewModel.loading.setValue(false);
        if (list != null && list.size() > 0) {
            ruleUrl = list.get(0);
            showRichTextDialog(ruleUrl);
        }
    }

    public final void checkPermissionAndBind() {
        // With both permissions granted, phone info is prefetched and the bind check starts at
        // once, without waiting for the prefetch.
        if (XXPermissions.isGranted(activity, "android.permission.MANAGE_EXTERNAL_STORAGE", "android.permission.READ_PHONE_STATE")) {
            OneKeyLoginManager.getInstance().getPhoneInfo((code, result) -> {
                // The prefetch result's inner code and description are stored in ConfigPrefs; it
                // is only logged here.
                ConfigPrefs.getInstance().putInt2("com.belnelin.ttqwsp_shanyan_other_error_code", AppUtils.getInstance().getInnerCode(result));
                ConfigPrefs.getInstance().putString2("com.belnelin.ttqwsp_shanyan_other_error_msg", AppUtils.getInstance().getInnerDesc(result));
                Logger.debug("闪验短信预取号", "预取号： code==" + code + "   result==" + result);
            });
            checkBindPhone();
        } else {
            XXPermissions checker = XXPermissions.with(activity);
            checker.permission("android.permission.MANAGE_EXTERNAL_STORAGE", "android.permission.READ_PHONE_STATE");
            checker.request(new OnPermissionCallback() {
                @Override
                public void onGranted(List<String> permissionsGranted, boolean isAllGranted) {
                    // A partial grant (isAllGranted false) does nothing; the task is not claimed.
                    if (isAllGranted) {
                        OneKeyLoginManager.getInstance().getPhoneInfo((code, result) -> {
                            ConfigPrefs.getInstance().putInt2("com.belnelin.ttqwsp_shanyan_other_error_code", AppUtils.getInstance().getInnerCode(result));
                            ConfigPrefs.getInstance().putString2("com.belnelin.ttqwsp_shanyan_other_error_msg", AppUtils.getInstance().getInnerDesc(result));
                            Logger.debug("闪验短信预取号", "预取号： code==" + code + "   result==" + result);
                        });
                        ToastUtils.showShortToast("获取权限成功");
                        checkBindPhone();
                    }
                }

                @Override
                public void onDenied(List<String> permissionsDenied, boolean quick) {
                    // Denial shows the rationale dialog only if permissionHelper exists. Yes sets
                    // needPermissionRecheck so onResume retries; No shows a toast explaining that
                    // withdrawal needs the permissions.
                    if (permissionHelper != null) {
                        permissionHelper.showDialogWithCallback(permissionsDenied, new DialogCallback2() {
                            @Override
                            public void callNo(Object obj) {
                                ToastUtils.showShortToast("请在【设置-应用管理-权限管理】中允许滑鸭权限，否则无法提现哦～");
                            }

                            @Override
                            public void callYes(Object object) {
                                needPermissionRecheck = true;
                            }
                        });
                    }
                }
            });
        }
    }

    public final void checkBindPhone() {
        // Each outcome that completes ends in getReward for pendingTask when it is set: directly
        // when no binding is needed or when the check fails, and through the login callback when
        // binding is needed.
        BusinessUtil.getInstance().hasBindPhone(activity, batteryStatusText, batteryLevel, accelX, accelY, accelZ, disposables, new BindPhoneCallback() {
            // Used as the login completion callback; its arguments are ignored.
            private void refreshTaskStatus(int code, String result, String client) {
                if (pendingTask != null) {
                    viewModel.getReward(pendingTask.modelId, pendingTask.taskType);
                }
            }

            @Override
            public void onFailed() {
                // A failed check clears the sp_is_shanyan flag, then still claims the reward.
                ConfigPrefs.getInstance().putBoolean2("sp_is_shanyan", false);
                if (pendingTask != null) {
                    viewModel.getReward(pendingTask.modelId, pendingTask.taskType);
                }
            }

            @Override
            public void onResult(BindPhoneEntity bindPhoneEntity) {
                if (bindPhoneEntity.needBindPhone) {
                    // The login helper is created once and reused for later binds during this
                    // fragment's life.
                    if (bindPhoneHelper == null) {
                        bindPhoneHelper = new ShanYanLoginHelper(activity, "提现页面闪验", disposables);
                    }
                    bindPhoneHelper.startLogin(this::refreshTaskStatus);
                } else {
                    if (pendingTask != null) {
                        viewModel.getReward(pendingTask.modelId, pendingTask.taskType);
                    }
                }
            }
        });
    }

    private void onHowToDoUrlLoaded(List<String> list) {
        // Same handling as onRuleUrlLoaded, but it fills howToDoUrl.
        viewModel.loading.setValue(false);
        if (list != null && list.size() > 0) {
            howToDoUrl = list.get(0);
            showHowToDoDialog(howToDoUrl);
        }
    }

    public final void showHowToDoDialog(String imgUrl) {
        // Same lazy-build, guarded-show, clear-on-dismiss pattern as showMessageDialog; a reused
        // instance keeps its first image URL.
        if (howToDoDialog == null) {
            howToDoDialog = new ImageDialog(activity, imgUrl, new DialogCallback() {
                @Override
                public void callYes(Object obj) {
                }

                @Override
                public void callNo(Object obj) {
                }
            });
        }
        if (!activity.isFinishing() && !activity.isDestroyed() && !howToDoDialog.isShowing()) {
            howToDoDialog.show();
        }
        howToDoDialog.setOnDismissListener(this::onHowToDoDismiss);
    }

    private void onHowToDoDismiss(DialogInterface dialogInterface) {
        howToDoDialog = null;
    }

    public final void showRichTextDialog(String content) {
        if (richTextDialog == null) {
            // A reused instance keeps the content it was first built with.
            richTextDialog = new RichTextDialog(activity, content, new DialogCallback() {
                @Override
                public void callYes(Object obj) {
                }

                @Override
                public void callNo(Object obj) {
                }
            });
        }
        if (!activity.isFinishing() && !activity.isDestroyed() && !richTextDialog.isShowing()) {
            richTextDialog.show();
        }
        richTextDialog.setOnDismissListener(this::onRichTextDismiss);
    }

    private void onRichTextDismiss(DialogInterface dialogInterface) {
        richTextDialog = null;
    }

    public final void showCountdownAvatarDialog(int num, long milliSecond) {
        if (countdownAvatarDialog == null) {
            // Built with today's totalReward and the remaining milliseconds, taken from
            // renderData.
            countdownAvatarDialog = new CountdownAvatarDialog(activity, num, milliSecond, new DialogCallback() {
                @Override
                public void callYes(Object obj) {
                }

                @Override
                public void callNo(Object obj) {
                }
            });
        }
        if (!activity.isFinishing() && !activity.isDestroyed() && !countdownAvatarDialog.isShowing()) {
            countdownAvatarDialog.show();
        }
        countdownAvatarDialog.setOnDismissListener(this::onCountdownAvatarDismiss);
    }

    private void onCountdownAvatarDismiss(DialogInterface dialogInterface) {
        countdownAvatarDialog = null;
    }

    @Override
    public void initView() {
        // Resetting here means the four-failure limit counts only failures since the view was last
        // built.
        ConfigPrefs.getInstance().putInt2("com.belnelin.ttqwsp_new_super_withdraw_shanhu_get_failed_times", 0);

        registerSensor();

        permissionHelper = new DialogPresenter(activity);

        binding.titleBar.setTransStyle();
        binding.titleBar.setColorAlpha(true, 0);
        // Heights keep fixed aspect ratios. On a 1080 px wide screen, the top background is
        // 1080*306/375 = 881 px and the main background 1080*506/375 = 1457 px; multiplying before
        // dividing keeps integer precision.
        ScreenUtils.setViewSize(activity, binding.ivTopBg, screenWidth, screenWidth * 306 / 375);
        ScreenUtils.setViewSize(activity, binding.ivBg, screenWidth, screenWidth * 506 / 375);
        // The lantern is 20 dp narrower than the screen, at a 355:71 ratio; for example, 1020 px
        // wide gives 204 px high.
        int lanternWidth = screenWidth - ScreenUtils.dp2px(activity, 20);
        ScreenUtils.setViewSize(activity, binding.ivLantern, lanternWidth, lanternWidth * 71 / 355);

        // renderData and updateTaskList dereference these adapters, so they must exist before data
        // arrives.
        initAdapters();
    }

    @Override
    public void initData2() {

    }

    @Override
    public void bindView(View view, ViewGroup viewGroup, Bundle bundle) {

    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_new_super_withdraw;
    }

    @Override
    public void refreshData() {

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Undoes the observer registration made in initToolbar.
        getLifecycle().removeObserver(viewModel);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Stops ticks that would otherwise write to a binding whose views are gone.
        if (countDownTimer != null) {
            countDownTimer.cancel();
            countDownTimer = null;
        }
    }

    /**
     * 处理返回事件
     */
    public void handleBack() {
        // No data means the screen closes. A withdrawable step below 5 shows the tomorrow dialog,
        // and step 5 or above closes. A step that is not withdrawable shows the leave dialog
        // unless it was already shown today; for example, a stored date equal to today closes at
        // once, and a blank date shows it.
        if (viewModel.allData.getValue() != null) {
            if (canWithdraw) {
                if (viewModel.allData.getValue().stepNo < 5) {
                    showTomorrowDialog(viewModel.allData.getValue().restStepReward);
                } else {
                    activity.finish();
                }
            } else {
                String today = DateUtils.formatYMD(System.currentTimeMillis());
                String lastShowDay = ConfigPrefs.getInstance().getString("com.belnelin.ttqwsp_new_super_withdraw_is_leave_dialog_show");
                if (StringUtils.isNotBlank(lastShowDay)) {
                    if (!lastShowDay.equals(today)) {
                        showCountdownDialog(viewModel.allData.getValue().restCash, viewModel.allData.getValue().expireMilliSecond);
                    } else {
                        activity.finish();
                    }
                } else {
                    showCountdownDialog(viewModel.allData.getValue().restCash, viewModel.allData.getValue().expireMilliSecond);
                }
            }
        } else {
            activity.finish();
        }
    }

    private boolean onKey(View v, int keyCode, KeyEvent event) {
        // Only the DOWN event of the back key is consumed. Returning true stops the default back
        // handling so handleBack decides; other keys return false.
        if (event.getAction() == KeyEvent.ACTION_DOWN) {
            //点击返回按钮，同点击返回键操作
            if (keyCode == KeyEvent.KEYCODE_BACK) {
                handleBack();
                return true;
            }
        }
        return false;
    }

    @Override
    public void onResume() {
        super.onResume();
        // The flag is cleared before the recheck, so each accepted rationale triggers exactly one
        // retry.
        if (needPermissionRecheck) {
            needPermissionRecheck = false;
            if (XXPermissions.isGranted(activity, "android.permission.MANAGE_EXTERNAL_STORAGE", "android.permission.READ_PHONE_STATE")) {
                OneKeyLoginManager.getInstance().getPhoneInfo((code, result) -> {
                    ConfigPrefs.getInstance().putInt2("com.belnelin.ttqwsp_shanyan_other_error_code", AppUtils.getInstance().getInnerCode(result));
                    ConfigPrefs.getInstance().putString2("com.belnelin.ttqwsp_shanyan_other_error_msg", AppUtils.getInstance().getInnerDesc(result));
                    Logger.debug("闪验短信预取号", "预取号： code==" + code + "   result==" + result);
                });
                checkBindPhone();
            } else {
                ToastUtils.showShortToast("请在【设置-应用管理-权限管理】中允许滑鸭权限，否则无法提现哦～");
            }
        }
        // 刷新下状态
        viewModel.loadData(true);
        // The root view must be focusable and focused for its key listener to receive the back
        // key.
        getView().setFocusableInTouchMode(true);
        getView().requestFocus();
        getView().setOnKeyListener(this::onKey);
    }

    @Override
    public void initYouLiangHui() {
        super.initYouLiangHui();
        // Each successful video with the matching tag adds one to this step's stored count;
        // renderData turns that count into the video task's status.
        RewardVideoManager.getInstance().setWithdrawCallback(new RewardVideoManager.WithdrawCallback() {
            @Override
            public void onResult(String rit, boolean isTaskLimit, Object object) {
                if ("新人5天超级提现快手看视频成功回调".equals(rit)) {
                    if (viewModel.allData.getValue() != null) {
                        int videoCount = ConfigPrefs.getInstance()
                                .getInt("com.belnelin.ttqwsp_new_super_withdraw_video_count" + viewModel.allData.getValue().stepNo, 0);
                        videoCount++;
                        ConfigPrefs.getInstance().putInt2("com.belnelin.ttqwsp_new_super_withdraw_video_count" + viewModel.allData.getValue().stepNo, videoCount);
                    }
                }
            }

            @Override
            public void onLoadError(int i, String str, String adkey) {
                if ("新人5天超级提现快手视频加载失败".equals(adkey)) {
                    // The fallback callback is registered only for the matching load-error key and
                    // counts fallback views into the same per-step key.
                    AdManager.getInstance().setNewbieCallback(new AdManager.NewbieCallback() {
                        @Override
                        public void onResult(String rit, boolean isTaskLimit, Object extra) {
                            if ("新人5天超级提现优量汇看视频成功回调".equals(rit)) {
                                if (viewModel.allData.getValue() != null) {
                                    int videoCount = ConfigPrefs.getInstance()
                                            .getInt("com.belnelin.ttqwsp_new_super_withdraw_video_count" + viewModel.allData.getValue().stepNo, 0);
                                    videoCount++;
                                    ConfigPrefs.getInstance().putInt2("com.belnelin.ttqwsp_new_super_withdraw_video_count" + viewModel.allData.getValue().stepNo, videoCount);
                                }
                            }
                        }
                    });
                }
                // The fallback ad loads on every load error, whether or not its callback was
                // registered above.
                AdManager.getInstance().loadNewbieAd(activity);
            }
        });
        // Preloads the withdraw ad so a later type-1 task tap can play it.
        RewardVideoManager.getInstance().loadWithdrawAd(activity);

    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void getAfterJumpLoginEvent(TitleEvent event) {
        if (event != null) {
            if ("新人五天超级提现--蘑菇".equals(event.text)) {
                GotoManager.getInstance().toMoKuSDK(activity, "新人五天超级提现--蘑菇");
            } else if ("新人五天超级提现--豆豆趣玩".equals(event.text)) {
                GotoManager.getInstance().toDouDouFunActivity(activity, "新人五天超级提现--豆豆趣玩");
            } else if ("新人5天超级提现--88灯笼活动".equals(event.text)) {
                GotoManager.getInstance().toLanternActivity("新人5天超级提现--88灯笼活动");
            } else if ("新人五天超级提现--提现记录".equals(event.text)) {
                GotoManager.getInstance().toCashRecordActivity("新人五天超级提现--提现记录");
            }
        }
    }

}
