// Stand-in for the Coral (tz) ad SDK's ADLoader (an ad service, not served here): builds one ad
// request and answers it on the main thread with the asked number of ads, taken in turn from its own
// small list of app-download ads (INVENTORY). Each rewarded ad carries a RewardTask that plays the
// download / install / open steps and submits the task. An empty INVENTORY is a no-fill: onAdFailed.
package com.tz.sdk.core.loader;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.tz.sdk.coral.ad.CoralAD;
import com.tz.sdk.coral.callback.CoralADListener;
import com.tz.sdk.coral.task.RewardTask;
import com.tz.sdk.core.ad.ADError;
import com.tz.sdk.core.ad.ADSource;
import com.tz.sdk.core.ad.ADType;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ADLoader {
    /** The ads the stand-in serves: title, description, package name. */
    public static final List<String[]> INVENTORY = new ArrayList<>(Arrays.asList(
            new String[]{"推荐应用1", "消除闯关，轻松休闲", "com.coral.demo.app1"},
            new String[]{"推荐应用2", "每日记账，理财好帮手", "com.coral.demo.app2"},
            new String[]{"推荐应用3", "海量小说免费读", "com.coral.demo.app3"},
            new String[]{"推荐应用4", "天气预报，精准到分钟", "com.coral.demo.app4"},
            new String[]{"推荐应用5", "步数换好礼", "com.coral.demo.app5"},
            new String[]{"推荐应用6", "短视频看不停", "com.coral.demo.app6"},
            new String[]{"推荐应用7", "实用清理工具", "com.coral.demo.app7"},
            new String[]{"推荐应用8", "趣味答题赢奖励", "com.coral.demo.app8"}));
    private static int next;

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
            synchronized (INVENTORY) {
                for (int i = 0; i < count && !INVENTORY.isEmpty(); i++) {
                    String[] entry = INVENTORY.get(next++ % INVENTORY.size());
                    CoralAD ad = new CoralAD();
                    ad.title = entry[0];
                    ad.appName = entry[0];
                    ad.description = entry[1];
                    ad.packageName = entry[2];
                    ad.icon = "";
                    if (reward) {
                        ad.rewardTask = new RewardTask(context, ad, listener, params);
                    }
                    ads.add(ad);
                }
            }
            if (ads.isEmpty()) {
                listener.onAdFailed(new ADError(1001, "no fill"));
                return;
            }
            listener.onAdLoaded(ads);
        });
    }
}
