// Stand-in for the MoKu search-task SDK's entry point (an outside service, not served here): opens the
// SDK's task page for the signed-in user.
package com.moku.sdk;

import android.app.Activity;
import android.content.Intent;

public class MoKuSdk {
    public static final String KEY_USER_ID = "com.moku.sdk.user_id";

    public static void open(Activity activity, String userId) {
        Intent intent = new Intent(activity, MoKuSdkActivity.class);
        intent.putExtra(KEY_USER_ID, userId);
        activity.startActivity(intent);
    }
}
