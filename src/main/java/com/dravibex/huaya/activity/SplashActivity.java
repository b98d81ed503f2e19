/*
 * Runs the launch sequence: privacy consent on first install, a permission request, the tabs-hide
 * config request and a splash ad. It then routes to login, the sex form or the main page. Each
 * step starts from the previous step's callback: agreeing leads to showShanhuDialog, granted
 * permissions to loadTabsConfig, and that request's onFinish starts both the ad and a 3-second
 * fallback message. adCompleted keeps the fallback and timeout paths from routing again once the
 * ad has ended. tabsHideFlag, also stored as "is_cpl", picks between the compliance page and
 * TabsActivity.
 */
package com.dravibex.huaya.activity;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.view.Gravity;
import android.view.KeyEvent;
import android.widget.FrameLayout;

import androidx.appcompat.app.AppCompatActivity;

import com.bun.miitmdid.core.MdidSdkHelper;
import com.bun.miitmdid.interfaces.IdSupplier;
import com.dravibex.huaya.R;
import com.belnelin.common_dear.BaseApplication;
import com.belnelin.common_dear.bean.ConfigEntity;
import com.dravibex.huaya.activity.callback.SexSelectCallback;
import com.dravibex.huaya.ad.AdListener;
import com.dravibex.huaya.ad.AdManager;
import com.dravibex.huaya.config.ConfigFetcher;
import com.dravibex.huaya.entity.PermissionEntity;
import com.dravibex.huaya.entity.SexListEntity;
import com.dravibex.huaya.entity.TabsHideEntity;
import com.dravibex.huaya.http.StartRepository;
import com.dravibex.huaya.manager.Navigator;
import com.dravibex.huaya.manager.PermissionHelper;
import com.landario.common_conmon.commomn_http.observer.BaseObserver;
import com.landario.module_project.main.TabsActivity;
import com.ut.device.UTDevice;

import java.util.ArrayList;
import java.util.List;

import app.common.callback.DialogCallback;
import app.util.ConfigPrefs;
import app.util.Logger;
import app.util.ToastUtils;
import privacy.dialog.PrivacyDialog;

/**
 * 启动页：隐私协议确认、权限申请、开屏广告，然后进入登录、性别选择或主页。
 */
public class SplashActivity extends AppCompatActivity implements SplashHandler.Callback {
    protected Context context = this;
    protected Activity activity = this;
    protected ConfigPrefs app = ConfigPrefs.getInstance();
    public String activityName = getClass().getSimpleName();

    /**
     * Carries the 3-second fallback message (what 1); delayHandler carries the 1-second route
     * after returning from an ad (what 100002).
     */
    private final SplashHandler timeoutHandler = new SplashHandler(this);
    private FrameLayout splashContainer;
    private SplashHandler delayHandler;


    private int adTimeout = 2000;
    /**
     * onResume schedules routing only when both adFinished and adCompleted are set, for example
     * after an ad click took the user away and they come back.
     */
    public boolean adFinished;
    private boolean adCompleted;
    public boolean sexShown;



    private long startTime = 0;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_splash);
        // A splash started on top of an existing task finishes at once, so only a splash that
        // begins a new task runs the sequence.
        if (!isTaskRoot()) {
            Logger.debug("SplashActivity_isTaskRoot","isTaskRoot");
            finish();
            return;
        }


        delayHandler = new SplashHandler(this);

        AdManager.getInstance().init();
        // The OAID arrives asynchronously through onOaidObtained.
        MdidSdkHelper.InitSdk(this.getApplicationContext(), true,
                SplashActivity::onOaidObtained);

        initData();
        // These flags are written to fixed values on every launch that passes the task-root check.
        ConfigPrefs.getInstance().putBoolean2("is_majiabao",false);
        ConfigPrefs.getInstance().putBoolean2("new_task_one",true);
        ConfigPrefs.getInstance().putBoolean2("com.dravibex.huaya.sp_home_everyday_dialog_show",false);
        ConfigPrefs.getInstance().putBoolean2("sp_home_new_year_dialog_isshow",false);

    }

    /**
     * Stores the OAID under "android_imei" only when a supplier is given; the supported flag isn't
     * consulted.
     */
    private static void onOaidObtained(boolean supported, IdSupplier idSupplier) {
        if (idSupplier != null) {
            Logger.debug("androidImei",idSupplier.getOAID());
            ConfigPrefs.getInstance().putString2("android_imei",idSupplier.getOAID());
        }
    }

    protected void initData() {
        splashContainer = findViewById(R.id.splash_container);


        // The general config request runs alongside the consent dialog, and its result doesn't
        // gate the rest of the flow.
        loadConfig();
        // 首次在本机安装完成后进入app展示用户协议与隐私政策提示弹窗，用户同意之后才能进行广告获取，不同意则直接退出应用；二次进入app不再展示此弹窗。
        if (!ConfigPrefs.getInstance().getBoolean("sp_key_splash_user_si", false)) {
            // Agreeing saves the consent flag and moves on to the permission request; refusing
            // finishes the activity and ends the launch.
            privacyDialog = new PrivacyDialog(activity, new DialogCallback() {
                @Override
                public void callYes(Object o) {
                    ConfigPrefs.getInstance().putBoolean2("sp_key_splash_user_si", true);
                    privacyDialogShown = false;
                    showShanhuDialog();
                }

                @Override
                public void callNo(Object o) {
                    finish();
                }
            });
            if (!activity.isFinishing() && !privacyDialog.isShowing()) {
                privacyDialog.show();
            }
            // The listener drops the dialog reference once the dialog closes.
            privacyDialog.setOnDismissListener(SplashActivity.this::onPrivacyDismiss);
            privacyDialogShown = true;
        }else {
            showShanhuDialog();
        }
    }
    private void onPrivacyDismiss(DialogInterface dialogInterface) {
        privacyDialog = null;
    }

    private void showShanhuDialog(){
        // The three permissions are requested as one list; onDenied finishes the activity and
        // onGranted continues to loadTabsConfig.
        List<PermissionEntity> permissionList = new ArrayList<>();
        permissionList.add(new PermissionEntity("读取手机状态", "android.permission.READ_PHONE_STATE"));
        permissionList.add(new PermissionEntity("读写文件", "android.permission.WRITE_EXTERNAL_STORAGE"));
        permissionList.add(new PermissionEntity("定位", "android.permission.ACCESS_FINE_LOCATION"));
        PermissionHelper.requestPermissionList(this, permissionList, new PermissionHelper.PermissionCallback() {

            @Override
            public void onDenied() {
                finish();
            }

            @Override
            public void onGranted() {
                loadTabsConfig();
            }
        });
    }


    @Override
    protected void onResume() {
        super.onResume();
        String utdid = UTDevice.getUtdid(context);
        app.putString2("account_utdid", utdid);
        // Both flags are set only after an ad was shown and then ended or clicked; routing waits a
        // second after the user returns.
        if (adFinished && adCompleted) {
             delayHandler.sendEmptyMessageDelayed(100002, 1000L);
        }
    }

    @Override
    protected void onStop() {
        super.onStop();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Pending messages are removed so a fallback or delayed route can't open pages after the
        // activity is gone.
        mainHandler.removeCallbacksAndMessages(null);
        timeoutHandler.removeCallbacksAndMessages(null);
        if (delayHandler != null) {
            delayHandler.removeCallbacksAndMessages(null);
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Returning true consumes back and home, so the key events don't reach the default
        // handling during the sequence.
        if (keyCode == KeyEvent.KEYCODE_BACK || keyCode == KeyEvent.KEYCODE_HOME) {
            return true;
        } else {
            return super.onKeyDown(keyCode, event);
        }
    }

    private void loadConfig() {
        Logger.debug("打印请求时间11","" + System.currentTimeMillis());
        StartRepository.getInstance().getConfigList(new BaseObserver<List<ConfigEntity>>(context) {
            @Override
            public void onSuccess(List<ConfigEntity> data, String msg) {
                if (data != null) {
                    app.saveConfigList(data);
                } else {
                    ToastUtils.showShortToast("操作失败");
                }
            }

            @Override
            public void onFailed(String msg, int code) {
                ToastUtils.showShortToast("操作失败.");
            }

            @Override
            public void onFinish() {
                Logger.debug("打印请求时间22","" + System.currentTimeMillis());
            }
        });
    }

    private int tabsHideFlag;
    /**
     * 加载 tabs 配置，失败时按隐藏处理；请求结束后无论成败都启动开屏广告。
     */
    private void loadTabsConfig() {
        StartRepository.getInstance().getTabsHide(new BaseObserver<TabsHideEntity>(context) {
            @Override
            public void onSuccess(TabsHideEntity data, String msg) {
                if (data != null) {
                    // The flag is stored as "is_cpl" so SexActivity's jumpToMain makes the same
                    // choice as goToMain.
                    tabsHideFlag = data.hideFlag;
                    app.putInt2("is_cpl",tabsHideFlag);
                } else {
                    ToastUtils.showShortToast("操作失败");
                    // Null data or a failed request counts as hidden (1), so goToMain later opens
                    // the compliance page.
                    tabsHideFlag = 1;
                    app.putInt2("is_cpl",tabsHideFlag);
                }
            }

            @Override
            public void onFailed(String msg, int code) {
                ToastUtils.showShortToast("操作失败.");
                tabsHideFlag = 1;
                app.putInt2("is_cpl",tabsHideFlag);
            }

            @Override
            public void onFinish() {
                Logger.debug("打印请求时间33","" + System.currentTimeMillis());
                // 启动广告
                timeoutHandler.sendEmptyMessageDelayed(1, 3000L);
                showSplashAd();
            }
        });
    }

    private void showSplashAd() {
        // The ad gets 3000 ms. The fallback message posted just before routes anyway if no ad
        // callback has marked the ad as completed by then.
        AdManager.getInstance().show(3000, splashContainer, new AdListener() {
            @Override
            public void onAdClicked() {
                // A click cancels the fallback so the app doesn't navigate away while the ad's
                // target is open; onResume resumes routing when the user returns.
                adCompleted = true;
                timeoutHandler.removeCallbacksAndMessages(null);
            }

            @Override
            public void onAdClosed() {
                adCompleted = true;
                routeToNextPage();
            }

            @Override
            public void onAdFailed() {
                adCompleted = true;
                routeToNextPage();
            }

            @Override
            public void onAdTimeout() {
                // Routes only if neither the fallback nor another callback has already marked the
                // ad completed.
                if (!adCompleted) {
                    adCompleted = true;
                    timeoutHandler.removeCallbacksAndMessages(null);
                    routeToNextPage();
                }
            }

            @Override
            public void onAdShown() {
                adFinished = true;
            }
        });
    }

    @Override
    public void handleMessage2(Message msg) {
        // what 1 is the fallback and routes only once; what 100002 is the delayed route from
        // onResume and routes unconditionally.
        if (msg.what == 1) {
            if (!adCompleted) {
                adCompleted = true;
                routeToNextPage();
            }
        } else if (msg.what == 100002) {
            routeToNextPage();
        }
    }

    private void routeToNextPage() {
        if (BaseApplication.getInstance().isLoggedIn()) {
            // The done flag is set in onStart, before the list arrives, so the sex form is offered
            // at most once even if the user never submits it; SexActivity also sets it after a
            // successful submit.
            if (!ConfigPrefs.getInstance().getBoolean("sp_key_sex_activity", false)) {
                ConfigFetcher.fetchSexList(activity, new SexSelectCallback() {

                    @Override
                    public void onStart() {
                        ConfigPrefs.getInstance().putBoolean2("sp_key_sex_activity", true);
                    }

                    @Override
                    public void onSuccess(SexListEntity entity) {
                        sexShown = true;
                        Navigator.openSexSelect(activity, entity, activityName, false,false);
                    }
                    @Override
                    public void onError() {
                        // If the list fails before the form was opened, the user goes to the main
                        // page; if the form was already opened, this page just finishes.
                        if (!sexShown) {
                            goToMain();
                        } else {
                            finish();
                        }
                    }

                    @Override
                    public void onFinish() {
                    }
                });
            } else {
                goToMain();
            }
        } else {
            // Users who aren't logged in go to LoginActivity, which receives this activity's
            // simple name as the source view.
            Intent intent = new Intent(context, LoginActivity.class);
            intent.putExtra("com.dravibex.huaya.key_view", activityName);
            startActivity(intent);
            finish();
        }
    }

    private void goToMain() {
        // tabsHideFlag is set only by loadTabsConfig's callbacks, which run before the ad starts
        // and therefore before any routing.
        if (tabsHideFlag == 1) {
            Navigator.openCompliancePage(activity);
        }else {
            startActivity(new Intent(context, TabsActivity.class));
        }
        finish();
    }

    private boolean privacyDialogShown;
    private Handler mainHandler = new Handler(Looper.getMainLooper());
    private PrivacyDialog privacyDialog;
}
