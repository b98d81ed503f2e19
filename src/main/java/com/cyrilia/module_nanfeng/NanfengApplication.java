/*
 * Registers an AppInitializer whose init2 writes a log marker and then starts GameSdk with a
 * config built from an app id, a sign and GameAdListener as the game listener class.
 */
package com.cyrilia.module_nanfeng;

import android.app.Application;
import android.util.Log;

import com.dalnonor.game.opensdk.GameSdk;
import com.dalnonor.game.opensdk.PlatformGameConfig;
import com.belnelin.common_dear.BaseApplication;

import g.j.ad.GameAdListener;

public class NanfengApplication implements BaseApplication.AppInitializer {
    @Override
    public void init2(Application context) {
        Log.e("application===","NanfengApplication");
        initSdk(context);
    }

    public final void initSdk(Application context) {
        PlatformGameConfig platformGameConfig = new PlatformGameConfig.Builder()
                .setAppId("YOUR_APP_ID") // 媒体相关
                .setSign("YOUR_SIGN") // 媒体相关
                .setGameListenerClass(GameAdListener.class)
                .build();
        // Within this class, GameSdk.init is reached only through init2, and only after the log
        // line.
        GameSdk.init(context, platformGameConfig);

    }
}
