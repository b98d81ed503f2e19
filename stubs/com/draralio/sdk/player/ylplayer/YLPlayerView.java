// Stand-in for the YL video SDK's player view (com.draralio.sdk.player.ylplayer, not in the tree).
package com.draralio.sdk.player.ylplayer;

import android.content.Context;
import android.widget.FrameLayout;

public class YLPlayerView extends FrameLayout {
    public YLPlayerView(Context context) {
        super(context);
    }
}
