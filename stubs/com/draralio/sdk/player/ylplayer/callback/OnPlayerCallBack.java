// Stand-in for the YL video SDK's player callback (com.draralio.sdk.player.ylplayer.callback, not in the tree).
package com.draralio.sdk.player.ylplayer.callback;

public interface OnPlayerCallBack {
}
