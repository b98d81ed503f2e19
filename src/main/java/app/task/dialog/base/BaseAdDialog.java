/*
 * Drives one coral ad load and its on-screen dialog: onRelease puts up a loading indicator, and
 * onAdLoaded2, onError or onEmpty takes it down. A loaded ad goes to the callback first and, when
 * autoShow is set, into a CoralAdDialog that is created once and cleared on dismissal. setStatus
 * posts status text to that dialog if one exists.
 */
package app.task.dialog.base;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Handler;
import android.util.Log;

import androidx.annotation.CallSuper;

import com.tz.sdk.coral.ad.CoralAD;

import app.util.Logger;
import app.util.ToastUtils;
import app.util.WeakHandler;
import app.task.ad.callback.AdLoadCallback;
import app.task.dialog.CoralAdDialog;
import app.task.ad.coral.util.LoadingDialogHelper;

public abstract class BaseAdDialog implements WeakHandler.MessageCallback {

    public final AdLoadCallback callback;

    public CoralAdDialog dialog;
    public Context context;
    public int position;
    public String scene;
    /**
     * When false, a loaded ad only reaches the callback and no dialog opens.
     */
    public boolean autoShow = true;
    public WeakHandler timer;
    public String text;

    public BaseAdDialog(Context context, String scene, int position, boolean autoShow, AdLoadCallback callback) {

        this.context = context;
        this.position = position;
        this.scene = scene;
        this.autoShow = autoShow;
        timer = new WeakHandler(this);

        this.callback = callback;

    }

    public void onEmpty() {

        LoadingDialogHelper.dismiss();
    }


    public void onError(String message) {

        Log.e("珊瑚错误信息", message);

        // A callback takes the failure; only when there is no callback is a toast shown to the
        // user.
        if (callback != null) {

            callback.onAdFailed();
        } else {

            if (context != null) {
                ToastUtils.showShortToast("参与人数太多了，请稍后再试～");
            }
        }


        LoadingDialogHelper.dismiss();
    }

    @CallSuper
    public void onRelease() {
        // Subclasses that override this must call super so the loading indicator appears.
        LoadingDialogHelper.show(context);
    }

    public void onAdLoaded2(CoralAD ad) {

        if(callback != null) {

            callback.onAdReady(ad);
        }

        LoadingDialogHelper.dismiss();
        if (autoShow) {

            showAd(ad);
        }
    }

    public void showAd(CoralAD ad) {
        Logger.debug("show+++++",ad.toString());
        if (context == null) {
            return;
        }

        if (dialog == null) {

            dialog = new CoralAdDialog(context, scene, ad, null);
        }

        // The context is cast to Activity, so it must be one.
        Activity activity = (Activity) context;
        if (activity != null && !activity.isFinishing() && !dialog.isShowing()) {

            dialog.show();
        }

        dialog.setOnDismissListener(dialog -> onDismiss(dialog));
    }

    private void onDismiss(DialogInterface dialog) {
        this.dialog = null;
    }

    public void onHide() {
    }

    @SuppressLint("DefaultLocale")
    public void setStatus(String text) {
        Logger.debug("珊瑚状态==",text);
        this.text = text;
        // Posting delays the dialog update to a later pass of the calling thread's looper.
        new Handler().post(() -> {
            applyText();
        });

    }

    private void applyText() {
        if(dialog != null) {
            Logger.debug("珊瑚状态2222==",text);
            dialog.setProgressText(text);
        }
    }

}
