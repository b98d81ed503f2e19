/*
 * Starts the app's process-wide services in onCreate: it writes default preference flags,
 * pre-initialises analytics, starts two ad SDKs and installs crash recovery last. The inner
 * CrashCallback writes into the outer instance's fields. onStackTrace and onCause store their text
 * in firstData and secondData. onException then combines those values and the current user id into
 * one message, which is reported and also written to a dated log file by recordCrash.
 */
package com.dravibex.huaya;

import android.content.Context;
import android.util.Log;

import com.landario.module_project.main.TabsActivity;
import com.qq.e.comm.managers.GDTADManager;
import com.tz.sdk.core.engine.ADEngine;
import com.tz.sdk.core.engine.ADEngineConfig;
import com.umeng.commonsdk.UMConfigure;
import com.belnelin.common_dear.BaseApplication;
import com.zxy.recovery.core.Recovery;

import app.ui.AnalyticsReporter;
import app.util.ConfigPrefs;
import app.util.DateUtils;
import app.util.Logger;
import lib.base.core.util.StorageUtils;
import lib.crash.core.callback.CrashListener;
import lib.support.core.PermissionChecker;

import java.io.BufferedWriter;
import java.io.File;
import java.io.FileWriter;

public class MyApplication extends BaseApplication {

    /**
     * Holds the last id seen in onException; it stays 0, or keeps its previous value, when no user
     * info is present.
     */
    public int userId;
    public String firstData;
    public String secondData;

    @Override
    public void attachBaseContext(Context context) {
        super.attachBaseContext(context);
    }

    @Override
    public void onCreate() {
        super.onCreate();
        PermissionChecker.setEnabled(true);
        setDebug(false);
        initDefaultSettings();
        preInitUmeng();
        initAdEngine2();

        initGdtAd();
        // Recovery is installed after the other initialisers, so a crash inside any of them is not
        // handled by CrashCallback.
        initRecovery();
    }

    private void initAdEngine2() {
        ADEngine.getInstance(this).start(new ADEngineConfig.Builder(this).log(true)
                .verbose(true).build());
    }

    public final void initRecovery() {
        // Silent mode restores the top activity, TabsActivity is registered as the main page, and
        // stack recovery is on.
        Recovery.getInstance()
                .debug(false)//是否开启debug模式
                .recoverInBackground(false)//是否开启后台异常捕获
                .recoverStack(true)
                .mainPage(TabsActivity.class)
                .recoverEnabled(true)
                .callback(new CrashCallback())
                .silent(true, Recovery.SilentMode.RECOVER_TOP_ACTIVITY)
                .init(this);
    }

    public final void initDefaultSettings() {
        // These writes run on every launch, so any values stored under these keys are reset to
        // these defaults each time.
        ConfigPrefs.getInstance().putBoolean2("com.belnelin.ttqwsp_is_ad_frist", true);
        ConfigPrefs.getInstance().putBoolean2("com.belnelin.ttqwsp_is_market", true);
        ConfigPrefs.getInstance().putBoolean2("com.belnelin.ttqwsp_is_majiabao", false);
        ConfigPrefs.getInstance().putInt2("com.belnelin.ttqwsp_version_code", 306);
        ConfigPrefs.getInstance().putBoolean2("com.belnelin.ttqwsp_version_code", false);
    }

    public class CrashCallback implements CrashListener {

        @Override
        public void onStackTrace(String stackTrace) {
            firstData = stackTrace;
            Logger.debug("recovery_stackTrace", stackTrace);
        }

        @Override
        public void onCause(String stackTrace) {
            secondData = stackTrace;
            Logger.debug("recovery_stackTrace", stackTrace);
        }

        @Override
        public void onException(String exceptionType, String throwClassName, String throwMethodName, int throwLineNumber) {
            if (getInstance().getUserInfo() != null) {
                userId = getInstance().getUserInfo().userId;
            }
            // firstData and secondData hold whatever the last onStackTrace and onCause calls set;
            // if either has not run yet, string concatenation writes "null" in its place.
            String logData = "用户Id" + userId + "异常信息"
                    + exceptionType + "/"
                    + throwClassName + "/"
                    + throwMethodName + "/"
                    + throwLineNumber + "/"
                    + "第一个数据" + firstData+ "/" + "第二个数据" + secondData;
            AnalyticsReporter.reportVersionError(getApplicationContext(), logData);
            recordCrash(logData);
            Logger.debug("recovery_stackTrace", exceptionType + "/" + throwClassName + "/" + throwMethodName + "/" + throwLineNumber);
        }

        @Override
        public void onThrowable(Throwable throwable) {

        }
    }

    public final void preInitUmeng() {
        UMConfigure.preInit(this, "YOUR_UMENG_APP_KEY","");
    }

    public final void initGdtAd(){
        GDTADManager.getInstance().initWith(this, "YOUR_GDT_APP_ID");
    }

    public final void recordCrash(String content) {
        try {
            // Names carry only minute precision, so a second crash in the same minute reuses the
            // file, and FileWriter without append replaces its contents.
            String logFileName = "crash-" + DateUtils.formatDateTimeMinute(System.currentTimeMillis()) + ".log";
            // The file name is appended straight to the directory string, with no separator added
            // between them.
            File file = new File(StorageUtils.getLogDir(getInstance()) + logFileName);
            if (!file.exists())
                file.createNewFile();
            FileWriter writer = new FileWriter(file);
            BufferedWriter out = new BufferedWriter(writer);
            out.write(content);
            out.flush();
            out.close();
        } catch (Exception e) {
            Log.e("sddd", e.toString());
        }
    }
}
