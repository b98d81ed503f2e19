// Stand-in for the Coral (tz) ad SDK's engine (an ad service, not served): start() marks it ready.
package com.tz.sdk.core.engine;

import android.content.Context;

public class ADEngine {
    private static ADEngine instance;
    private ADEngineConfig config;

    public static synchronized ADEngine getInstance(Context context) {
        if (instance == null) instance = new ADEngine();
        return instance;
    }

    public void start(ADEngineConfig config) {
        this.config = config;
    }

    public boolean isStarted() {
        return config != null;
    }
}
