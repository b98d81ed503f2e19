// Stand-in for the Kuaishou ad SDK's load manager (an ad service, not served here).
package com.kwad.sdk.api;

import android.os.Handler;
import android.os.Looper;

import androidx.annotation.Nullable;

import java.util.Collections;
import java.util.List;

/**
 * Pages are made at once. Ad requests answer on the main thread, like the SDK's callbacks: one ad,
 * or error 40003 (no ad) while {@link KsAdSDK#fill} is false.
 */
public class KsLoadManager {
    static final int ERROR_NO_AD = 40003;
    private final Handler main = new Handler(Looper.getMainLooper());

    KsLoadManager() {
    }

    public KsContentPage loadContentPage(KsScene scene) {
        return new KsContentPage(scene);
    }

    /**
     * The scene is ignored in this stub.
     */
    public KsFeedPage loadFeedPage(KsScene scene) {
        return new KsFeedPage();
    }

    /**
     * This stub never calls onError for the hotspot page.
     */
    public void loadHotspotPage(KsScene scene, KsHotSpotPageListener listener) {
        main.post(() -> listener.onKsHotspotPageLoad(new KsHotspotPage()));
    }

    /**
     * This stub makes no network request, so its only failure is 40003 while fill is false.
     */
    public void loadRewardVideoAd(KsScene scene, RewardVideoAdListener listener) {
        main.post(() -> {
            if (!KsAdSDK.fill) {
                listener.onError(ERROR_NO_AD, "no ad");
                return;
            }
            listener.onRequestResult(1);
            listener.onRewardVideoAdLoad(Collections.singletonList(new KsRewardVideoAd(scene.getPosId())));
        });
    }

    public void loadInterstitialAd(KsScene scene, InterstitialAdListener listener) {
        main.post(() -> {
            if (!KsAdSDK.fill) {
                listener.onError(ERROR_NO_AD, "no ad");
                return;
            }
            listener.onRequestResult(1);
            listener.onInterstitialAdLoad(Collections.singletonList(new KsInterstitialAd(scene.getPosId())));
        });
    }

    public interface KsHotSpotPageListener {
        void onError(int code, String msg);

        void onKsHotspotPageLoad(@Nullable KsHotspotPage page);
    }

    public interface RewardVideoAdListener {
        void onError(int code, String msg);

        void onRequestResult(int adNumber);

        void onRewardVideoAdLoad(@Nullable List<KsRewardVideoAd> adList);
    }

    public interface InterstitialAdListener {
        void onError(int code, String msg);

        void onRequestResult(int adNumber);

        void onInterstitialAdLoad(@Nullable List<KsInterstitialAd> adList);
    }
}
