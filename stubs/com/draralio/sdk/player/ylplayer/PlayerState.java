// Stand-in for the YL video SDK's player states (com.draralio.sdk.player.ylplayer, the SDK's player is not in the tree).
package com.draralio.sdk.player.ylplayer;

public enum PlayerState {
    IDLE, PLAYING, PAUSE, STOP, COMPLETE
}
