// Stand-in for the H5 task SDK's settings (com.melvilia.task.sdk.utis, bundled H5 task SDK code not in the tree).
package com.melvilia.task.sdk.utis;

public final class SdkConfig {
    private static final SdkConfig INSTANCE = new SdkConfig();

    /** The advertiser id the SDK was set up with; "" until set. */
    public String advertId = "";

    public static SdkConfig getInstance() {
        return INSTANCE;
    }

    public String getAdvertId() {
        return advertId;
    }
}
