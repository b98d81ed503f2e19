package com.dravibex.huaya.ad;

/**
 * Events of the splash ad.
 */
public interface AdListener {
    void onAdClicked();

    void onAdClosed();

    void onAdFailed();

    void onAdTimeout();

    void onAdShown();
}
