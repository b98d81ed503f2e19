// Stand-in for the mini-game platform SDK's entry point GameSdk (a host program, not served here).
package com.dalnonor.game.opensdk;

import android.app.Application;
import android.content.Context;
import android.view.ViewGroup;

import com.dalnonor.game.opensdk.adsdk.CheckAdCallback;
import com.dalnonor.game.opensdk.handlers.BannerAdHandler;
import com.dalnonor.game.opensdk.handlers.GameAdHandler;
import com.dalnonor.game.opensdk.handlers.GameHandler;
import com.dalnonor.game.opensdk.handlers.ShangJinGameHandler;

/**
 * init keeps the config and creates the host's listener from its class. The other methods are a
 * game's asks: each is handed to that listener with a handler for the game's page.
 */
public class GameSdk {
    private static PlatformGameConfig config;
    private static EarningGameListener listener;

    public static synchronized void init(Application context, PlatformGameConfig platformGameConfig) {
        if (config != null) return;
        config = platformGameConfig;
        try {
            listener = platformGameConfig.getGameListenerClass().getDeclaredConstructor().newInstance();
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException("cannot create " + platformGameConfig.getGameListenerClass(), e);
        }
    }

    public static boolean isInitialized() {
        return config != null;
    }

    public static PlatformGameConfig getConfig() {
        return config;
    }

    public static EarningGameListener getGameListener() {
        return listener;
    }

    public static void preload(Context context, int... adTypes) {
        listener().preload(new GameHandler(context), adTypes);
    }

    public static void checkAd(Context context, int adType, CheckAdCallback callback) {
        listener().checkAd(new GameHandler(context), adType, callback);
    }

    public static void playAd(Context context, int adType, int adActionType, GameAdHandler.Callback callback) {
        listener().playAd(adType, adActionType, new GameAdHandler(context, callback));
    }

    public static void loadBannerAd(ViewGroup adContainer, BannerAdHandler.Callback callback) {
        listener().loadBannerAd(adContainer, new BannerAdHandler(callback));
    }

    public static void finishShangJinTask(Context context, FinishShangJinTaskResult result) {
        listener().onFinishShangJinTask(new ShangJinGameHandler(context), result);
    }

    private static EarningGameListener listener() {
        if (listener == null) throw new IllegalStateException("GameSdk.init has not been called");
        return listener;
    }
}
