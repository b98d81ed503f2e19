// Stand-in for the mini-game platform SDK's CheckAdSuccessResult (a host program, not served here).
package com.dalnonor.game.opensdk.adsdk;

/**
 * The answer to a game's check: whether an ad of the type is ready to play.
 */
public class CheckAdSuccessResult {
    private boolean hasAd;

    public CheckAdSuccessResult setHasAd(boolean hasAd) {
        this.hasAd = hasAd;
        return this;
    }

    public boolean isHasAd() {
        return hasAd;
    }
}
