// Stand-in for the Kuaishou ad SDK's interstitial ad (an ad service, not served here).
package com.kwad.sdk.api;

import android.app.Activity;

public class KsInterstitialAd {
    private final long posId;
    private boolean shown;

    KsInterstitialAd(long posId) {
        this.posId = posId;
    }

    public long getPosId() {
        return posId;
    }

    public boolean isShown() {
        return shown;
    }

    public void showInterstitialAd(Activity activity, KsVideoPlayConfig config) {
        shown = true;
    }
}
