// Stand-in for the YL video SDK's player-lending record (com.draralio.sdk.player.ylplayer.engine, not in the tree).
package com.draralio.sdk.player.ylplayer.engine;

import android.view.View;
import android.view.ViewGroup;

import com.draralio.sdk.player.ylplayer.callback.OnPlayerCallBack;
import com.draralio.sdk.player.ylplayer.ui.IYLPlayerUI;

/** What a lent player had before the loan: its owner, container, anchor, controller and callback. */
public class BorrowHelper {
    public YLCloudPlayerEngine owner;
    public ViewGroup container;
    public int index;
    public View anchorView;
    public int containerType;
    public int anchorViewID;
    public OnPlayerCallBack playerCallBack;
    public IYLPlayerUI controller;

    /** Forgets the loan and keeps only the index. */
    public void reset(int index) {
        this.index = index;
        anchorView = null;
        anchorViewID = 0;
        playerCallBack = null;
        controller = null;
    }
}
