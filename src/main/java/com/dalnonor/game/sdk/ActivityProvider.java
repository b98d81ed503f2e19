/*
 * Gives callers the Activity that is currently in use.
 */
package com.dalnonor.game.sdk;

import android.app.Activity;

public interface ActivityProvider {

    /**
     * 获取当前Activity
     */
    Activity getActivity();
}
