/*
 * Holds the app configuration, cached in a static field and persisted as JSON in preferences so it
 * survives restarts. saveConfig writes both copies. loadConfig reads memory first and falls back
 * to preferences, turning a missing or unparsable entry into an IllegalArgumentException.
 * runWithConfig and withAdapter wrap that load in callbacks, and withAdapter also requires the
 * config's game listener to be a BaseTTBasicGameAdapter.
 */
package com.dalnonor.game.sdk;

import android.content.Context;
import android.util.Log;

import androidx.annotation.NonNull;

import com.dalnonor.game.opensdk.BasicGameListener;
import com.dalnonor.game.opensdk.adsdk.tt.BaseTTBasicGameAdapter;

import gamelib.support.common.util.PrefsStore;

public class GameConfigStore {

    private static AppConfig config;

    public static void saveConfig(AppConfig config) {
        GameConfigStore.config = config;
        PrefsStore.getInstance().putString("nfgame_GameConfig", JsonUtil.toJson(GameConfigStore.config), true);
    }

    public static void withAdapter(Context context, AdapterCallback callback) {
        GameConfigStore.runWithConfig(context, new IdentityCallback() {

            @Override
            public void onSuccess(AppConfig config) {
                BasicGameListener gameListener = config.getGameListener();
                // Any other listener type ends in onFail, with its class name logged.
                if (gameListener instanceof BaseTTBasicGameAdapter) {
                    callback.onAdapterReady((BaseTTBasicGameAdapter) gameListener);
                } else {
                    Log.e("321game-sdk", gameListener.getClass().getName());
                    callback.onFail(context, "此时无法使用AdApter模式");
                }
            }
        });
    }

    public static void runWithConfig(Context context, IdentityCallback callback) {
        // The try also covers callback.onSuccess, so an IllegalArgumentException thrown inside the
        // callback is routed to onFail too.
        try {
            callback.onSuccess(loadConfig(context));
        } catch (IllegalArgumentException e) {
            callback.onFail(context, e.getMessage());
        }
    }

    @NonNull
    public static synchronized AppConfig loadConfig(Context context) throws IllegalArgumentException {
        if (config == null) {
            String json = PrefsStore.getInstance().getString("nfgame_GameConfig");
            if (json == null) {
                throw new IllegalArgumentException("请使用GameSdk.init方法初始化！");
            } else {
                try {
                    config = JsonUtil.fromJson(json, AppConfig.class);
                } catch (Exception e) {
                    // The bad entry is dropped, so the next load reports the missing-init error
                    // instead of failing to parse again.
                    PrefsStore.getInstance().remove("nfgame_GameConfig");
                    throw new IllegalArgumentException("配置错误，请重启app！");
                }
            }
        }
        return config;
    }
}
