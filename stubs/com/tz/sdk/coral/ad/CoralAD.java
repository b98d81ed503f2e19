// Stand-in for the Coral ad SDK's CoralAD (com.tz.sdk, not served): one ad's title, icon URL and
// description, as the SDK hands them to the app.
package com.tz.sdk.coral.ad;

public class CoralAD {

    public String title;
    public String icon;
    public String description;

    public String getTitle() {
        return title;
    }

    public String getIcon() {
        return icon;
    }

    public String getDescription() {
        return description;
    }
}
