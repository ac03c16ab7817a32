// Stand-in for the TopOn ad SDK: interstitial events.
package com.anythink.interstitial.api;

import com.anythink.core.api.*;

/**
 * Only four callbacks; TopOn's listener also reports clicks and video start and end.
 */
public interface ATInterstitialListener {
    void onInterstitialAdLoaded();
    void onInterstitialAdLoadFail(AdError e);
    void onInterstitialAdShow(ATAdInfo i);
    void onInterstitialAdClose(ATAdInfo i);
}
