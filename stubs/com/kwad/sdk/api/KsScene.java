// Stand-in for the Kuaishou ad SDK's KsScene (an ad service, not served here): one ad position's request.
package com.kwad.sdk.api;

public class KsScene {
    private final long posId;
    private final int screenOrientation;

    KsScene(Builder builder) {
        this.posId = builder.posId;
        this.screenOrientation = builder.screenOrientation;
    }

    public long getPosId() {
        return posId;
    }

    public int getScreenOrientation() {
        return screenOrientation;
    }

    public static class Builder {
        private final long posId;
        private int screenOrientation;

        public Builder(long posId) {
            this.posId = posId;
        }

        public Builder screenOrientation(int orientation) {
            this.screenOrientation = orientation;
            return this;
        }

        public KsScene build() {
            return new KsScene(this);
        }
    }
}
