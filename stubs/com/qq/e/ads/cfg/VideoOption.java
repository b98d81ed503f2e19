// Stand-in for the GDT (Tencent) ad SDK's VideoOption (an ad service, not served here).
package com.qq.e.ads.cfg;

public class VideoOption {
    private final boolean autoPlayMuted;

    VideoOption(Builder builder) {
        this.autoPlayMuted = builder.autoPlayMuted;
    }

    public boolean getAutoPlayMuted() {
        return autoPlayMuted;
    }

    public static class Builder {
        private boolean autoPlayMuted = true;

        public Builder setAutoPlayMuted(boolean muted) {
            this.autoPlayMuted = muted;
            return this;
        }

        public VideoOption build() {
            return new VideoOption(this);
        }
    }
}
