// Stand-in for the mini-game platform SDK's GameAdHandler (a host program, not served here).
package com.dalnonor.game.opensdk.handlers;

import android.content.Context;

import com.dalnonor.game.opensdk.PlayAdSuccessResult;

/**
 * A game's ask to play an ad: the host reports success (the game then gives its reward) or failure
 * with a message; the game hears the first report only.
 */
public class GameAdHandler extends GameHandler {
    public interface Callback {
        void onSuccess(PlayAdSuccessResult result);

        void onFail(String message);
    }

    private final Callback callback;
    private boolean reported;

    public GameAdHandler(Context context, Callback callback) {
        super(context);
        this.callback = callback;
    }

    public void reportSuccess(PlayAdSuccessResult result) {
        if (reported) return;
        reported = true;
        callback.onSuccess(result);
    }

    public void reportFail(String message) {
        if (reported) return;
        reported = true;
        callback.onFail(message);
    }
}
