/*
 * Prepares the X5 core once on the main thread. If the context is a destroyed Activity, it
 * dismisses the loading dialog and calls onStart and onReady. If X5 is already active, it reports
 * this through onInstallError and then calls onReady. Otherwise it sets the TBS options, allows
 * downloads without Wi-Fi and starts initX5Environment. X5PreInitCallback reports the result
 * later.
 */
package com.dalnonor.game.sdk;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;

import com.tencent.smtt.sdk.QbSdk;
import com.dalnonor.game.utils.AppUtils;
import com.dalnonor.game.utils.LoadingDialogUtil;

import java.util.HashMap;

/**
 * 提前初始化x5内核
 */
public final class X5InitRunnable implements Runnable {
    /**
     * Package-private so that X5PreInitCallback can reach the context and listener through this
     * runnable.
     */
    final Context context;
    final X5Helper.X5InitListener listener;
    private final Handler handler;

    X5InitRunnable(Context context, X5Helper.X5InitListener listener, Handler handler) {
        this.context = context;
        this.listener = listener;
        this.handler = handler;
    }

    @Override
    public void run() {
        try {
            // Only Activity contexts are checked for destruction; any other context goes on to the
            // probe.
            if (context instanceof Activity && AppUtils.isDestroyed(context)) {
                LoadingDialogUtil.dismiss();
                listener.onStart();
                listener.onReady(context);
                return;
            }

            boolean supported = X5Helper.isX5Supported(context);
            if (supported) {
                LoadingDialogUtil.dismiss();
                // onInstallError carries an informational message here, not a failure; onReady
                // follows right after it.
                listener.onInstallError(context, "已经启用独立游戏运行内核，如果还是不支持游戏，请联系游戏提供商");
                listener.onReady(context);
                return;
            }

            HashMap<String, Object> map = new HashMap<>();
            map.put("use_speedy_classloader", true);
            QbSdk.initTbsSettings(map);

            QbSdk.setDownloadWithoutWifi(true);
            QbSdk.initX5Environment(context, new X5PreInitCallback(X5InitRunnable.this));
        } finally {
            // Runs on every branch, including a thrown exception, and clears anything still queued
            // on this call's own handler.
            handler.removeCallbacksAndMessages(null);
        }
    }
}
