package com.dravibex.huaya.manager;

import android.app.Activity;
import android.content.Intent;

import com.dravibex.huaya.MainActivity;
import com.dravibex.huaya.activity.SexActivity;
import com.dravibex.huaya.entity.SexListEntity;

/**
 * Opens the start path's own pages.
 */
public class Navigator {

    /**
     * The profile page, with the options already loaded, the page the user came from and the two
     * login flags it hands on to the tabs.
     */
    public static void openSexSelect(Activity activity, SexListEntity entity, String fromView, boolean isNewUser, boolean hasHyqkCode) {
        Intent intent = new Intent(activity, SexActivity.class);
        intent.putExtra("com.dravibex.huaya.key_data", entity);
        intent.putExtra("com.dravibex.huaya.key_view", fromView);
        intent.putExtra("com.dravibex.huaya.key_login_is_new", isNewUser);
        intent.putExtra("com.dravibex.huaya.key_hyqk_code", hasHyqkCode);
        activity.startActivity(intent);
    }

    /**
     * The plain page shown instead of the tabs while they are hidden.
     */
    public static void openCompliancePage(Activity activity) {
        activity.startActivity(new Intent(activity, MainActivity.class));
    }
}
