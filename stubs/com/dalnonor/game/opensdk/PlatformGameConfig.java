// Stand-in for the mini-game platform SDK's PlatformGameConfig (a host program, not served here).
package com.dalnonor.game.opensdk;

/**
 * The media's app id and sign and the class of the listener the platform creates to serve a game's
 * ad and reward asks.
 */
public class PlatformGameConfig {
    private final String appId;
    private final String sign;
    private final Class<? extends EarningGameListener> gameListenerClass;

    PlatformGameConfig(Builder b) {
        appId = b.appId;
        sign = b.sign;
        gameListenerClass = b.gameListenerClass;
    }

    public String getAppId() {
        return appId;
    }

    public String getSign() {
        return sign;
    }

    public Class<? extends EarningGameListener> getGameListenerClass() {
        return gameListenerClass;
    }

    public static class Builder {
        private String appId;
        private String sign;
        private Class<? extends EarningGameListener> gameListenerClass;

        public Builder setAppId(String appId) {
            this.appId = appId;
            return this;
        }

        public Builder setSign(String sign) {
            this.sign = sign;
            return this;
        }

        public Builder setGameListenerClass(Class<? extends EarningGameListener> gameListenerClass) {
            this.gameListenerClass = gameListenerClass;
            return this;
        }

        public PlatformGameConfig build() {
            return new PlatformGameConfig(this);
        }
    }
}
