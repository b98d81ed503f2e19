// Stand-in for the mini-game platform SDK's PlayTimeRewardInfo (a host program, not served here).
package com.dalnonor.game.opensdk;

/**
 * A play-time reward reported by a game (the app's listener reads none of its data).
 */
public class PlayTimeRewardInfo {
}
