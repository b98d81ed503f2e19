// Stand-in for the GDT (Tencent) splash ad (an ad service, not served here).
package com.qq.e.ads.splash;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;
import android.view.ViewGroup;

import com.qq.e.comm.managers.GDTADManager;
import com.qq.e.comm.util.AdError;

/**
 * fetchAndShowIn answers on the main thread: loaded, present and exposure, a tick each second of
 * the 2 s display, then dismissed; or onNoAD while GDTADManager.fill is false. Nothing is drawn.
 */
public class SplashAD {
    public static final long DISPLAY_MS = 2000L;
    private final SplashADListener listener;
    private final Handler main = new Handler(Looper.getMainLooper());

    public SplashAD(Context context, String posId, SplashADListener listener, int fetchDelay) {
        this.listener = listener;
    }

    public void fetchAndShowIn(ViewGroup container) {
        main.post(() -> {
            if (!GDTADManager.fill) {
                listener.onNoAD(new AdError(5004, "没有广告"));
                return;
            }
            listener.onADLoaded(SystemClock.elapsedRealtime() + 30 * 60000L);
            listener.onADPresent();
            listener.onADExposure();
            for (long left = DISPLAY_MS; left > 0; left -= 1000L) {
                final long tick = left;
                main.postDelayed(() -> listener.onADTick(tick), DISPLAY_MS - left);
            }
            main.postDelayed(listener::onADDismissed, DISPLAY_MS);
        });
    }
}
