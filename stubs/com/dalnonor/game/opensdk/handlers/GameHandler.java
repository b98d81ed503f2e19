// Stand-in for the mini-game platform SDK's GameHandler (a host program, not served here).
package com.dalnonor.game.opensdk.handlers;

import android.content.Context;

/**
 * The game page that asks the host app, with its context.
 */
public class GameHandler {
    private final Context context;

    public GameHandler(Context context) {
        this.context = context;
    }

    public Context getContext() {
        return context;
    }
}
