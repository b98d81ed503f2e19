// Stand-in for the YL video SDK's play report (com.draralio.sdk.reprotlib.body.player, not in the tree).
package com.draralio.sdk.reprotlib.body.player;

/** Where the playing video is: pos and duration in milliseconds. */
public class PlayData {
    public long pos;
    public long duration;
}
