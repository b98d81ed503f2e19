package com.dravibex.huaya.activity.callback;

import com.dravibex.huaya.entity.SexListEntity;

/**
 * Outcome of loading the profile page's options: onStart before the request, then onSuccess with
 * the options, onClosed when the server offers none (the page is switched off) or onError, and
 * onFinish last.
 */
public interface SexSelectCallback {
    default void onStart() {
    }

    void onSuccess(SexListEntity entity);

    void onError();

    default void onClosed() {
        onError();
    }

    default void onFinish() {
    }
}
