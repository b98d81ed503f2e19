// Stand-in for the mini-game platform SDK's BannerAdHandler (a host program, not served here).
package com.dalnonor.game.opensdk.handlers;

/**
 * A game's ask to show a banner: the host reports whether it put one in the container.
 */
public class BannerAdHandler {
    public interface Callback {
        void onSuccess();

        void onFail(String message);
    }

    private final Callback callback;

    public BannerAdHandler(Callback callback) {
        this.callback = callback;
    }

    public void reportSuccess() {
        callback.onSuccess();
    }

    public void reportFail(String message) {
        callback.onFail(message);
    }
}
