// Stand-in for the mini-game platform SDK's PlayAdSuccessResult (a host program, not served here).
package com.dalnonor.game.opensdk;

/**
 * A played ad's result handed back to the game: whether the user clicked the ad.
 */
public class PlayAdSuccessResult {
    private boolean hasClickedAd;

    public PlayAdSuccessResult setHasClickedAd(boolean hasClickedAd) {
        this.hasClickedAd = hasClickedAd;
        return this;
    }

    public boolean isHasClickedAd() {
        return hasClickedAd;
    }
}
