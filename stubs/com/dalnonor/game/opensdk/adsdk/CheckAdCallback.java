// Stand-in for the mini-game platform SDK's CheckAdCallback (a host program, not served here).
package com.dalnonor.game.opensdk.adsdk;

public interface CheckAdCallback {
    void onResult(CheckAdSuccessResult result);
}
