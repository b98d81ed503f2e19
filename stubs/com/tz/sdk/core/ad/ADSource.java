// Stand-in for the Coral (tz) ad SDK's ADSource (an ad service, not served here): the ad network asked.
package com.tz.sdk.core.ad;

public enum ADSource {
    CORAL
}
