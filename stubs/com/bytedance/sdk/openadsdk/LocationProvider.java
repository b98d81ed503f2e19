// Stand-in for the Pangle (ByteDance) ad SDK's LocationProvider (an ad service, not served here).
package com.bytedance.sdk.openadsdk;

public interface LocationProvider {
    double getLatitude();

    double getLongitude();
}
