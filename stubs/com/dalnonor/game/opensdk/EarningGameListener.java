// Stand-in for the mini-game platform SDK's EarningGameListener (a host program, not served here).
package com.dalnonor.game.opensdk;

import android.view.ViewGroup;

import com.dalnonor.game.opensdk.adsdk.CheckAdCallback;
import com.dalnonor.game.opensdk.handlers.BannerAdHandler;
import com.dalnonor.game.opensdk.handlers.GameAdHandler;
import com.dalnonor.game.opensdk.handlers.GameHandler;
import com.dalnonor.game.opensdk.handlers.ShangJinGameHandler;

/**
 * What the host app does when a game asks: preload, check and play ads, show a banner, and credit a
 * finished bounty (ShangJin) task or play-time reward.
 */
public interface EarningGameListener {
    void preload(GameHandler handler, int... adTypes);

    void checkAd(GameHandler handler, int adType, CheckAdCallback callback);

    void playAd(int adType, int adActionType, GameAdHandler handler);

    void loadBannerAd(ViewGroup adContainer, BannerAdHandler handler);

    void onFinishShangJinTask(ShangJinGameHandler handler, FinishShangJinTaskResult result);

    void onPlayTimeReward(GameHandler handler, PlayTimeRewardInfo rewardInfo);
}
