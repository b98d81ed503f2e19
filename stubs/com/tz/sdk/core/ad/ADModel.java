// Stand-in for the Coral (tz) ad SDK's ADModel (an ad service, not served here): what one loaded ad
// shows (title, icon, description), the app it advertises, and the reward task the SDK keeps for it.
package com.tz.sdk.core.ad;

import com.tz.sdk.coral.task.RewardTask;

public class ADModel {

    public String title;
    public String icon;
    public String description;
    public String packageName;
    public String appName;
    /** The reward task the stand-in attached when it loaded the ad; null for an ad built by hand. */
    public transient RewardTask rewardTask;

    public String getTitle() {
        return title;
    }

    public String getIcon() {
        return icon;
    }

    public String getDescription() {
        return description;
    }

    public String getPackageName() {
        return packageName;
    }

    public String getAppName() {
        return appName;
    }
}
