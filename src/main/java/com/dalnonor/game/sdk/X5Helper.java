/*
 * Static helpers around the X5 WebView core. They keep a stored flag that marks X5 as required,
 * probe whether X5 is actually loaded, and start X5InitRunnable on the main thread after a short
 * delay. X5InitListener is the set of callbacks the init flow reports through. X5InstallCallback
 * fills in dialog-based handling for an Activity and leaves onMessage to subclasses.
 */
package com.dalnonor.game.sdk;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Handler;
import android.os.Looper;

import androidx.annotation.NonNull;

import com.tencent.smtt.sdk.WebView;
import com.dalnonor.game.mvp.activity.X5WebViewActivity;
import com.dalnonor.game.opensdk.PlatformLoginUser;
import com.dalnonor.game.utils.AppUtils;

import game.base.app.util.PrefsStore;

public class X5Helper {
    /**
     * Kills the current process, then exits the VM. X5PreInitCallback passes it to
     * onInstallFinished, and X5InstallCallback runs it when the user confirms the dialog.
     */
    public static final Runnable killProcessTask = new Runnable() {
        @Override
        public void run() {
            android.os.Process.killProcess(android.os.Process.myPid());
            System.exit(1);
        }
    };

    public static boolean isX5Required() {
        return PrefsStore.getInstance().getBoolean("gameRequireX5", false);
    }

    public static void setX5Required() {
        // Only ever stores true here, so once set, isX5Required keeps returning true.
        PrefsStore.getInstance().putBoolean("gameRequireX5", true, true);
    }

    public static boolean needsX5ForUser(PlatformLoginUser platformLoginUser) {
        // Either the user's force flag or the stored flag is enough.
        return platformLoginUser.isForceX5() || isX5Required();
    }

    /**
     * Builds a throwaway WebView only to probe it: a non-null X5 extension means the X5 core is in
     * use. The view is destroyed before the result returns.
     */
    public static boolean isX5Supported(Context context) {
        WebView webView = new WebView(context);
        boolean supported = webView.getX5WebViewExtension() != null;
        webView.destroy();
        return supported;
    }

    public static <T extends Context> void initX5(T context, @NonNull final X5InitListener<T> listener) {
        final Handler handler = new Handler(Looper.getMainLooper());
        // Runs the init on the main looper after 500 ms. The handler is passed along so the
        // runnable can clear its own queue once it runs.
        handler.postDelayed(new X5InitRunnable(context, listener, handler), 500);
    }

    public static abstract class X5InitListener<T extends Context> {
        public abstract void onMessage(String msg);

        public abstract void onFatalError(T context, String msg);

        public abstract void onReady(T context);

        /**
         * Empty by default; the init flow calls it only when the context is a destroyed Activity.
         */
        public void onStart() {
        }

        public abstract void onInstallError(T context, String msg);

        public abstract void onInstallFinished(T context, String msg, @NonNull Runnable backRunnable);
    }

    public static abstract class X5InstallCallback extends X5InitListener<Activity> {
        @Override
        public void onReady(Activity activity) {

        }

        @Override
        public void onFatalError(final Activity activity, String msg) {
            // On confirm, opens a page in X5WebViewActivity where the user can install the core by
            // hand.
            AppUtils.showConfirmDialog(activity, "安装失败", "运行环境安装失败，请手动安装，请在接下来打开的界面中点击安装线上内核，安装成功后重启app", new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    X5WebViewActivity.start(activity, "http://debugtbs.qq.com/");
                }
            });
        }

        @Override
        public void onInstallError(Activity activity, String msg) {
            AppUtils.showMessageDialog(activity, "安装失败", msg);
        }

        @Override
        public void onInstallFinished(Activity activity, String msg, @NonNull final Runnable backRunnable) {
            AppUtils.showConfirmDialog(activity, "安卓完毕", msg, new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    backRunnable.run();
                }
            });
        }
    }
}
