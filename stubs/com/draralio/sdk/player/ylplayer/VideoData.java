// Stand-in for the YL video SDK's video data (com.draralio.sdk.player.ylplayer, not in the tree).
package com.draralio.sdk.player.ylplayer;

public class VideoData {
}
