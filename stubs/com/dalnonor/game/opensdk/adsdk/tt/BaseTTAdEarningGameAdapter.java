// Stand-in for the mini-game platform SDK's Pangle (TT) ad adapter (a host program, not served here).
package com.dalnonor.game.opensdk.adsdk.tt;

import android.os.Handler;
import android.os.Looper;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.dalnonor.game.opensdk.EarningGameListener;
import com.dalnonor.game.opensdk.PlayAdSuccessResult;
import com.dalnonor.game.opensdk.adsdk.CheckAdCallback;
import com.dalnonor.game.opensdk.adsdk.CheckAdSuccessResult;
import com.dalnonor.game.opensdk.handlers.BannerAdHandler;
import com.dalnonor.game.opensdk.handlers.GameAdHandler;
import com.dalnonor.game.opensdk.handlers.GameHandler;

import java.util.HashSet;
import java.util.Set;

/**
 * Serves a game's ads from the Pangle slots the subclass names. Here no ad network is reached: a
 * preloaded ad type is ready, a played ad completes on the main thread (not clicked), and a banner
 * is reported shown when a banner slot is configured. The bounty and play-time rewards are left
 * to the subclass.
 */
public abstract class BaseTTAdEarningGameAdapter implements EarningGameListener {
    private final Set<Integer> loaded = new HashSet<>();
    private final Handler main = new Handler(Looper.getMainLooper());

    public abstract boolean isDebug();

    @NonNull
    public abstract String getAppId();

    @Nullable
    public abstract com.dalnonor.game.opensdk.adsdk.tt.params.BannerAdParam getBannerAdParam();

    @NonNull
    public abstract com.dalnonor.game.opensdk.adsdk.tt.params.RewardVideoAdParam getRewardVideoAdParam();

    @Nullable
    public abstract com.dalnonor.game.opensdk.adsdk.tt.params.FullscreenAdParam getFullscreenAdParam();

    @Nullable
    public abstract com.dalnonor.game.opensdk.adsdk.tt.params.InteractionAdParam getInteractionAdParam();

    @Override
    public void preload(GameHandler handler, int... adTypes) {
        for (int type : adTypes) loaded.add(type);
    }

    @Override
    public void checkAd(GameHandler handler, int adType, CheckAdCallback callback) {
        callback.onResult(new CheckAdSuccessResult().setHasAd(loaded.contains(adType)));
    }

    @Override
    public void playAd(int adType, int adActionType, GameAdHandler handler) {
        if (!loaded.contains(adType)) {
            handler.reportFail("广告未加载");
            return;
        }
        main.post(() -> handler.reportSuccess(new PlayAdSuccessResult().setHasClickedAd(false)));
    }

    @Override
    public void loadBannerAd(ViewGroup adContainer, BannerAdHandler handler) {
        if (getBannerAdParam() == null) {
            handler.reportFail("未配置Banner广告");
            return;
        }
        main.post(handler::reportSuccess);
    }
}
