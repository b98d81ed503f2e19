// Stand-in for the Coral (tz) ad SDK's ADLoader (an ad service, not served here): builds one ad
// request and answers it on the main thread with the asked number of ads, so the app's paths run.
package com.tz.sdk.core.loader;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.tz.sdk.coral.ad.CoralAD;
import com.tz.sdk.coral.callback.CoralADListener;
import com.tz.sdk.core.ad.ADError;
import com.tz.sdk.core.ad.ADSource;
import com.tz.sdk.core.ad.ADType;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ADLoader {
    private final Context context;
    private ADType type;
    private ADSource source;
    private int count = 1;
    private boolean reward;
    private final Map<String, Object> params = new HashMap<>();

    public ADLoader(Context context) {
        this.context = context;
    }

    public ADLoader get(ADType type) {
        this.type = type;
        return this;
    }

    public ADLoader from(ADSource source) {
        this.source = source;
        return this;
    }

    public ADLoader count(int count) {
        this.count = count;
        return this;
    }

    public ADLoader reward(boolean reward) {
        this.reward = reward;
        return this;
    }

    public ADLoader with(Map<String, Object> params) {
        if (params != null) {
            this.params.putAll(params);
        }
        return this;
    }

    public void load(CoralADListener listener) {
        new Handler(Looper.getMainLooper()).post(() -> {
            if (type == null || source == null) {
                listener.onAdFailed(new ADError(-1, "ad type or source not set"));
                return;
            }
            List<CoralAD> ads = new ArrayList<>();
            for (int i = 0; i < count; i++) {
                CoralAD ad = new CoralAD();
                ad.title = "推荐应用" + (i + 1);
                ad.icon = "";
                ad.description = "";
                ads.add(ad);
            }
            listener.onAdLoaded(ads);
        });
    }
}
