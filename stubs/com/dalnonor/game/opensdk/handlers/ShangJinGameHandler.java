// Stand-in for the mini-game platform SDK's ShangJinGameHandler (a host program, not served here).
package com.dalnonor.game.opensdk.handlers;

import android.content.Context;

/**
 * The game page that reports a finished bounty (ShangJin) task.
 */
public class ShangJinGameHandler extends GameHandler {
    public ShangJinGameHandler(Context context) {
        super(context);
    }
}
