// Stand-in for the Coral (tz) ad SDK's ADType (an ad service, not served here): the kind of ad asked for.
package com.tz.sdk.core.ad;

public enum ADType {
    APP_DOWNLOAD
}
