// Stand-in for the Coral ad SDK's CoralAD (com.tz.sdk, not served): one Coral ad, as the SDK hands
// it to the app (title, icon URL, description and the advertised app are in ADModel).
package com.tz.sdk.coral.ad;

import com.tz.sdk.core.ad.ADModel;

public class CoralAD extends ADModel {

    @Override
    public String toString() {
        return "CoralAD{title=" + title + ", packageName=" + packageName + "}";
    }
}
