// Stand-in for the YL video SDK's player controller UI (com.draralio.sdk.player.ylplayer.ui, not in the tree).
package com.draralio.sdk.player.ylplayer.ui;

import android.view.View;
import android.view.ViewGroup;

import com.draralio.sdk.player.ylplayer.PlayerState;
import com.draralio.sdk.reprotlib.body.player.PlayData;

public interface IYLPlayerUI {
    View OnCreateView(ViewGroup container);

    int getRootID();

    void showBuffer();

    void hideBuffer();

    void onPlayStateChange(PlayData data, PlayerState oldState, PlayerState newState);

    void onProgress(PlayData data);

    void resetUI();
}
