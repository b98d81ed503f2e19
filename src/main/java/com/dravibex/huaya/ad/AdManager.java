/*
 * Shows a GDT splash ad in a given container and reports its events to an AdListener. show() posts
 * a timeout on the main-thread handler. If the ad has not appeared when it fires, onAdTimeout is
 * reported and every later event of that ad is dropped. Events are also dropped once the page is
 * finishing. A shown ad or a failure cancels the timeout, and init() cancels every pending one.
 */
package com.dravibex.huaya.ad;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;
import android.view.ViewGroup;

import com.qq.e.ads.splash.SplashAD;
import com.qq.e.ads.splash.SplashADListener;
import com.qq.e.comm.util.AdError;

import app.util.Logger;

/**
 * The splash ad, served by GDT. show() reports onAdTimeout when no ad is shown within the timeout;
 * after that, and once the page is finishing, the ad's later events are dropped.
 */
public class AdManager {
    public static final String SPLASH_POS_ID = "YOUR_GDT_SPLASH_POS_ID";
    /**
     * Eagerly created singleton; every show() call shares the one handler.
     */
    private static final AdManager instance = new AdManager();
    /**
     * Runs the timeout tasks on the main thread.
     */
    private final Handler handler = new Handler(Looper.getMainLooper());

    public static AdManager getInstance() {
        return instance;
    }

    public void init() {
        // Removes all pending timeouts of earlier show() calls, so none of them can report later.
        handler.removeCallbacksAndMessages(null);
    }

    public void show(int timeout, ViewGroup container, AdListener listener) {
        // The container's context must be an Activity; any other context makes this cast throw.
        Activity activity = (Activity) container.getContext();
        // state[0] is set when the ad appears, state[1] when the timeout has fired. The array lets
        // both lambdas and the SplashAD listener share the flags.
        boolean[] state = new boolean[2]; // shown, timed out
        // With a timeout of 3000, an ad that appears after 3 s finds state[1] true and its
        // onADPresent is not reported.
        Runnable timeoutTask = () -> {
            if (!state[0] && !activity.isFinishing()) {
                state[1] = true;
                listener.onAdTimeout();
            }
        };
        // The same timeout also goes to SplashAD below; this local task alone decides when
        // onAdTimeout is reported.
        handler.postDelayed(timeoutTask, timeout);
        new SplashAD(activity, SPLASH_POS_ID, new SplashADListener() {
            private boolean ignored() {
                return state[1] || activity.isFinishing();
            }

            @Override
            public void onADDismissed() {
                if (!ignored()) listener.onAdClosed();
            }

            @Override
            public void onNoAD(AdError error) {
                Logger.debug("splash_ad", error.getErrorCode() + " " + error.getErrorMsg());
                // Cancelled so a failure is not followed by a timeout report as well.
                handler.removeCallbacks(timeoutTask);
                if (!ignored()) listener.onAdFailed();
            }

            @Override
            public void onADPresent() {
                // Set before the cancel. Even when the event is dropped, a timeout task already
                // posted then sees the ad as shown.
                state[0] = true;
                handler.removeCallbacks(timeoutTask);
                if (!ignored()) listener.onAdShown();
            }

            @Override
            public void onADClicked() {
                if (!ignored()) listener.onAdClicked();
            }

            @Override
            public void onADTick(long millisUntilFinished) {
            }

            @Override
            public void onADExposure() {
            }

            @Override
            public void onADLoaded(long expireTimestamp) {
            }
        }, timeout).fetchAndShowIn(container);
    }
}
