/*
 * Lets JavaScript in a WebView act on the one FragmentActivity passed to the constructor. Each
 * entry point first asks AppUtils.isActivityDestroyed and returns at once if it reports true, so
 * calls that arrive after the host is gone do nothing. The calls close the activity, start a game
 * through GameLauncher, hide the splash of a GameWebViewActivity, or require X5 and start its
 * install, closing the activity after an alert if the install reports an error.
 */
package com.dalnonor.game.sdk;

import android.content.DialogInterface;
import android.webkit.JavascriptInterface;

import androidx.fragment.app.FragmentActivity;

import com.dalnonor.game.mvp.activity.GameWebViewActivity;
import com.dalnonor.game.utils.AppUtils;
import com.dalnonor.game.utils.GameLauncher;
import com.dalnonor.game.utils.LoadingDialogUtil;
import com.dalnonor.game.utils.ParamUtil;

import common.util.app.core.Notifier;

/**
 * Js调用Native方法，提供给网页Js使用。
 */
public class ActivityJsBridge {

    private final FragmentActivity activity;

    public ActivityJsBridge(FragmentActivity activity) {
        this.activity = activity;
    }

    /**
     * Static accessor that the anonymous inner classes below use to reach the activity field
     * through the outer instance.
     */
    private static FragmentActivity getActivity(ActivityJsBridge bridge) {
        return bridge.activity;
    }

    @JavascriptInterface
    public void androidClose() {
        if (AppUtils.isActivityDestroyed(activity)) {
            return;
        }

        activity.finish();
    }

    /**
     * gameMode and gameId come from JavaScript as strings and are parsed here, while kindId is
     * passed on as the game type. Any exception from parsing or launching is caught, so a bad
     * argument shows as a Notifier message carrying the exception text instead of propagating back
     * into the JavaScript call.
     */
    @JavascriptInterface
    public void androidGotoPlayGame(final boolean is3rd, final String gameMode, final int kindId, final String gameId, final String url) {
        if (AppUtils.isActivityDestroyed(activity)) {
            return;
        }
        try {
            int mode = ParamUtil.parseInt(gameMode, "无效gameMode");
            long gId = ParamUtil.parseLong(gameId, "");
            GameLauncher.launch(activity, new GameLaunchBuilder<>()
                .setThirdParty(is3rd)
                .setGameType(kindId)
                .setGameMode(mode)
                .setGameId(gId)
                .setGameUrl(url));
        } catch (Exception e) {
            Notifier.show("启动游戏失败(1)：" + e.getMessage());
        }
    }

    /**
     * JavascriptInterface methods are invoked off the UI thread, so the splash change is posted
     * with runOnUiThread; hosts that are not a GameWebViewActivity are ignored.
     */
    @JavascriptInterface
    public void hideSplash() {
        if (AppUtils.isActivityDestroyed(activity)) {
            return;
        }

        if (activity instanceof GameWebViewActivity) {
            activity.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    ((GameWebViewActivity)getActivity(ActivityJsBridge.this)).hideSplash("canvas");
                }
            });
        }
    }

    /**
     * 网页检测到可能无法正常游戏时调用，尝试切换到X5内核。
     * 切换失败时弹出提示，点击后关闭当前页面。
     */
    @JavascriptInterface
    public void useX5() {

        if (AppUtils.isActivityDestroyed(activity)) {
            return;
        }

        // The X5 requirement is recorded before the install starts, whatever the install's
        // outcome.
        X5Helper.setX5Required();

        LoadingDialogUtil.show(activity);
        Notifier.show("当前环境可能无法正常游戏，正在尝试切换独立内核，请稍候...");
        // Only onError is handled here: the alert's button finishes the activity, and it checks
        // the destroyed state again because the user may tap it much later.
        X5Helper.initX5(activity, new X5Helper.X5InstallCallback() {
            @Override
            public void onError(String errorMsg) {
                AppUtils.showAlert(getActivity(ActivityJsBridge.this), "", errorMsg,
                    new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            if (AppUtils.isActivityDestroyed(getActivity(ActivityJsBridge.this))) {
                                return;
                            }

                            getActivity(ActivityJsBridge.this).finish();
                        }
                    });
            }
        });
    }
}
