/*
 * Hosts the main bottom-tab screen. Each tab click, login return or EventBus event ends in
 * selectTab, which swaps the fragment shown in R.id.frag, updates tab highlighting, logs an
 * analytics event when the tab changes and may request the lantern popup. On resume it also runs a
 * chain of popups in a fixed order: version check, invite-code dialog, new-withdraw popup,
 * one-time game-tab guide, then the lantern popup. isDialogShowing is the shared flag that keeps
 * these steps from overlapping. currentTab and the persisted game-tab flag together decide what
 * index 2 means, and the game tab can be inserted at runtime, which moves the last tab from index
 * 2 to 3.
 */
package com.landario.module_project.main;

import android.annotation.SuppressLint;
import android.content.DialogInterface;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.annotation.NonNull;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.cyrilia.module_new_super_withdraw.entity.NSWIsShowDialog;
import com.landario.common_conmon.commomn_http.observer.BaseObserver;
import com.landario.common_conmon.common_router.GotoManager;
import com.landario.common_conmon.conmon_request.http.CommonRequestUtil;
import com.landario.module_lantern.entity.LanternNextDialogEntity;
import com.landario.module_project.R;
import com.landario.module_project.bubble.BubbleFragment;
import com.landario.module_project.my.MyFragment;
import com.belnelin.common_dear.BaseApplication;
import com.belnelin.common_dear.base.BaseActivity;
import com.belnelin.common_dear.bean.VersionEntity;

import app.common.callback.DialogCallback;
import app.base.common.callback.TaskGuideCallback;
import app.events.EmptyEvent;
import app.events.ProgressEvent;
import app.events.TitleEvent;
import app.ui.AnalyticsReporter;
import app.util.ConfigPrefs;
import app.util.DateUtils;
import app.util.DeviceInfo;
import app.util.Logger;
import app.util.ScreenUtils;
import app.task.tab.TaskFragment;
import task.guide.TaskGuideHelper;
import app.withdraw.api.WithdrawRepository;
import app.dialog.withdraw.WithdrawPopupDialog;
import app.guide.builder.GuideController;
import lantern.dialog.LanternNextDialog;
import lantern.network.LanternRepository;
import app.module.project.binding.TabsBinding;
import app.dialog2.ConfirmDialog;
import app.dialog2.InviteDialog;
import update.dialog.UpdateDialog;
import app.ks.fragment.KsVideoFragment;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Root screen of the app, reached through the router path. The fragments list is home (0), bubble
 * (1), an optional game tab (2) and "my" (always last). With the game tab, "my" is at 3; without
 * it, "my" is at 2. The "com.belnelin.ttqwsp_tab_game_iashow" flag decides which meaning index 2 has
 * everywhere below.
 */
@Route(path = "/tabs/activity")
public class TabsActivity extends BaseActivity<TabsBinding>{
    public boolean isLanternLoading;
    /**
     * Filled from the intent extra by the generated injector. It is set to false when the invite
     * dialog is confirmed or when checkInviteCode skips the invite step.
     */
    @Autowired(name = "com.dravibex.huaya.key_login_is_new")
    public boolean isNewUser;//是否是新用户
    /**
     * Starts at -1, so the first selectTab call always counts as a change and logs its analytics
     * event. selectTab compares against it before overwriting it.
     */
    public int currentTab = -1;
    public MyFragment myFragment;
    public KsVideoFragment homeFragment;
    public BubbleFragment bubbleFragment;
    public TaskFragment gameFragment;
    /**
     * Overwritten from ScreenUtils.getInviteCode in checkInviteCode. The invite dialog is only
     * offered while the value still equals this initial 10000.
     */
    public int inviteCode = 10000;

    /**
     * Shared busy flag for the popup chain. It is set while a popup or its request is in flight,
     * and it is checked by onResume and by the invite and lantern show methods so that popups
     * don't stack.
     */
    public boolean isDialogShowing;
    /**
     * Each dialog field is built lazily on first show and set back to null by its dismiss
     * listener, so the next show builds a new dialog with fresh arguments.
     */
    public UpdateDialog versionDialog;
    public InviteDialog inviteDialog;
    public LanternNextDialog lanternDialog;
    public WithdrawPopupDialog withdrawDialog;
    public ConfirmDialog exitDialog;

    @Override
    public int getLayoutId() {
        return R.layout.activity_tabs;
    }

    @Override
    public void initVariables() {

    }

    @Override
    public void initRequest() {
        registerSensor();

        fragments = new ArrayList<>();
        homeFragment = new KsVideoFragment();
        bubbleFragment = new BubbleFragment();
        fragments.add(homeFragment);
        fragments.add(bubbleFragment);

        if (ConfigPrefs.getInstance().getBoolean("com.belnelin.ttqwsp_tab_game_iashow", false)) {
            addGameTab();
        }

        myFragment = new MyFragment();
        fragments.add(myFragment);

        // Both branches select index 2. With the game tab the list has 4 entries (4 - 2 = 2, the
        // game tab); without it there are 3 entries (3 - 1 = 2, the my tab). showDialog is false,
        // so no lantern request is made here.
        if (ConfigPrefs.getInstance().getBoolean("com.belnelin.ttqwsp_tab_game_iashow", false)) {
            selectTab(fragments.size() - 2, false);
        } else {
            selectTab(fragments.size() - 1, false);
        }
    }

    public final void addGameTab() {
        // The null check stops a second call, such as one from addTaskFragEvent, from inserting a
        // duplicate. Inserting at 2 moves myFragment from index 2 to 3.
        if (gameFragment == null) {
            binding.gameTab.setVisibility(View.VISIBLE);
            gameFragment = new TaskFragment();
            fragments.add(2, gameFragment);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void addTaskFragEvent(EmptyEvent emptyEvent) {
        // The flag is stored first so that every later index-2 check in selectTab and in the
        // listeners already treats 2 as the game tab.
        ConfigPrefs.getInstance().putBoolean2("com.belnelin.ttqwsp_tab_game_iashow", true);
        // If the my tab was showing at index 2 before the game tab existed, it sits at 3 after the
        // insert, so currentTab follows it. This check must run before addGameTab sets
        // gameFragment.
        if (gameFragment == null && currentTab == 2) {
            currentTab = 3;
        }
        addGameTab();
        Logger.debug("打印首页frag个数===", "" + fragments.size());
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void getAfterJumpLoginEvent(TitleEvent titleEvent) {
        if (titleEvent == null) {
            return;
        }

        // The texts match the labels that initListener passes to toLoginActivity, so the tab that
        // needed login can be selected from here. showDialog is false on every branch.
        if ("导航栏-钱包点击".equals(titleEvent.text)) {
            // The wallet (my) tab is at 3 with the game tab and at 2 without it.
            if (ConfigPrefs.getInstance().getBoolean("com.belnelin.ttqwsp_tab_game_iashow", false)) {
                selectTab(3, false);
            } else {
                selectTab(2, false);
            }
        } else if ("导航栏-气泡点击".equals(titleEvent.text)) {
            selectTab(1, false);
        } else if ("导航栏-游戏点击".equals(titleEvent.text)) {
            selectTab(2, false);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void getTabsEvent(ProgressEvent progressEvent) {
        // progress is a logical tab number. 2 means the game tab if it is enabled and falls back
        // to the last tab (my) otherwise; 3 always maps to the last tab; any other value changes
        // no tab.
        switch (progressEvent.progress) {
            case 0: {
                selectTab(0, true);
                break;
            }
            case 1: {
                selectTab(1, true);
                break;
            }
            case 2: {
                if (ConfigPrefs.getInstance().getBoolean("com.belnelin.ttqwsp_tab_game_iashow", false)) {
                    selectTab(2, true);
                } else {
                    selectTab(fragments.size() - 1, true);
                }
                break;
            }
            case 3: {
                selectTab(fragments.size() - 1, true);
                break;
            }
            default:
                break;
        }
        // This runs for any progress value, including values that selected no tab.
        if (progressEvent.flagged) {
            GotoManager.getInstance().toTaskDialogActivity(activity);
        }
    }

    @Override
    public void initView() {

    }

    @Override
    public void initData() {

    }

    @Override
    public void initListener() {
        // Home needs no login. The other three tabs send a logged-out user to login with a label
        // that getAfterJumpLoginEvent can match.
        binding.homeTab.setOnClickListener(view -> selectTab(0, true));

        binding.bubbleTab.setOnClickListener(view -> {
            if (!BaseApplication.getInstance().isLoggedIn()) {
                GotoManager.getInstance().toLoginActivity("导航栏-气泡点击");
            } else {
                selectTab(1, true);
            }
        });

        binding.gameTab.setOnClickListener(view -> {
            if (!BaseApplication.getInstance().isLoggedIn()) {
                GotoManager.getInstance().toLoginActivity("导航栏-游戏点击");
            } else {
                selectTab(2, true);
            }
        });

        binding.myTab.setOnClickListener(view -> {
            if (!BaseApplication.getInstance().isLoggedIn()) {
                GotoManager.getInstance().toLoginActivity("导航栏-钱包点击");
            } else {
                // Uses the same index rule as the wallet branch of getAfterJumpLoginEvent, but
                // with showDialog true so the lantern popup may be requested.
                int index = 2;
                if (ConfigPrefs.getInstance().getBoolean("com.belnelin.ttqwsp_tab_game_iashow", false)) {
                    index = 3;
                }
                selectTab(index, true);
            }
        });
    }

    @Override
    public void onBackPressed() {
        // Back from a non-home tab returns to home instead of leaving, and it is ignored while
        // wrapper holds the guide controller set in showNextDialog. Only on home does back open
        // the exit dialog.
        if (currentTab != 0) {
            if (wrapper == null) {
                // currentTab is set to 0 before the click, so if the click reaches selectTab(0,
                // ...) the index already equals currentTab and no home analytics event is logged.
                currentTab = 0;
                binding.tabBar.getChildAt(0).performClick();
            }
        } else {
            showExitDialog();
        }
    }

    @Override
    public void initCustom() {

    }

    /**
     * Nothing is written to outState and the superclass is not called, so the Activity's default
     * state saving does not run. The lint warning for the missing super call is suppressed.
     */
    @SuppressLint("MissingSuperCall")
    @Override
    public void onSaveInstanceState(@NonNull Bundle outState) {
    }

    @Override
    public void onResume() {
        super.onResume();

        // The popup chain is restarted on every resume unless a step is still flagged as showing.
        // checkVersionUpdate itself limits how often the network request is made.
        if (!isDialogShowing) {
            checkVersionUpdate();
        }

        // Fragments are only refreshed once their views exist and the user is logged in.
        if (myFragment != null && myFragment.viewCreated && BaseApplication.getInstance().isLoggedIn()) {
            myFragment.refreshMy();
        }

        if (bubbleFragment != null && bubbleFragment.viewCreated && BaseApplication.getInstance().isLoggedIn()) {
            bubbleFragment.refreshBubble();
        }

        if (gameFragment != null && gameFragment.viewCreated && (BaseApplication.getInstance().isLoggedIn())) {
            gameFragment.refreshChild();
        }
    }

    public final void resetTabSelection() {
        binding.homeTab.setSelected(false);
        binding.bubbleTab.setSelected(false);
        binding.gameTab.setSelected(false);
        binding.myTab.setSelected(false);
    }

    /**
     * Index 2 means the game tab when the persisted flag is set and the my tab otherwise; 3 is
     * always the my tab. Analytics events and the fragments' visible callbacks fire only when
     * index differs from the previous currentTab. showDialog matters only in the game and my
     * branches, where it requests the lantern popup.
     */
    public final void selectTab(int index, boolean showDialog) {
        resetTabSelection();

        // The background is reset to white each time because only the home branch switches it to
        // black.
        binding.tabBar.setBackgroundColor(getResources().getColor(R.color.white));
        if (index == 0) {
            // 首页
            String event;
            if (index != currentTab) {
                event = "um_home_video";
                Logger.debug("首页友盟统计点击==", "好兔视频");
                AnalyticsReporter.logEvent(activity, event);
            }

            binding.tabBar.setBackgroundColor(getResources().getColor(R.color.black));
            binding.homeTab.setSelected(true);
            binding.bottomBar.setVisibility(View.GONE);
            switchFragment(index, R.id.frag);
            if (homeFragment != null && homeFragment.viewCreated) {
            }
        } else if (index == 1) {
            // 金币 气泡
            String event;
            if (index != currentTab) {
                event = "um_home_gold_coin";
                Logger.debug("首页友盟统计点击==", "金币");
                AnalyticsReporter.logEvent(activity, event);
            }

            binding.bubbleTab.setSelected(true);
            binding.bottomBar.setVisibility(View.VISIBLE);

            switchFragment(index, R.id.frag);
            if (bubbleFragment != null && bubbleFragment.viewCreated) {
                if (index != currentTab) {
                    bubbleFragment.onVisible();
                }
            }
        } else if (index == 2) {
            // 游戏
            binding.bottomBar.setVisibility(View.VISIBLE);
            if (ConfigPrefs.getInstance().getBoolean("com.belnelin.ttqwsp_tab_game_iashow", false)) {
                binding.gameTab.setSelected(true);
                String event;
                switchFragment(index, R.id.frag);
                if (index != currentTab) {
                    event = "um_home_tab_select";
                    Logger.debug("首页友盟统计点击==", "游戏");
                    AnalyticsReporter.logEvent(activity, event);
                    if (gameFragment != null && gameFragment.viewCreated) {
                        gameFragment.onUserVisible();
                    }
                }
                currentTab = index;
                if (showDialog) {
                    requestLanternDialog();
                }
            } else {
                // 我
                String event;
                if (index != currentTab) {
                    event = "um_home_my";
                    Logger.debug("首页友盟统计点击==", "我的");
                    AnalyticsReporter.logEvent(activity, event);
                }
                binding.myTab.setSelected(true);
                switchFragment(index, R.id.frag);

                if (myFragment != null && myFragment.viewCreated) {
                    if (index != currentTab) {
                        myFragment.onVisible();
                    }
                }
                currentTab = index;
                if (showDialog) {
                    requestLanternDialog();
                }
            }

        } else if (index == 3) {
            // 我
            String event;
            if (index != currentTab) {
                event = "um_home_my";
                Logger.debug("首页友盟统计点击==", "我的");
                AnalyticsReporter.logEvent(activity, event);
            }
            binding.bottomBar.setVisibility(View.VISIBLE);
            binding.myTab.setSelected(true);
            switchFragment(index, R.id.frag);

            if (myFragment != null && myFragment.viewCreated) {
                if (index != currentTab) {
                    myFragment.onVisible();
                }
            }

            currentTab = index;
            if (showDialog) {
                requestLanternDialog();
            }
        }
        // This final assignment covers the home and bubble branches and any index outside 0 to 3.
        // For those outside indexes, only the selection reset and the white background were
        // applied.
        currentTab = index;
    }

    public final void showInviteDialog(int inviteCode) {
        // Another popup step is active, so this call is dropped rather than queued.
        if (isDialogShowing) {
            return;
        }

        if (inviteDialog == null) {
            // inviteCode is captured only when the dialog is built. Because the dismiss listener
            // nulls inviteDialog, a later call builds the dialog again with the current code.
            inviteDialog = new InviteDialog(activity, inviteCode, new DialogCallback() {
                @Override
                public void callYes(Object o) {
                    isNewUser = false;
                    isDialogShowing = false;
                    requestNswDialog();
                }

                @Override
                public void callNo(Object o) {
                }
            });
        }
        if (!activity.isFinishing() && !inviteDialog.isShowing()) {
            Logger.debug("首页弹框逻辑====", "绑定邀请码dialog展示");
            isDialogShowing = true;
            inviteDialog.show();
        }
        // The listener is set even when the dialog was not shown. Its dismiss only drops the
        // reference and leaves clearing isDialogShowing to callYes.
        inviteDialog.setOnDismissListener(this::onInviteDialogDismiss);
    }

    public final void showLanternNextDialog(LanternNextDialogEntity lanternNextDialogEntity) {
        if (isDialogShowing) return;

        // The entity is bound at construction. A later entity reaches a new dialog only after
        // onLanternDialogDismiss clears lanternDialog.
        if (lanternDialog == null) {
            lanternDialog = new LanternNextDialog(activity, lanternNextDialogEntity, new DialogCallback() {
                @Override
                public void callYes(Object o) {

                }

                @Override
                public void callNo(Object o) {

                }
            });
        }

        if (!activity.isFinishing() && !lanternDialog.isShowing()) {
            Logger.debug("首页弹框逻辑====", "88灯笼首页弹框点亮灯笼弹出");
            isDialogShowing = true;
            lanternDialog.show();
        }
        lanternDialog.setOnDismissListener(this::onLanternDialogDismiss);
    }

    public final void requestLanternDialog() {
        Logger.debug("首页弹框逻辑====", "88灯笼首页弹框去获取数据");
        // Marks the chain busy during the request, so onResume doesn't start the version check and
        // the other show methods return early.
        isDialogShowing = true;
        LanternRepository.getInstance().flushLantern(new BaseObserver<LanternNextDialogEntity>(disposables) {
            @Override
            public void onFinish() {
                isLanternLoading = false;
            }

            @Override
            public void onSuccess(LanternNextDialogEntity lanternNextDialogEntity, String desc) {
                // The flag is cleared before showLanternNextDialog is called, because that method
                // would otherwise return at its own isDialogShowing check.
                isDialogShowing = false;
                if (lanternNextDialogEntity != null) {
                    Logger.debug("首页弹框逻辑====", "88灯笼首页弹框数据获取到了");
                    // The popup shows only when hasActivity is true, done is false and hasNew is
                    // true. Any other combination only logs.
                    if (lanternNextDialogEntity.isHasActivity()) {
                        if (!lanternNextDialogEntity.isDone()) {
                            Logger.debug("首页弹框逻辑====", "88灯笼首页弹框数据获取到了没有完成");
                            if (lanternNextDialogEntity.isHasNew()) {
                                Logger.debug("首页弹框逻辑====", "88灯笼首页弹框数据获取到了没有完成有新的灯笼点亮");
                                showLanternNextDialog(lanternNextDialogEntity);
                            }
                        } else {
                            Logger.debug("首页弹框逻辑====", "88灯笼已经领取了");
                        }
                    } else {
                        Logger.debug("首页弹框逻辑====", "88灯笼没有开启");
                    }
                }
            }

            @Override
            public void onFailed(String desc, int code) {
                isDialogShowing = false;
            }
        });
    }

    public final void requestNswDialog() {
        Logger.debug("打印初始化==111=", "" + (myFragment != null && myFragment.viewCreated));
        WithdrawRepository.getInstance().haveNewActivityPop(new BaseObserver<NSWIsShowDialog>(disposables) {
            @Override
            public void onSuccess(NSWIsShowDialog nswIsShowDialog, String desc) {
                // When pop is true, the one-time withdraw popup is offered, and it hands over to
                // showNextDialog when closed or skipped. When pop is false or the request fails,
                // control goes straight to showNextDialog.
                if (nswIsShowDialog.pop) {
                    showWithdrawDialogOrNext();
                } else {
                    showNextDialog();
                }
            }

            @Override
            public void onFailed(String desc, int code) {
                showNextDialog();
            }

            @Override
            public void onFinish() {

            }
        });
    }

    public final void checkVersionUpdate() {
        Logger.debug("首页弹框逻辑====", "请求版本更新数据");
        // The stored string is the formatted time of the last check. A request is made only when
        // the current formatted time differs from it, and the new value is stored before the
        // request, so a failed request is not retried for the same value.
        String localDate = ConfigPrefs.getInstance().getString("account_version_check");
        String nowDate = DateUtils.formatDateTimeMinute(System.currentTimeMillis());
        if (TextUtils.isEmpty(localDate) || !nowDate.equals(localDate)) {
            ConfigPrefs.getInstance().putString2("account_version_check", nowDate);
            isDialogShowing = true;
            CommonRequestUtil.getInstance().getVersion(new BaseObserver<List<VersionEntity>>(disposables) {
                @Override
                public void onSuccess(List<VersionEntity> versionEntities, String desc) {
                    // An update is offered only when the server's first entry has a higher code
                    // than the installed version, for example 12 against 11. An empty list, a null
                    // entry or an equal code such as 11 against 11 goes on to the invite step.
                    if (versionEntities == null || versionEntities.size() <= 0 || versionEntities.get(0) == null || versionEntities.get(0).getCode() <= ScreenUtils.getVersionCode(activity)) {
                        checkInviteCode();
                    } else {
                        Logger.debug("首页弹框逻辑====", "有请求到版本更新数据");

                        showVersionDialog(versionEntities.get(0));
                    }
                }

                @Override
                public void onFailed(String desc, int code) {
                    checkInviteCode();
                }

                @Override
                public void onFinish() {
                }
            });
        } else {
            checkInviteCode();
        }
    }

    public final void checkInviteCode() {
        Logger.debug("首页邀请码更新失败===", "首页邀请码更新失败");
        String channelId = DeviceInfo.getChannelId(activity);
        // Posted to the decor view, so the rest runs later from the main thread's message queue.
        // isDialogShowing is only cleared inside the posted block.
        getWindow().getDecorView().post(() -> {
            isDialogShowing = false;
            inviteCode = ScreenUtils.getInviteCode(activity);
            Logger.debug("首页邀请码===", "==" + inviteCode);
            Logger.debug("首页邀请码渠道===", "==" + channelId);
            Logger.debug("首页邀请码新人===", "==" + isNewUser);
            // The invite dialog is offered only to a new user on the "official" channel whose
            // invite code is still 10000. Everyone else is marked as not new and moves on to the
            // withdraw popup check.
            if (inviteCode == 10000 && "official".equals(channelId) && isNewUser) {
                showInviteDialog(inviteCode);
            } else {
                isNewUser = false;
                requestNswDialog();
            }
        });
    }

    public final void showVersionDialog(VersionEntity versionEntity) {
        if (versionDialog == null) {
            // Declining the update continues the chain at the invite step. callYes does nothing
            // here, so the chain is not continued from that branch.
            versionDialog = new UpdateDialog(activity, versionEntity, new DialogCallback() {
                @Override
                public void callYes(Object o) {

                }

                @Override
                public void callNo(Object o) {
                    checkInviteCode();
                }
            });
        }

        // Unlike the invite and lantern show methods, this one does not check isDialogShowing,
        // which checkVersionUpdate has already set.
        if (!activity.isFinishing() && !versionDialog.isShowing()) {
            Logger.debug("首页弹框逻辑====", "版本更新dialog展示");
            isDialogShowing = true;
            versionDialog.show();
        }
        versionDialog.setOnDismissListener(this::onVersionDialogDismiss);
    }

    public void showNextDialog() {
        // The game-tab guide is shown only when the game tab is enabled, its guide flag is unset
        // and the game tab is the current tab.
        if (ConfigPrefs.getInstance().getBoolean("com.belnelin.ttqwsp_tab_game_iashow", false)) {
            if (!ConfigPrefs.getInstance().getBoolean("com.belnelin.ttqwsp_tab_game_guide", false)) {
                if (currentTab == 2) {
                    TaskGuideHelper.getInstance().showTaskGuide(activity, null, new TaskGuideCallback() {
                        @Override
                        public void onGuideReady(GuideController guideController) {
                            // Keeping the controller in wrapper makes onBackPressed ignore back
                            // while the guide is up.
                            wrapper = guideController;
                        }

                        @Override
                        public void onGuideComplete() {
                            // On completion the guide flag is stored so this branch is not taken
                            // again, and the task dialog activity opens. The lantern popup is not
                            // requested on this path.
                            isDialogShowing = false;
                            ConfigPrefs.getInstance().putBoolean2("com.belnelin.ttqwsp_tab_game_guide", true);
                            GotoManager.getInstance().toTaskDialogActivity(activity);
                            wrapper = null;
                        }
                    });
                    return;
                }
            }
        }

        // Without the guide, the chain ends by requesting the lantern popup if the current tab
        // qualifies.
        isDialogShowing = false;
        showPendingDialogs();
    }

    public final void showPendingDialogs() {
        boolean showGame = ConfigPrefs.getInstance().getBoolean("com.belnelin.ttqwsp_tab_game_iashow", false);
        // Only the last tab (my) qualifies, or, with the game tab enabled, the one before it. With
        // 4 fragments that is currentTab 3 or 2; with 3 fragments it is only 2.
        if (currentTab == fragments.size() - 1) {
            requestLanternDialog();
        } else if (showGame && currentTab == fragments.size() - 2) {
            requestLanternDialog();
        }
    }

    public final void showWithdrawDialogOrNext() {
        // One-time popup: the flag is stored before show(), so it never appears again even if the
        // show fails.
        if (!ConfigPrefs.getInstance().getBoolean("com.belnelin.ttqwsp_new_super_dialog", false)) {
            if (withdrawDialog == null) {
                withdrawDialog = new WithdrawPopupDialog(activity, new DialogCallback() {
                    @Override
                    public void callYes(Object o) {
                        // the popup's close button reports callYes as it starts its exit
                        showNextDialog();
                    }

                    @Override
                    public void callNo(Object o) {
                        showNextDialog();
                    }
                });
            }

            // The busy flag and the once-only flag are set only when the dialog actually goes on
            // screen.
            if (!activity.isFinishing() && !withdrawDialog.isShowing()) {
                isDialogShowing = true;
                ConfigPrefs.getInstance().putBoolean2("com.belnelin.ttqwsp_new_super_dialog", true);
                AnalyticsReporter.recordDailyEvent(activity, "com.belnelin.ttqwum_home_new_super_withdraw_dialog_show");
                withdrawDialog.show();
            }
            // The dismiss listener only drops the reference, and the chain continues through the
            // callbacks.
            withdrawDialog.setOnDismissListener(this::onWithdrawDialogDismiss);
        } else {
            showNextDialog();
        }
    }

    /**
     * 退出提示
     */
    public void showExitDialog() {

        // Confirming finishes the activity, while cancelling only closes the dialog.
        if (exitDialog == null) {
            exitDialog = new ConfirmDialog(activity, new DialogCallback() {
                @Override
                public void callYes(Object o) {
                    finish();
                }

                @Override
                public void callNo(Object o) {
                }
            });
        }
        if (!activity.isFinishing() && !exitDialog.isShowing()) {
            exitDialog.show();
        }
        exitDialog.setOnDismissListener(this::onExitDialogDismiss);
    }

    /**
     * 用于设置dialog非弹出状态下的一些柔性操作
     */
    private void onInviteDialogDismiss(DialogInterface dialogInterface) {
        // Only the reference is cleared here; isDialogShowing is reset by the dialog's callYes.
        inviteDialog = null;
    }

    private void onLanternDialogDismiss(DialogInterface dialogInterface) {
        // The lantern dialog is the only one whose dismiss also clears isDialogShowing, which lets
        // the next resume restart the chain.
        isDialogShowing = false;
        lanternDialog = null;
    }

    private void onWithdrawDialogDismiss(DialogInterface dialogInterface) {
        withdrawDialog = null;
    }

    private void onExitDialogDismiss(DialogInterface dialogInterface) {
        exitDialog = null;
    }

    private void onVersionDialogDismiss(DialogInterface dialogInterface) {
        versionDialog = null;
    }
}
