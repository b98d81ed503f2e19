// Stand-in for the GDT (Tencent) ad SDK's interstitial ad (an ad service, not served here).
package com.qq.e.ads.interstitial2;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

import com.qq.e.ads.cfg.VideoOption;
import com.qq.e.comm.constants.LoadAdParams;
import com.qq.e.comm.managers.GDTADManager;
import com.qq.e.comm.util.AdError;

/**
 * loadAD answers on the main thread with receive, cached and render success, or with onNoAD while
 * GDTADManager.fill is false. show opens and exposes the ad; close closes it.
 */
public class UnifiedInterstitialAD {
    private final UnifiedInterstitialADListener listener;
    private final Handler main = new Handler(Looper.getMainLooper());
    private LoadAdParams loadAdParams;
    private VideoOption videoOption;
    private boolean loaded;
    private boolean open;
    private boolean destroyed;

    public UnifiedInterstitialAD(Activity activity, String posId, UnifiedInterstitialADListener listener) {
        this.listener = listener;
    }

    public void setLoadAdParams(LoadAdParams params) {
        this.loadAdParams = params;
    }

    public void setVideoOption(VideoOption option) {
        this.videoOption = option;
    }

    public void loadAD() {
        main.post(() -> {
            if (destroyed) return;
            if (!GDTADManager.fill) {
                listener.onNoAD(new AdError(5004, "没有广告"));
                return;
            }
            loaded = true;
            listener.onADReceive();
            listener.onVideoCached();
            listener.onRenderSuccess();
        });
    }

    public boolean isValid() {
        return loaded && !open && !destroyed;
    }

    public void show() {
        if (!isValid()) return;
        open = true;
        listener.onADOpened();
        listener.onADExposure();
    }

    public boolean isShowing() {
        return open;
    }

    public void close() {
        if (open) {
            open = false;
            loaded = false;
            listener.onADClosed();
        }
    }

    public void destroy() {
        destroyed = true;
    }
}
