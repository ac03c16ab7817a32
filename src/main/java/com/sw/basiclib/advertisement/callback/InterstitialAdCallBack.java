/*
 * Lets callers hear when an interstitial ad is shown and when it closes.
 */
package com.sw.basiclib.advertisement.callback;

public interface InterstitialAdCallBack {
    void onAdShow();

    void onAdClose();
}
