// Stand-in for the YL video SDK's base controller UI (com.draralio.sdk.player.ylplayer.ui, not in the tree).
package com.draralio.sdk.player.ylplayer.ui;

import com.draralio.sdk.player.ylplayer.PlayerState;
import com.draralio.sdk.player.ylplayer.engine.YLMultiPlayerEngine;
import com.draralio.sdk.reprotlib.body.player.PlayData;

import android.view.View;

import java.lang.ref.WeakReference;

/** Keeps the controller's root view and a weak link to the engine it controls. */
public abstract class AbsYLPlayerUI implements IYLPlayerUI {
    public View rootView;
    public WeakReference<YLMultiPlayerEngine> playerEngine;

    public void setPlayerEngine(YLMultiPlayerEngine engine) {
        playerEngine = new WeakReference<>(engine);
    }

    @Override
    public void onPlayStateChange(PlayData data, PlayerState oldState, PlayerState newState) {
    }

    @Override
    public void onProgress(PlayData data) {
    }

    @Override
    public void resetUI() {
    }
}
