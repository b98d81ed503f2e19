/*
 * Base class for the app's screens: it wires each one into app-wide broadcasts, EventBus, config
 * fetching, status-bar styling and cleanup, and holds state that subclasses share. onCreate
 * registers a receiver whose actions either act on the screen or finish it. A main-thread Handler
 * drives three loops. OnResume starts a worker-thread foreground-package check that posts OnPause
 * back, and OnPause re-arms OnResume. OnRemaining ticks a countdown once a second, and
 * ONPAUSE_WHAT/ONPAUSE_WHAT2 poll the foreground package to show or hide the float window. The
 * permission helpers decide between starting the PermissionController and showing the first-run
 * overlay.
 */
package com.dravibex.huaya.activity;

import android.app.Activity;
import android.app.ActivityManager;
import android.app.usage.UsageStats;
import android.app.usage.UsageStatsManager;
import android.content.ActivityNotFoundException;
import android.content.BroadcastReceiver;
import android.content.ComponentName;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.provider.Settings;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentTransaction;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.app.AppCompatActivity;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.gyf.barlibrary.BarHide;
import com.gyf.barlibrary.ImmersionBar;
import com.dravibex.huaya.R;
import com.dravibex.huaya.YdApplication;
import com.dravibex.huaya.activity.account.LotteryActivity;
import com.dravibex.huaya.activity.account.VipDetailActivity;
import com.dravibex.huaya.activity.account.VipListActivity;
import com.dravibex.huaya.activity.answer.AnswerPhotoActivity;
import com.dravibex.huaya.activity.answer.DetailAnswerActivity;
import com.dravibex.huaya.activity.answer.DetailAnswerUrlActivity;
import com.dravibex.huaya.activity.callback.ShakeTaskCallback;
import com.dravibex.huaya.activity.callback.ShakeTaskListener;
import com.dravibex.huaya.activity.callback.TaskTopTodayCallback;
import com.dravibex.huaya.activity.callback.WxConfigCallback;
import com.dravibex.huaya.activity.daka.DakaWebActivity;
import com.dravibex.huaya.activity.daren.DarenWebActivity;
import com.dravibex.huaya.activity.dialog.ConfirmDialog;
import com.dravibex.huaya.activity.dialog.DakaDialog;
import com.dravibex.huaya.activity.dialog.DakaShareDialog;
import com.dravibex.huaya.activity.dialog.DakaSuccessDialog;
import com.dravibex.huaya.activity.dialog.DarenDialog;
import com.dravibex.huaya.activity.dialog.HongbaoDialog;
import com.dravibex.huaya.activity.dialog.KeepDialog;
import com.dravibex.huaya.activity.dialog.LoadingDialog;
import com.dravibex.huaya.activity.dialog.RewardDialog;
import com.dravibex.huaya.activity.dialog.SignDialog;
import com.dravibex.huaya.activity.dialog.SuccessDialog;
import com.dravibex.huaya.activity.dialog.TaskDialog;
import com.dravibex.huaya.activity.dialog.TipDialog;
import com.dravibex.huaya.activity.dialog.TopDialog;
import com.dravibex.huaya.activity.dialogactivity.JingcaiDialog;
import com.dravibex.huaya.activity.hd.HdRuleActivity;
import com.dravibex.huaya.activity.invite.InviteActivity;
import com.dravibex.huaya.activity.jincai.JingcaiWebViewActivity;
import com.dravibex.huaya.activity.main.TabsActivity;
import com.dravibex.huaya.activity.sign.SignSevenDayActivity;
import com.dravibex.huaya.activity.task.DetailAsoTaskActivity;
import com.dravibex.huaya.activity.task.DetailCpaActivity;
import com.dravibex.huaya.activity.task.DetailCpaAfterActivity;
import com.dravibex.huaya.activity.task.DetailCpaUrlActivity;
import com.dravibex.huaya.activity.task.DetailCplActivity;
import com.dravibex.huaya.activity.task.DetailCplAndCpaActivity;
import com.dravibex.huaya.activity.task.DetailTaskTypeMoreActivity;
import com.dravibex.huaya.activity.task.DetailUploadManystepsActivity;
import com.dravibex.huaya.activity.task.DetailUploadOnestepActivity;
import com.dravibex.huaya.activity.task.GonglueAcitivty;
import com.dravibex.huaya.activity.task.OneCashActivity;
import com.dravibex.huaya.activity.task.TaskUploadItemActivity;
import com.dravibex.huaya.activity.task.TodayTaskActivity;
import com.dravibex.huaya.activity.tasknotdone.TaskNotDoneActivity;
import com.dravibex.huaya.activity.xiaochengxu.AdActivity;
import com.dravibex.huaya.activity.xiaochengxu.NanfengChuanguanActivity;
import com.dravibex.huaya.activity.xiaochengxu.NanfengChuanguanAllActivity;
import com.dravibex.huaya.activity.xiaochengxu.NanfengDaBangActivity;
import com.dravibex.huaya.activity.xiaochengxu.NanfengDetailActivity;
import com.dravibex.huaya.activity.xiaochengxu.NanfengTimeActivity;
import com.dravibex.huaya.config.ConfigFetcher;
import com.dravibex.huaya.config.PermissionController;
import com.dravibex.huaya.cpl.activity.CplGameActivity;
import com.dravibex.huaya.cpl.activity.CplGameRuleActivity;
import com.dravibex.huaya.entity.AdVideoEntity;
import com.dravibex.huaya.entity.PermissionEntity;
import com.dravibex.huaya.entity.cardticket.CardTomorrowEntity;
import com.dravibex.huaya.entity.cardticket.TicketEntity;
import com.dravibex.huaya.entity.my.UserEntity;
import com.dravibex.huaya.entity.task.TaskCpaFinishEntity;
import com.dravibex.huaya.entity.task.TaskEntity;
import com.dravibex.huaya.entity.task.TaskTopTodayEntity;
import com.dravibex.huaya.entity.task.TaskUploadStepEntity;
import com.dravibex.huaya.entity.xuanfu.SuspensionEntity;
import com.dravibex.huaya.entity.xuanfu.XuanfuDataInfoEntity;
import com.dravibex.huaya.event.BusEvent;
import com.dravibex.huaya.floatwindow.FloatWindowManager;
import com.dravibex.huaya.greendao.gen.TaskDownApkDao;
import com.dravibex.huaya.http.ResultCallback;
import com.dravibex.huaya.http.request.task.RGetTaskTimeRequest;
import com.dravibex.huaya.http.result.BaseResult;
import com.dravibex.huaya.http.result.task.TaskTimeResult;
import com.dravibex.huaya.listener.PermissionCallback;
import com.dravibex.huaya.loading.LoadingHelper;
import com.dravibex.huaya.manager.AppConfigManager;
import com.dravibex.huaya.manager.PermissionHelper;
import com.dravibex.huaya.newyearactivity.NewYearActivity;
import com.dravibex.huaya.newyearactivity.NewYearLandingPageActivity;
import com.dravibex.huaya.shanhu.dialog.ShanhuDialog;
import com.dravibex.huaya.sign15.activity.CommenSignActivity;
import com.dravibex.huaya.sign15.activity.TaskSignActivity;
import com.dravibex.huaya.sign15.activity.TaskSignFiveActivity;
import com.dravibex.huaya.sign15.entity.SignHongbaoEntity;
import com.dravibex.huaya.taskdialog.TaskDialogManager;
import com.dravibex.huaya.tencent.TencentLoginListener;
import com.dravibex.huaya.util.ImmersiveUtil;
import com.dravibex.huaya.util.RequestSender;
import com.dravibex.huaya.widget.MyProgressView;
import com.dravibex.huaya.xianwan.TaskDetailXanWanActivity;
import com.tencent.tauth.Tencent;
import com.umeng.analytics.MobclickAgent;
import com.yame.comm_dealer.bar.BarHeightUtil;
import com.yame.comm_dealer.util.DisplayUtil;
import com.yame.comm_dealer.util.LogUtil;
import com.yame.comm_dealer.util.StringUtil;
import com.yame.comm_dealer.util.ToastUtil;
import com.yame.comm_dealer.widget.TitleView;
import com.zzhoujay.richtext.RichText;

import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Many branches test the concrete subclass with instanceof, so behaviour here depends on which
 * screen is running. Most fields are public so that subclasses, dialogs and helpers can read and
 * set them directly.
 */
public class BaseActivity extends AppCompatActivity implements View.OnClickListener, PermissionCallback {
    /**
     * context and activity both point at this screen; they are assigned in onCreate and are null
     * before it.
     */
    protected Context context;
    protected Activity activity;
    protected YdApplication app;

    /**
     * fragment
     **/
    protected List<Fragment> fragments;
    /**
     * The fragment that switchFragment hides before it shows the next one; null until the first
     * switch.
     */
    protected Fragment currentFragment = null;
    /**
     * -1 means no tab has been selected yet; switchFragment stores the requested index here before
     * it looks anything up.
     */
    protected int currentTabIndex = -1;
    protected int defaultPageSize = 10;
    /**
     * Count of outstanding loads, set by subclasses and decremented by finishRefresh; the spinner
     * stops only once it drops to zero or below.
     */
    protected int pendingRequests = 0;
    protected boolean isLoading = false;
    /**
     * Passed to ConfigFetcher.fetch during onCreate, so a subclass must set it before
     * super.onCreate runs, for example in a field initializer, for the value to be used.
     */
    protected String extraParam = "";
    protected int currentPage;
    /**
     * Read in onCreate to apply a status-bar style and in onDestroy to release ImmersionBar; a
     * subclass that turns it off must do so before super.onCreate.
     */
    public boolean isImmersionBarEnabled = true;
    /**
     * Re-entrancy flag for switchFragment; it is set on entry and cleared on exit.
     */
    private boolean isSwitchingFragment = false;

    //沉浸式状态栏参数定义
    public int statusBarHeight;
    public int navigationBarHeight;
    /**
     * Holds the simple class name after onCreate, for example "TabsActivity", and is used as the
     * config key and as the tag for top-package lookups.
     */
    public String activityName;
    /***
     * 其它控件
     * **/
    public TitleView titleView;
    /**
     * Seconds between handling an OnPause result and the next OnResume poll; the default 10 gives
     * a 10000 ms delay.
     */
    public int refreshIntervalSec = 10;
    /**
     * Runs on the main thread for every action added in onCreate. Root screens (TabsActivity, and
     * LoginActivity for a lost account) react in place, while most other screens call finish(), so
     * one broadcast unwinds the stack down to the tab screen.
     */
    private BroadcastReceiver actionReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            LogUtil.log("onReceive", "" + intent.getAction());
            // The close action finishes every live screen that inherits this receiver.
            if (intent.getAction().equals("com.dravibex.huaya.action_close_app")) {
                finish();
            } else if (intent.getAction().equals("com.dravibex.huaya.action_lose_account")) {
                // A lost account leaves the root screens open but clears the stored user and
                // raises isLoginChanged so they can refresh; any other screen closes.
                if (BaseActivity.this instanceof TabsActivity || BaseActivity.this instanceof LoginActivity) {
                    app.setUser((UserEntity) null);
                    isLoginChanged = true;
                } else {
                    finish();
                }
            } else if (intent.getAction().equals("com.dravibex.huaya.action_login_changed")) {
                isLoginChanged = true;
            } else if (intent.getAction().equals("com.dravibex.huaya.action_to_cpl")) {
                // Tab-navigation actions: TabsActivity switches its tab and every other screen
                // finishes, so the user lands on the chosen tab.
                if (BaseActivity.this instanceof TabsActivity) {
                    ((TabsActivity) BaseActivity.this).showCplTab();
                } else {
                    finish();
                }
            } else if (intent.getAction().equals("com.dravibex.huaya.action_to_doing")) {
                if (BaseActivity.this instanceof TabsActivity) {
                    ((TabsActivity) BaseActivity.this).showDoingTab();
                } else {
                    finish();
                }
            } else if (intent.getAction().equals("com.dravibex.huaya.action_to_upload")) {
                if (BaseActivity.this instanceof TabsActivity) {
                    ((TabsActivity) BaseActivity.this).showUploadTab();
                } else {
                    finish();
                }
            } else if (intent.getAction().equals("com.dravibex.huaya.action_to_my")) {
                if (BaseActivity.this instanceof TabsActivity) {
                    ((TabsActivity) BaseActivity.this).showMyTab();
                } else {
                    finish();
                }
            } else if (intent.getAction().equals("com.dravibex.huaya.action_to_main")) {

                if (BaseActivity.this instanceof TabsActivity) {
                    // The tab type comes from the key_data extra and defaults to 0 when the sender
                    // omits it.
                    int type = intent.getIntExtra("com.dravibex.huaya.key_data", 0);
                    ((TabsActivity) BaseActivity.this).showMainTab(type);
                } else {
                    finish();
                }
            } else if (intent.getAction().equals("com.dravibex.huaya.action_to_everyday_hongbao")) {
                if (BaseActivity.this instanceof TabsActivity) {
                    ((TabsActivity) BaseActivity.this).showEverydayHongbao();
                } else {
                    finish();
                }
            } else if (intent.getAction().equals("com.dravibex.huaya.action_to_daka_shapr")) {

                // Only DakaWebActivity reacts; other screens ignore this action instead of
                // finishing. A new dialog is built for each broadcast and shown only if the screen
                // is not finishing.
                if (BaseActivity.this instanceof DakaWebActivity) {
                    final DakaShareDialog dakaShareDialog = new DakaShareDialog(activity);
                    if (!activity.isFinishing() && !dakaShareDialog.isShowing()) {
                        dakaShareDialog.show();
                    }
                }
            } else if (intent.getAction().equals("com.dravibex.huaya.action_to_daka_success")) {
                if (BaseActivity.this instanceof DakaWebActivity) {
                    final DakaSuccessDialog dakaSuccessDialog = new DakaSuccessDialog(activity);
                    if (!activity.isFinishing() && !dakaSuccessDialog.isShowing()) {
                        dakaSuccessDialog.show();
                    }
                }
            } else if (intent.getAction().equals("com.dravibex.huaya.action_to_daren_dialog")) {
                if (BaseActivity.this instanceof DarenWebActivity) {
                    // The dialog is parameterised by the type the DarenWebActivity itself reports.
                    int type = ((DarenWebActivity) activity).getType();
                    final DarenDialog darenDialog = new DarenDialog(activity, type);
                    if (!activity.isFinishing() && !darenDialog.isShowing()) {
                        darenDialog.show();
                    }
                }
            } else if (intent.getAction().equals("com.dravibex.huaya.action_close_answer_activity")) {
                if (BaseActivity.this instanceof DetailAnswerActivity) {
                    finish();
                }
            } else if (intent.getAction().equals("com.dravibex.huaya.action_jingcai_activity")) {
                if (BaseActivity.this instanceof JingcaiWebViewActivity) {
                    ((JingcaiWebViewActivity) activity).refresh();
                }
            } else if (intent.getAction().equals("com.dravibex.huaya.action_jingcai_activity1")) {
                if (BaseActivity.this instanceof JingcaiWebViewActivity) {
                    final JingcaiDialog jingcaiDialog = new JingcaiDialog(activity);
                    jingcaiDialog.show();
                }
            } else if (intent.getAction().equals("com.dravibex.huaya.action_to_task_activity")) {
                // Closes only the four task-detail screen types listed; all others stay open.
                if (BaseActivity.this instanceof DetailCpaActivity || BaseActivity.this instanceof DetailCplActivity || BaseActivity.this instanceof DetailAnswerActivity || BaseActivity.this instanceof DetailAnswerUrlActivity) {
                    finish();
                }
            } else if (intent.getAction().equals("com.dravibex.huaya.action_xuanfu_view")) {
                // The type test only adds a log line. Every receiving screen then restarts the
                // float-window poll: removing the pending ONPAUSE_WHAT first keeps a single poll
                // queued however many broadcasts arrive, and the first check runs 1 s later.
                if (BaseActivity.this instanceof DetailCpaActivity || BaseActivity.this instanceof DetailAnswerActivity || BaseActivity.this instanceof DetailAnswerUrlActivity||BaseActivity.this instanceof DetailUploadOnestepActivity||BaseActivity.this instanceof TaskUploadItemActivity||BaseActivity.this instanceof DetailCpaUrlActivity||BaseActivity.this instanceof DetailUploadManystepsActivity) {
                    LogUtil.log(activityName,"ACTION_XUANFU_VIEW");
                }

                handler.removeMessages(ONPAUSE_WHAT);
                handler.sendEmptyMessageDelayed(ONPAUSE_WHAT, 1000);
            } else if (intent.getAction().equals("action_show_task_shanhu_finish")) {
                // Shows the shanhu dialog on whichever screen receives the action.
                showShanhuDialog();
            }
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registration needs at least one @Subscribe method in the class hierarchy; getNull
        // provides it, so subclasses without their own subscribers still register.
        EventBus.getDefault().register(this);
        RichText.initCacheDir(this);
        // Every action that onReceive handles must be added here, or the receiver never sees it.
        IntentFilter intent = new IntentFilter();
        intent.addAction("com.dravibex.huaya.action_close_app");
        intent.addAction("com.dravibex.huaya.action_lose_account");
        intent.addAction("com.dravibex.huaya.action_login_changed");
        intent.addAction("com.dravibex.huaya.action_to_cpl");
        intent.addAction("com.dravibex.huaya.action_to_doing");
        intent.addAction("com.dravibex.huaya.action_to_upload");
        intent.addAction("com.dravibex.huaya.action_to_star");
        intent.addAction("com.dravibex.huaya.action_to_my");
        intent.addAction("com.dravibex.huaya.action_to_daka_shapr");
        intent.addAction("com.dravibex.huaya.action_to_daka_success");
        intent.addAction("com.dravibex.huaya.action_to_daren_dialog");
        intent.addAction("com.dravibex.huaya.action_close_answer_activity");
        intent.addAction("com.dravibex.huaya.action_jingcai_activity");
        intent.addAction("com.dravibex.huaya.action_jingcai_activity1");
        intent.addAction("com.dravibex.huaya.action_to_main");
        intent.addAction("com.dravibex.huaya.action_to_task_activity");
        intent.addAction("com.dravibex.huaya.action_xuanfu_view");
        intent.addAction("com.dravibex.huaya.action_to_everyday_hongbao");
        intent.addAction("action_show_task_shanhu_finish");
        // From API level 33 the receiver is registered with the not-exported flag, so it only
        // receives broadcasts sent from inside the app; older levels use the two-argument form.
        if (Build.VERSION.SDK_INT >= SDK_TIRAMISU) {
            registerReceiver(actionReceiver, intent, FLAG_RECEIVER_NOT_EXPORTED);
        } else {
            registerReceiver(actionReceiver, intent);
        }
        if (ImmersiveUtil.needAdjust(this)) {
            ImmersiveUtil.adjust(findViewById(android.R.id.content));
        }
        context = this;
        activity = this;
        // The float-window manager is fetched through getInstance with this screen; onResume and
        // onDestroy hide it again.
        floatWindow = FloatWindowManager.getInstance(this);
        app = YdApplication.getInstance();
        statusBarHeight = BarHeightUtil.getStatusBarHeight(activity);
        screenWidth = DisplayUtil.getScreenWidth(activity);
        activityName = getClass().getName();
        // This keeps the simple class name. For example,
        // "com.dravibex.huaya.activity.main.TabsActivity" becomes "TabsActivity". It serves as the
        // config key and as the stored ACTIVITYNAME.
        activityName = activityName.substring(activityName.lastIndexOf(".") + 1);
        // Each newly created screen writes its own simple name under the same ACTIVITYNAME key.
        YdApplication.getInstance().putString("ACTIVITYNAME", activityName);
        // Runs inside super.onCreate, before the subclass body, so it only sees fields initialised
        // at construction time.
        ConfigFetcher.fetch(this, activityName, 1, extraParam);
        // The first matching branch decides the status-bar style, so a subclass of a listed type
        // inherits that type's style. VipDetailActivity, TabsActivity and HelpActivity match empty
        // branches and set nothing here, although onDestroy still releases ImmersionBar for them.
        if (isImmersionBarEnabled) {
            if (BaseActivity.this instanceof SplashActivity) {
                // The splash screen hides the status bar entirely.
                ImmersionBar.with(this).reset().hideBar(BarHide.FLAG_HIDE_STATUS_BAR).init();
            } else if (BaseActivity.this instanceof SexActivity) {
                ImmersionBar.with(this).reset().
                        statusBarDarkFont(false).
                        flymeOSStatusBarFontColor(R.color.white).
                        init();
            } else if (BaseActivity.this instanceof VipListActivity) {
                ImmersionBar.with(this).reset().
                        statusBarColor(R.color.commen_4A4C5B).
                        statusBarDarkFont(false, 0.5f).
                        fitsSystemWindows(true).
                        flymeOSStatusBarFontColor(R.color.white).fullScreen(true).init();
            } else if (BaseActivity.this instanceof OneCashActivity
                    || BaseActivity.this instanceof LotteryActivity
                    || BaseActivity.this instanceof DetailAnswerActivity
                    || BaseActivity.this instanceof DetailCpaActivity
                    || BaseActivity.this instanceof DetailUploadManystepsActivity
                    || BaseActivity.this instanceof DetailUploadOnestepActivity
                    || BaseActivity.this instanceof DetailCplActivity
                    || BaseActivity.this instanceof DetailCplAndCpaActivity
                    || BaseActivity.this instanceof DetailCpaAfterActivity
                    || BaseActivity.this instanceof TodayTaskActivity
                    || BaseActivity.this instanceof DetailAnswerUrlActivity
                    || BaseActivity.this instanceof AdActivity
                    || BaseActivity.this instanceof GonglueAcitivty
                    || BaseActivity.this instanceof InviteActivity
                    || BaseActivity.this instanceof DetailAsoTaskActivity
                    || BaseActivity.this instanceof SignSevenDayActivity
                    || BaseActivity.this instanceof DetailTaskTypeMoreActivity
                    || BaseActivity.this instanceof DetailCpaUrlActivity
                    || BaseActivity.this instanceof NanfengDetailActivity
                    || BaseActivity.this instanceof NanfengChuanguanActivity
                    || BaseActivity.this instanceof NanfengDaBangActivity
                    || BaseActivity.this instanceof NanfengTimeActivity
                    || BaseActivity.this instanceof NanfengChuanguanAllActivity
                    || BaseActivity.this instanceof CplGameActivity
                    || BaseActivity.this instanceof CplGameRuleActivity
                    || BaseActivity.this instanceof CommenSignActivity
                    || BaseActivity.this instanceof TaskSignActivity
                    || BaseActivity.this instanceof TaskSignFiveActivity
                    || BaseActivity.this instanceof TaskDetailXanWanActivity
                    || BaseActivity.this instanceof TaskNotDoneActivity
                    || BaseActivity.this instanceof NewYearActivity
            ) {
                // Task, sign and detail screens get light status-bar icons with fullScreen turned
                // off.
                ImmersionBar.with(this).reset().
                        statusBarDarkFont(false, 0.5f).
                        fullScreen(false).
                        init();
            } else if (BaseActivity.this instanceof DakaWebActivity) {
                ImmersionBar.with(this).reset().
                        statusBarDarkFont(true, 0.5f).
                        flymeOSStatusBarFontColor(R.color.black).fullScreen(true).init();
            } else if (BaseActivity.this instanceof VipDetailActivity
                    || BaseActivity.this instanceof TabsActivity
            ) {
                // no immersion bar setup here

            } else if (BaseActivity.this instanceof HdRuleActivity) {
                // statusBarView ties the bar padding to the v_title view in the layout, so that
                // view must exist in HdRuleActivity's content.
                ImmersionBar.with(this).reset().
                        statusBarView(R.id.v_title).
                        statusBarColor(R.color.hd_blue).
                        statusBarDarkFont(false, 0.5f).
                        flymeOSStatusBarFontColor(R.color.white).fullScreen(true).init();
            } else if (BaseActivity.this instanceof AnswerPhotoActivity) {
                ImmersionBar.with(this).reset().
                        hideBar(BarHide.FLAG_HIDE_STATUS_BAR).fullScreen(true).init();
            } else if (this instanceof JingcaiWebViewActivity) {
                ImmersionBar.with(this).reset().
                        statusBarColor(R.color.commen_4A4C5B).
                        statusBarDarkFont(false).
                        fitsSystemWindows(true).
                        flymeOSStatusBarFontColor(R.color.white).fullScreen(true).init();
            } else if (this instanceof HelpActivity) {
                // no immersion bar setup here

            } else if (this instanceof NewYearLandingPageActivity) {
                ImmersionBar.with(this).reset().
                        statusBarDarkFont(false, 0.5f).
                        init();
            } else {
                // Default for every unlisted screen: a white bar with dark icons, and content that
                // fits system windows so it does not slide under the bar.
                ImmersionBar.with(this).reset().
                        statusBarColor(R.color.white).
                        statusBarDarkFont(true, 0.5f).
                        fitsSystemWindows(true).
                        flymeOSStatusBarFontColor(R.color.black).
                        fullScreen(true)
                        .init();
            }
        }
    }

    /**
     * Empty default. initFirstDialog registers this screen as the click listener of tvOne, tvTwo
     * and firstDialogView, so a subclass must override this to react to those taps.
     */
    @Override
    public void onClick(View v) {

    }

    protected void initView() {
    }


    protected void loadData() {
    }

    /**
     * No-op subscriber that exists so that EventBus.register in onCreate succeeds; it receives
     * BusEvent posts on the main thread and ignores them.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void getNull(BusEvent event) {
    }


    /**
     * 根据index进行界面切换
     *
     * @param index
     */
    public void switchFragment(int index) {
        //防抖动
        if (isSwitchingFragment) {
            // Drops a nested call that arrives while a switch is still running.
            return;
        }
        isSwitchingFragment = true;

        // The index is stored before the lookup, so currentTabIndex changes even if the fragment
        // later fails to show.
        currentTabIndex = index;
        FragmentTransaction ft = getSupportFragmentManager().beginTransaction();

        // Hiding the old fragment is queued in the same transaction as the show or add, so both
        // apply together when it commits.
        if (currentFragment != null) {
            ft.hide(currentFragment);
        }

        // Tags follow the pattern "tag" + index, for example "tag2" for index 2, which finds a
        // fragment added earlier, including one the fragment manager restored after the screen was
        // recreated.
        Fragment fragment_new = getSupportFragmentManager().findFragmentByTag("tag" + index);

        boolean isTagExist = true;
        if (fragment_new == null) {
            isTagExist = false;
        }

        // When no tagged fragment exists, fragments must hold an entry at this index; this lookup
        // is outside the try block, so an out-of-range index throws to the caller.
        if (fragment_new == null) {
            fragment_new = fragments.get(currentTabIndex);
        }

        //将fragment_new 取出赋给当前fragment
        currentFragment = fragment_new;
        try {
            // Flushes earlier commits so that isAdded below reflects transactions already queued.
            getSupportFragmentManager().executePendingTransactions();

            // A fragment is added to fl_contain under its tag only the first time; later switches
            // just show it, which keeps its view and state.
            if (!fragment_new.isAdded() && !isTagExist) {
                LogUtil.log("frag", "fragment_new" + index);
                ft.add(R.id.fl_contain, fragment_new, "tag" + index);
            } else {
                LogUtil.log("frag", "fragment_show" + index);
                ft.show(fragment_new);
            }
            // Committing with allowed state loss avoids an exception when a switch happens after
            // the state has been saved; such a switch may then not survive recreation.
            ft.commitAllowingStateLoss();
        } catch (Exception e) {
            e.printStackTrace();
        }
        isSwitchingFragment = false;
    }


    /**
     * The dialog is built on activity, not on the context argument, and is created lazily and
     * reused until dismissLoadingDialog clears it.
     */
    public void showLoadingDialog(Context context) {
        if (loadingDialog == null) {
            loadingDialog = new LoadingDialog(activity, Gravity.CENTER, null);
        }
        if (!activity.isFinishing() && !loadingDialog.isShowing()) {
            loadingDialog.show();
        }
    }

    /**
     * Clearing the reference after dismiss means the next show builds a fresh dialog. Exceptions,
     * for example from a window that is already gone, are swallowed.
     */
    protected void dismissLoadingDialog() {
        try {
            if (loadingDialog != null && loadingDialog.isShowing()) {
                loadingDialog.dismiss();
                loadingDialog = null;
            }
        } catch (Exception e) {
        }
    }

    /**
     * For example, with pendingRequests set to 2, the first call leaves 1 and does nothing
     * visible, and the second reaches 0, stops the refresh spinner and closes the loading dialog.
     * refreshLayout must be set by then.
     */
    public void finishRefresh() {
        --this.pendingRequests;
        if (this.pendingRequests <= 0) {
            this.refreshLayout.setRefreshing(false);
            dismissLoadingDialog();
        }
    }


    /***
     * 权限相关定义参数
     ***/
    private static final int SDK_TIRAMISU = 33;
    /**
     * Passed as the flags argument of registerReceiver on API level 33 and above.
     */
    private static final int FLAG_RECEIVER_NOT_EXPORTED = 0x4;
    /**
     * Request codes that onActivityResult and onRequestPermissionsResult use to route results;
     * QQ_SHARE_REQUEST and QZONE_SHARE_REQUEST are forwarded to the Tencent SDK.
     */
    private static final int SETTING_WINDOWS = 4047;
    private static final int PERMISSION_REQUEST_CODE = 16425;
    private static final int SETTING_PERMISSION = 16432;
    private static final int LOGIN_REQUEST = 16469;
    private static final int QQ_SHARE_REQUEST = 10103;
    private static final int QZONE_SHARE_REQUEST = 10104;

    /**
     * Created once with the callback of the first checkPermissions call; later calls reuse it and
     * keep that first callback.
     */
    public PermissionHelper permissionHelper;

    /**
     * Requests go through the shared helper, and results return through onRequestPermissionsResult
     * with PERMISSION_REQUEST_CODE.
     */
    public void checkPermissions(List<PermissionEntity> permissionEntities, PermissionHelper.PermissionCallback callBack) {
        if (permissionHelper == null) {
            permissionHelper = new PermissionHelper(this, callBack);
        }
        permissionHelper.requestPermissions(permissionEntities);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Only results carrying PERMISSION_REQUEST_CODE reach the helper; any other request code
        // is left to super.
        if (requestCode == PERMISSION_REQUEST_CODE) {
            if (null != permissionHelper) {
                permissionHelper.onRequestPermissionsResult(permissions, grantResults);
            }
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Returning from the permission settings page lets the helper re-read its state.
        if (requestCode == SETTING_PERMISSION) {
            if (null != permissionHelper) {
                permissionHelper.onSettingResult();
            }
        } else if (requestCode == LOGIN_REQUEST) {
            // A login result reuses the pending permission callback: a non-empty token after
            // returning counts as granted, and anything else counts as denied. permissionHelper
            // must already exist on this path.
            final PermissionHelper.PermissionCallback permissionCallback = permissionHelper.getCallback();

            if (StringUtil.isNotEmpty(YdApplication.getInstance().getToken())) {
                if (permissionCallback != null) {
                    permissionCallback.onGranted();
                }
            } else {

                if (permissionCallback != null) {
                    permissionCallback.onDenied();
                }
            }
        } else if (requestCode == QQ_SHARE_REQUEST || requestCode == QZONE_SHARE_REQUEST) {
            Tencent.onActivityResultData(requestCode, resultCode, data, new TencentLoginListener());
        } else if (requestCode == SETTING_WINDOWS) {
            // Returning from the overlay settings page, opened by requestOverlayPermission,
            // re-checks both float permissions.
            recheckPermissions();
        }
    }

    /**
     * Message codes for the float-window poll: ONPAUSE_WHAT starts a foreground-package lookup,
     * and ONPAUSE_WHAT2 carries the package that lookup found.
     */
    private static final int ONPAUSE_WHAT = 300321;
    private static final int ONPAUSE_WHAT2 = 300322;
    /**
     * Applied to the float window each time it is shown from a hidden state.
     */
    public XuanfuDataInfoEntity floatData;
    public List<SuspensionEntity> floatItems;
    /**
     * Set by the receiver when login state changes; subclasses read it to decide whether to
     * reload.
     */
    public boolean isLoginChanged;

    /**
     * UI通用控件
     **/
    protected SwipeRefreshLayout refreshLayout;
    /**
     * Target of the OnRemaining countdown text; it must be assigned before the first OnRemaining
     * message.
     */
    public TextView countdownText;
    /**
     * Written from the lookup worker threads and passed straight to the handler.
     */
    public String topActivityName;
    /**
     * Seconds left on the countdown; each OnRemaining tick shows it and then decrements it.
     */
    public int remainingSeconds;
    /**
     * The package whose presence in the foreground keeps the float window visible; while it is
     * empty, an ONPAUSE_WHAT message stops the poll.
     */
    public String watchedPackage;
    //屏幕宽度
    public int screenWidth;
    /**
     * Pixel widths derived from screenWidth in initFirstDialog.
     */
    public int smallWidth, bigWidth;
    /**
     * Filled in by checkFloatPermissions; both must be true before the PermissionController is
     * marked granted.
     */
    public boolean hasUsageStatsPermission;
    public boolean canDrawOverlays;
    public TextView tvOne, tvTwo;
    public RelativeLayout layoutOne, layoutTwo;
    public ImageView imageText;
    public FloatWindowManager floatWindow;
    /***
     * 加载提示框
     ***/
    public LoadingHelper loadingHelper;
    public LoadingDialog loadingDialog;
    public boolean isRefreshing;
    public boolean isRequesting;

    public ShanhuDialog shanhuDialog;
    public boolean isShanhuShown;
    /**
     * The dialog is built lazily with the current shanhu config. The dismiss listener drops the
     * reference, so the next broadcast rebuilds it with fresh config.
     */
    private void showShanhuDialog() {
        if (shanhuDialog == null) {
            shanhuDialog = new ShanhuDialog(activity, YdApplication.getInstance().getShanhuConfig(), null);
        }
        if (!activity.isFinishing() && !shanhuDialog.isShowing()) {
            shanhuDialog.show();
        }
        // The listener is attached on every call, including when the dialog was already showing.
        shanhuDialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialog) {
                shanhuDialog = null;
            }
        });
    }

    /***
     * UI逻辑相关
     ***/
    public SignHongbaoEntity signHongbao;
    public int signDay;
    public int pendingStatus;
    public int mode = 0;
    public String tag;
    public AdVideoEntity adVideo;
    public ConfirmDialog confirmDialog;
    public RewardDialog rewardDialog;
    public SignDialog signDialog;
    public SuccessDialog successDialog;
    public List<TaskUploadStepEntity> uploadSteps;
    public List<TaskCpaFinishEntity> finishEntities;
    public TaskDialog taskDialog;
    public DakaDialog dakaDialog;
    public TopDialog topDialog;
    public KeepDialog keepDialog;
    public HongbaoDialog hongbaoDialog;
    public TipDialog tipDialog;

    public boolean hasReward;
    public TaskEntity task;

    /****
     * 权限
     ***/
    public PermissionController permissionController;
    public boolean isPermissionChecked;

    /**
     * 数据库相关
     **/
    public TaskDownApkDao downApkDao;
    /**
     * Non-null only between registerShakeSensor and onDestroy; registerShakeSensor uses that null
     * check to register once.
     */
    public SensorManager sensorManager;
    public Sensor sensor;
    /**
     * Latest accelerometer axes; they stop updating while isSensorLocked is true, and the request
     * methods send them to the server.
     */
    public float sensorX;
    public float sensorY;
    public float sensorZ;
    public float shakeThreshold;
    public int unusedCounter;
    public boolean isShaking;
    public boolean isPaused;
    public boolean isTaskDialogOpen;

    public boolean isUnused;

    /**
     * State constants for subclasses to compare with a status value.
     */
    public int stateClosed = 0;
    public int stateOpen = 1;

    public float alpha = 0.0f;

    public TextView tvFirst, tvSecond, tvThird,tvFourth,tvFifth, tvSixth, tvSeventh, tvEighth, tvNinth, tvTenth, tvEleventh;
    public LinearLayout layoutFirst;
    public TextView tvTitle;
    public MyProgressView progressView;
    public View firstDialogView;
    public boolean isFirstDialogShown;
    public boolean isUsageSettingsOpened;

    /**
     * Called from a worker thread and hands the package to the main-thread handler. Removing any
     * queued ONPAUSE_WHAT2 first means only the newest lookup result is processed.
     */
    public void sendFloatPackage(String packages) {
        handler.removeMessages(ONPAUSE_WHAT2);
        Message msg = new Message();
        msg.obj = packages;
        msg.what = ONPAUSE_WHAT2;
        handler.sendMessage(msg);
    }

    /**
     * Created during construction on the main thread, so it is bound to the main looper and all
     * view work in handleMessage runs there.
     */
    public Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            // The next OnResume is scheduled before anything else, so the loop continues even when
            // the package is empty or the screen type has no callback. With the default
            // refreshIntervalSec of 10, the next check runs 10000 ms later.
            if (msg.what == OnPause) {
                String message = (String) (msg.obj);
                handler.sendEmptyMessageDelayed(OnResume, refreshIntervalSec * 1000);
                if (StringUtil.isNotEmpty(message)) {
                    if (activity instanceof DetailCpaActivity) {
                        ((DetailCpaActivity) activity).onTopPackageChanged(message);
                    } else if (activity instanceof DetailAnswerActivity) {
                        ((DetailAnswerActivity) activity).onTopPackageChanged(message);
                    } else if (activity instanceof TodayTaskActivity) {
                        ((TodayTaskActivity) activity).onTopPackageChanged(message);
                    } else if (activity instanceof DetailAsoTaskActivity) {
                        ((DetailAsoTaskActivity) activity).onTopPackageChanged(message);
                    } else if (activity instanceof DetailTaskTypeMoreActivity) {
                        ((DetailTaskTypeMoreActivity) activity).onTopPackageChanged(message);
                    } else if (activity instanceof DetailCpaUrlActivity) {
                        ((DetailCpaUrlActivity) activity).onTopPackageChanged(message);
                    } else if (activity instanceof DetailAnswerUrlActivity) {
                        ((DetailAnswerUrlActivity) activity).onTopPackageChanged(message);
                    }
                }
            } else if (msg.what == OnResume) {
                // Only these screen types start a lookup; for any other type the OnResume message
                // ends the polling loop.
                if (activity instanceof DetailCpaActivity) {
                    checkTopPackage();
                } else if (activity instanceof DetailAnswerActivity) {
                    checkTopPackage();
                } else if (activity instanceof TodayTaskActivity) {
                    checkTopPackage();
                } else if (activity instanceof DetailAsoTaskActivity) {
                    checkTopPackage();
                } else if (activity instanceof DetailTaskTypeMoreActivity) {
                    checkTopPackage();
                } else if (activity instanceof DetailCpaUrlActivity) {
                    checkTopPackage();
                }
            } else if (msg.what == OnRemaining) {
                // Countdown tick. For example, 125 shows "剩余时间：2分5秒" and 45 shows "剩余时间：45秒";
                // after a tick the value drops by one and the next tick is queued 1 s later.
                String time_str = "";
                if (remainingSeconds <= 0) {
                    // At zero, a supported screen refreshes or expires its task and shows a
                    // restart message. No new tick is queued, so the countdown stops; other screen
                    // types get an empty string.
                    if (activity instanceof DetailCpaActivity) {
                        ((DetailCpaActivity) activity).onRefresh();
                        time_str = "已经到达任务截止时间，请重新开始";
                    } else if (activity instanceof DetailAnswerActivity) {
                        ((DetailAnswerActivity) activity).onRefresh();
                        time_str = "已经到达任务截止时间，请重新开始";
                    } else if (activity instanceof DetailAsoTaskActivity) {
                        ((DetailAsoTaskActivity) activity).onTaskExpired();
                        time_str = "已过期请重新开始";
                    } else if (activity instanceof DetailTaskTypeMoreActivity) {
                        ((DetailTaskTypeMoreActivity) activity).onTaskExpired();
                        time_str = "已过期请重新开始";
                    } else if (activity instanceof DetailCpaUrlActivity) {
                        ((DetailCpaUrlActivity) activity).onRefresh();
                        time_str = "已过期请重新开始";
                    }
                } else {
                    if (remainingSeconds >= 60) {
                        time_str += "剩余时间：" + remainingSeconds / 60 + "分";
                    } else {
                        time_str += "剩余时间：";
                    }
                    time_str += remainingSeconds % 60 + "秒";
                    remainingSeconds--;
                    handler.sendEmptyMessageDelayed(OnRemaining, 1000);
                }
                countdownText.setText(time_str);
            } else if (msg.what == ONPAUSE_WHAT) {
                LogUtil.log("是否显示悬浮", "" + watchedPackage);
                // Without a watched package, or once the screen is destroyed, nothing is re-queued
                // and the float poll stops.
                if (StringUtil.isNotEmpty(watchedPackage) && !isDestroyed()) {
                    checkFloatWindow();
                }
            } else if (msg.what == ONPAUSE_WHAT2) {
                String obj = (String) msg.obj;
                LogUtil.log("悬浮的包名===", obj);
                // The window is shown when the foreground package is the watched one, as long as
                // it is not this app itself, or when it is "android". Any other result hides it.
                // watchedPackage must be non-null whenever this runs.
                if ((StringUtil.isNotEmpty(obj) && !obj.equals("com.dravibex.huaya") && watchedPackage.equals(obj)) || "android".equals(obj)) {
                    if (floatWindow != null) {
                        if (!floatWindow.isShowing()) {
                            floatWindow.setLocation((int[]) null);
                            //展示
                            if (floatData != null) {
                                floatWindow.setData(floatData);
                            }
                            floatWindow.hide();
                            floatWindow.show();
                            LogUtil.log("悬浮aaa", "aaaa");
                        } else {
                            LogUtil.log("悬浮ccccc", "ccccc");
                        }
                    }
                    // Either branch re-queues the lookup 1 s later, so the check repeats every
                    // second until watchedPackage is cleared or the screen is destroyed.
                    handler.removeMessages(ONPAUSE_WHAT);
                    handler.sendEmptyMessageDelayed(ONPAUSE_WHAT, 1000);
                } else {
                    LogUtil.log("悬浮关闭bbbbb", "bbbbb");
                    if (floatWindow != null) {
                        floatWindow.hide();
                    } else {
                        // When the field has been cleared by onDestroy, the manager is fetched
                        // again so that hide still runs.
                        FloatWindowManager floatWindow = FloatWindowManager.getInstance(activity);
                        floatWindow.hide();
                    }
                    handler.removeMessages(ONPAUSE_WHAT);
                    handler.sendEmptyMessageDelayed(ONPAUSE_WHAT, 1000);
                }
            }
        }
    };

    @Override
    protected void onResume() {
        super.onResume();
        MobclickAgent.onResume(this);
        // Coming back to this screen hides the float window, which is only meant to show while the
        // user is in another app.
        isPaused = false;
        if (floatWindow != null) {
            floatWindow.hide();
        }
        // Hides through a fresh getInstance as well as through the field, so a cleared field does
        // not leave the window visible.
        FloatWindowManager floatWindow = FloatWindowManager.getInstance(activity);
        floatWindow.hide();
    }

    @Override
    protected void onPause() {
        super.onPause();
        MobclickAgent.onPause(this);
    }

    @Override
    protected void onDestroy() {
        // Teardown happens before and after super. Pending requests are cancelled and the receiver
        // is removed first; after super, all handler messages are dropped so no poll or countdown
        // touches destroyed views.
        RequestSender.cancel(activity);
        unregisterReceiver(actionReceiver);
        if (guideController != null) {
            guideController.b();
        }
        super.onDestroy();
        FloatWindowManager.getInstance(activity).hide();
        floatWindow = null;
        if (isImmersionBarEnabled) {
            ImmersionBar.with(this).destroy();
        }
        if (handler != null) {
            // A null token removes every callback and message, covering all five message codes.
            handler.removeCallbacksAndMessages(null);
        }
        RichText.recycle();
        if (sensorManager != null) {
            // Unregisters the shake listener and clears the manager, so registerShakeSensor would
            // register again on a new instance.
            sensorManager.unregisterListener(accelerometerListener);
            sensorManager = null;
        }
        EventBus.getDefault().unregister(this);
    }


    /**
     * guide新手引导
     */
    public com.app.hubert.guide.core.b_2 guideController;

    /***
     * 摇一摇
     ***/
    public String taskKey;
    public int shakeStep;
    public int shakeCount;
    public boolean isSensorLocked;

    /**
     * The DAO is fetched lazily from the application's session and reused afterwards.
     */
    public void initDownApkDao() {
        if (downApkDao == null) {
            downApkDao = YdApplication.getDaoSession().getTaskDownApkDao();
        }
    }

    /**
     * Registers the listener at normal sensor delay on the first call only; later calls do nothing
     * until onDestroy clears sensorManager.
     */
    public void registerShakeSensor() {
        if (null == sensorManager) {
            sensorManager = (SensorManager) activity.getSystemService(SENSOR_SERVICE);
            sensor = sensorManager.getDefaultSensor(Sensor.TYPE_ACCELEROMETER);
            sensorManager.registerListener(accelerometerListener, sensor, SensorManager.SENSOR_DELAY_NORMAL);
        }
    }

    /**
     * 传感器监听
     **/
    public SensorEventListener accelerometerListener = new SensorEventListener() {
        @Override
        public void onSensorChanged(SensorEvent event) {
            // values[0..2] are the accelerometer's x, y and z readings; isSensorLocked freezes the
            // last values so a request can send a stable reading.
            float[] values = event.values;
            if (!isSensorLocked) {
                sensorX = values[0];
                sensorY = values[1];
                sensorZ = values[2];
            }
        }

        @Override
        public void onAccuracyChanged(Sensor sensor, int accuracy) {

        }
    };

    public int status;

    public void showTaskDialog(ShakeTaskListener dialogListener) {
        // The flag is raised before the manager shows the dialog.
        isTaskDialogOpen = true;
        TaskDialogManager.getInstance().show(activity, dialogListener);
    }

    public void requestShakeTask(Activity activity, ShakeTaskCallback callback) {
        // Sends the current task key, shake step and the latest accelerometer reading together.
        AppConfigManager.getInstance().requestShakeTask(activity, taskKey, shakeStep, sensorX, sensorY, sensorZ, callback);
    }

    public void checkFloatWindow() {
        // The lookup runs on a new thread and returns through sendFloatPackage, because only the
        // main-thread handler may touch the window. Below Lollipop, the package of the top running
        // task is used.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            new Thread(new Runnable() {
                @Override
                public void run() {
                    topActivityName = AppConfigManager.getInstance().getTopPackageName(activityName, YdApplication.getInstance());
                    sendFloatPackage(topActivityName);
                }
            }).start();
        } else {
            new Thread(new Runnable() {
                @Override
                public void run() {
                    ActivityManager am = (ActivityManager) getSystemService(ACTIVITY_SERVICE);
                    ComponentName cn = am.getRunningTasks(1).get(0).topActivity;
                    topActivityName = cn.getPackageName();
                    sendFloatPackage(topActivityName);
                }
            }).start();
        }
    }


    public void requestOverlayPermission(Context context) {
        // Only API level 23 and above has a per-app overlay settings page; the result comes back
        // as SETTING_WINDOWS and triggers recheckPermissions. If no activity handles the intent,
        // nothing happens.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {//是否启用浮动窗口
            Intent intent = new Intent(Settings.ACTION_MANAGE_OVERLAY_PERMISSION, Uri.parse("package:" + getPackageName()));
            if (intent.resolveActivity(getPackageManager()) != null) {
                startActivityForResult(intent, SETTING_WINDOWS);
            }
        }
    }

    public void requestWxConfig(Activity activity, WxConfigCallback callBack) {
        // Carries the same task key, step and sensor reading as requestShakeTask.
        AppConfigManager.getInstance().requestWxConfig(activity, taskKey, shakeStep, sensorX, sensorY, sensorZ, callBack);
    }

    public void updatePermissionState() {
        // The controller is marked granted only when both usage access and overlay permission are
        // present; permissionController must be set before this is called.
        if (hasUsageStatsPermission && canDrawOverlays) {
           permissionController.setGranted(true);
        } else {
           permissionController.setGranted(false);
        }
    }

    public void checkFloatPermissions() {//检查权限
        // Below API level 23 overlays need no runtime grant, and below Lollipop usage access is
        // not checked, so both count as granted there.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            canDrawOverlays = Settings.canDrawOverlays(this);
        } else {
            canDrawOverlays = true;
        }
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            hasUsageStatsPermission = isUsageStatsGranted(activity);
        } else {
            hasUsageStatsPermission = true;
        }

    }

    /**
     * First-run entry point. initFirstDialog and permissionController must be set up first. With
     * both permissions it marks the controller granted and starts it; otherwise it shows the
     * overlay with only the panels still needed.
     */
    public void checkFirstPermissions() {//第一次
        checkFloatPermissions();
        if (canDrawOverlays && hasUsageStatsPermission) {
            permissionController.setGranted(true);
            permissionController.start();
        } else {
            firstDialogView.setVisibility(View.VISIBLE);
            updateFirstDialog();
        }
    }

    /**
     * Called on return from settings: when both permissions are now present the overlay is hidden;
     * otherwise the panels are refreshed. The controller is only marked granted here, not started.
     */
    public void recheckPermissions() {//返回重新检测权限
        checkFloatPermissions();
        if (canDrawOverlays && hasUsageStatsPermission) {
            firstDialogView.setVisibility(View.GONE);
            if (permissionController != null) {
                permissionController.setGranted(true);
            }
        } else {
            updateFirstDialog();
        }
    }

    public void initFirstDialog() {
        // For example, with screenWidth 1080 and dp2px(198) returning 594, smallWidth is 486 and
        // the image becomes 486 by 21*486/179 = 57 px. Integer division truncates.
        smallWidth = screenWidth - DisplayUtil.dp2px(activity, 198);
        // With dp2px(50) returning 150, bigWidth is 930, and each panel becomes 930 by 200*930/325
        // = 572 px, keeping a 325:200 ratio.
        bigWidth = screenWidth - DisplayUtil.dp2px(activity, 50);
        //含有的弹窗遮罩页面
        firstDialogView = findViewById(R.id.rl_first_dialog);

        imageText = (ImageView) findViewById(R.id.img_text);
        layoutOne = (RelativeLayout) findViewById(R.id.re_one);
        layoutTwo = (RelativeLayout) findViewById(R.id.re_two);
        tvOne = (TextView) findViewById(R.id.tv_one);
        tvTwo = (TextView) findViewById(R.id.tv_two);
        tvOne.setOnClickListener(this);
        tvTwo.setOnClickListener(this);

        // Tapping the dimmed overlay itself also goes to onClick.
        firstDialogView.setOnClickListener(this);

        //修改控件尺寸
        DisplayUtil.setViewSize(activity, imageText, smallWidth, 21 * smallWidth / 179);
        DisplayUtil.setViewSize(activity, layoutOne, bigWidth, 200 * bigWidth / 325);
        DisplayUtil.setViewSize(activity, layoutTwo, bigWidth, 200 * bigWidth / 325);

    }

    //检查用权限，无权限显示悬浮
    public void updateFirstDialog() {
        // Acts only while the overlay is visible. layoutOne stands for missing usage access and
        // layoutTwo for a missing overlay permission; with both granted the overlay hides.
        if (firstDialogView.getVisibility() == View.VISIBLE) {
            if (!hasUsageStatsPermission && !canDrawOverlays) {
                layoutOne.setVisibility(View.VISIBLE);
                layoutTwo.setVisibility(View.VISIBLE);
            } else if (!hasUsageStatsPermission) {
                layoutOne.setVisibility(View.VISIBLE);
                layoutTwo.setVisibility(View.GONE);
            } else if (!canDrawOverlays) {
                layoutOne.setVisibility(View.GONE);
                layoutTwo.setVisibility(View.VISIBLE);
            } else {
                firstDialogView.setVisibility(View.GONE);
            }
        }
    }

    public void showOverlayLayout() {
        // Switches to the overlay-permission panel alone, and only while that permission is
        // missing.
        if (!canDrawOverlays) {
            layoutOne.setVisibility(View.GONE);
            layoutTwo.setVisibility(View.VISIBLE);
        }
    }

    public void checkPermissionsOnReturn() {//返回检测
        // Below Lollipop the controller is marked granted without any check; a null controller is
        // skipped in every branch.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            checkFloatPermissions();
            if (canDrawOverlays && hasUsageStatsPermission) {
                if (permissionController != null) {
                    permissionController.setGranted(true);
                }
            } else {
                if (permissionController != null) {
                    permissionController.setGranted(false);
                }
            }
        } else {
            if (permissionController != null) {
                permissionController.setGranted(true);
            }
        }

    }

    /**
     * Restarts the top-package loop: any queued OnResume is dropped and a new one is queued 1 s
     * later, so repeated calls keep a single pending poll.
     */
    public void delayTopPackageCheck() {
        handler.removeMessages(OnResume);
        handler.sendEmptyMessageDelayed(OnResume, 1000);
    }

    /**
     * Handler codes for the top-package loop and the countdown; they are public so subclasses can
     * post or remove them.
     */
    public static final int OnPause = 10001;
    public static final int OnResume = 10002;
    public static final int OnRemaining = 10003;

    public void checkTopPackage() {
        // Same lookup as checkFloatWindow, but the result is routed to OnPause and the screen's
        // onTopPackageChanged instead of to the float window.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            new Thread(new Runnable() {
                @Override
                public void run() {
                    topActivityName = AppConfigManager.getInstance().getTopPackageName(activityName, YdApplication.getInstance());
                    sendTopPackage(topActivityName);
                }
            }).start();
        } else {
            new Thread(new Runnable() {
                @Override
                public void run() {
                    ActivityManager am = (ActivityManager) getSystemService(ACTIVITY_SERVICE);
                    ComponentName cn = am.getRunningTasks(1).get(0).topActivity;
                    topActivityName = cn.getPackageName();
                    sendTopPackage(topActivityName);
                }
            }).start();
        }
    }

    public void sendTopPackage(String packages) {
        // Any queued OnPause is removed first, so only the latest lookup result reaches the
        // subclass.
        handler.removeMessages(OnPause);
        Message msg = new Message();
        msg.obj = packages;
        msg.what = OnPause;
        handler.sendMessage(msg);
    }

    public boolean isUsageStatsGranted(Context context) {
        // Usage access is inferred from whether any usage record can be read from time 0 until
        // now. A null or empty list reads as not granted, which also happens when access is
        // granted but nothing has been recorded yet.
        long ts = System.currentTimeMillis();
        UsageStatsManager usageStatsManager = (UsageStatsManager) context.getApplicationContext().getSystemService(USAGE_STATS_SERVICE);

        //queryUsageStats
        List<UsageStats> queryUsageStats = usageStatsManager.queryUsageStats(UsageStatsManager.INTERVAL_BEST, 0, ts);
        if (queryUsageStats == null || queryUsageStats.isEmpty()) {
            return false;
        }
        return true;
    }

    /**
     * 打开“有权查看使用权限的应用”页面
     */
    public void openUsageAccessSettings(Context context) {
        // The flag is raised before the launch, even when the launch then fails.
        isUsageSettingsOpened = true;
        Intent intent = new Intent(Settings.ACTION_USAGE_ACCESS_SETTINGS);
        // NEW_TASK lets the settings page start even when the given context is not an activity; a
        // device without this page only gets a log line.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        try {
            context.startActivity(intent);
        } catch (ActivityNotFoundException e) {
            LogUtil.log("获取权限失败", "Start usage access settings activity fail!");
        }
    }

    public int getTodayTaskDone(int stepId, List<TaskCpaFinishEntity> entityList) {
        // Returns the first entry whose stepId matches, or 0 when none does; entityList must not
        // be null. For example, with an entry of step 5 and 3 done, step 5 gives 3 and step 7
        // gives 0.
        for (TaskCpaFinishEntity entity : entityList) {
            if (entity.stepId == stepId) {
                return entity.todayTaskDone;
            }
        }
        return 0;
    }

    public void showTopDialog(final boolean hasSign, final List<TicketEntity> tickets, final CardTomorrowEntity cardTomorrowEntity) {
        // The callback arrives after a request returns. hasReward is true when the entity reports
        // getReward or has type 0, and false when no entity came back.
        AppConfigManager.getInstance().getTaskTopToday(activity, new TaskTopTodayCallback() {
            @Override
            public void callbackData(TaskTopTodayEntity entity) {
                if (entity != null) {
                    hasReward = entity.getReward || entity.type == 0;
                } else {
                    hasReward = false;
                }
                // A new dialog is built only when none is open, and the dismiss listener clears
                // the reference so the next call can show one again.
                if (topDialog == null) {
                    topDialog = new TopDialog(activity, Gravity.CENTER, null, hasSign, tickets, cardTomorrowEntity, hasReward, null, 0);
                    if (!activity.isFinishing() && !topDialog.isShowing()) {
                        topDialog.show();
                    }
                    topDialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
                        @Override
                        public void onDismiss(DialogInterface dialog) {
                            topDialog = null;
                        }
                    });
                }
            }
        });
    }

    /*****
     * 任务扩展 start
     ***/

    public void checkTaskTime(int taskId, int stepId) {
        RGetTaskTimeRequest request = new RGetTaskTimeRequest(stepId, taskId);
        RequestSender.send(request, new ResultCallback(activity, TaskTimeResult.class) {
            @Override
            public void onResult(BaseResult result) {
                super.onResult(result);
                TaskTimeResult timeResult = (TaskTimeResult) result;
                // A toast appears only for a successful result whose status is not 1 and that has
                // seconds left. Minutes are rounded up: 150 s gives s=2 and r=30, so "3分钟", while
                // 120 s gives exactly "2分钟".
                if (timeResult != null && timeResult.success && timeResult.data != null && timeResult.data.status != 1) {
                    if (timeResult.data.remainderSec > 0) {
                        int s = timeResult.data.remainderSec / 60;
                        int r = timeResult.data.remainderSec % 60;
                        if (r == 0) {
                            ToastUtil.show(BaseActivity.this.activity, "时间还没到，请按要求再体验" + s + "分钟哦～");
                        } else {
                            ToastUtil.show(BaseActivity.this.activity, "时间还没到，请按要求再体验" + (s + 1) + "分钟哦～");
                        }
                    }
                }
            }

            @Override
            public void onFinish() {
                super.onFinish();
                // onFinish clears isRequesting whatever the outcome, so callers can send the next
                // request.
                BaseActivity.this.isRequesting = false;
            }
        });
    }


    /****
     * 任务扩展 end
     ***/

    /**
     * 显示View，供外部调用
     * @param views
     */
    public void showViews(View... views) {
        // Null entries are skipped, so callers may pass views that are missing from a given
        // layout.
        for (View view : views) {
            if (view != null) {
                view.setVisibility(View.VISIBLE);
            }
        }
    }

    /**
     * 隐藏View，供外部调用
     * @param views
     */
    public void invisibleViews(View... views) {
        // INVISIBLE keeps the view's layout space, unlike goneViews below.
        for (View view : views) {
            if (view != null) {
                view.setVisibility(View.INVISIBLE);
            }
        }
    }
    /**
     * 移除View，供外部调用
     * @param views
     */
    public void goneViews(View... views) {
        // GONE also frees the view's layout space; null entries are skipped.
        for (View view : views) {
            if (view != null) {
                view.setVisibility(View.GONE);
            }
        }
    }

}
