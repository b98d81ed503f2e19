// Stand-in for the H5 task SDK's URL helper (com.melvilia.task.sdk.utis, bundled H5 task SDK code not in the tree).
package com.melvilia.task.sdk.utis;

import android.content.Context;
import android.net.Uri;

public final class UrlHelper {
    /** Adds the SDK's common query parameters: the advertiser id and the host app's package. */
    public static String appendCommonParams(Context context, String url) {
        return Uri.parse(url).buildUpon()
                .appendQueryParameter("advert_id", SdkConfig.getInstance().getAdvertId())
                .appendQueryParameter("package_name", context.getPackageName())
                .build().toString();
    }
}
