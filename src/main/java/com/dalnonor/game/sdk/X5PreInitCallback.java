/*
 * Receives the X5 init result from QbSdk and turns it into listener callbacks. It uses the isX5
 * flag and a stored failure count to decide which one runs. Every path ends with onReady.
 */
package com.dalnonor.game.sdk;

import android.app.Activity;

import com.tencent.smtt.sdk.QbSdk;
import com.dalnonor.game.utils.AppUtils;
import com.dalnonor.game.utils.LoadingDialogUtil;

import game.base.app.util.PrefsStore;

public class X5PreInitCallback implements QbSdk.PreInitCallback {
    private final X5InitRunnable runnable;

    public X5PreInitCallback(X5InitRunnable runnable) {
        this.runnable = runnable;
    }

    @Override
    public void onViewInitFinished(final boolean isX5) {
        LoadingDialogUtil.dismiss();
        // If the Activity died while the core was loading, the result is dropped and only onStart
        // and onReady run.
        if (runnable.context instanceof Activity && AppUtils.isDestroyed(runnable.context)) {
            runnable.listener.onStart();
            runnable.listener.onReady(runnable.context);
            return;
        }

        if (isX5) {
            runnable.listener.onMessage("初始化独立游戏内核成功，请尝试重新进入游戏");
            runnable.listener.onReady(runnable.context);
        } else {
            PrefsStore prefsStore = PrefsStore.getInstance();
            // The stored count caps automatic retries. From 0, the first failure stores 1 and asks
            // for a restart, and the second stores 2 and asks again. The third sees 2 ≥ 2 and
            // reports a fatal error without counting up.
            int failTimes = prefsStore.getInt("initX5FailTimes", 0);
            if (failTimes >= 2) {
                runnable.listener.onFatalError(runnable.context, "自动安装失败次数过多");
                runnable.listener.onReady(runnable.context);
            } else {
                prefsStore.putInt("initX5FailTimes", failTimes + 1, true);
                runnable.listener.onInstallFinished(runnable.context, "内核安装完毕，请点击确定按钮重启app", X5Helper.killProcessTask);
                runnable.listener.onReady(runnable.context);
            }
        }
    }

    @Override
    public void onCoreInitFinished() {
    }
}
