package com.dravibex.huaya.activity.callback;

/**
 * Answer of a configuration lookup: the value, or onFailure when there is none.
 */
public interface WxConfigCallback {
    void onFailure();

    void onSuccess(String msg);
}
