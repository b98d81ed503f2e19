// Stand-in for the Coral (tz) ad SDK's engine config (an ad service, not served).
package com.tz.sdk.core.engine;

import android.content.Context;

public class ADEngineConfig {
    final boolean log;
    final boolean verbose;

    private ADEngineConfig(Builder b) {
        log = b.log;
        verbose = b.verbose;
    }

    public static class Builder {
        private boolean log;
        private boolean verbose;

        public Builder(Context context) {
        }

        public Builder log(boolean log) {
            this.log = log;
            return this;
        }

        public Builder verbose(boolean verbose) {
            this.verbose = verbose;
            return this;
        }

        public ADEngineConfig build() {
            return new ADEngineConfig(this);
        }
    }
}
