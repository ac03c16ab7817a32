// Stand-in for the TopOn ad SDK: rewarded ad events.
package com.anythink.rewardvideo.api;

import android.content.Context;
import com.anythink.core.api.*;

public interface ATRewardVideoExListener {
    void onRewardedVideoAdLoaded();
    void onRewardedVideoAdFailed(AdError e);
    void onRewardedVideoAdPlayStart(ATAdInfo i);
    void onRewardedVideoAdPlayEnd(ATAdInfo i);
    void onRewardedVideoAdPlayFailed(AdError e, ATAdInfo i);
    void onRewardedVideoAdClosed(ATAdInfo i);
    void onRewardedVideoAdPlayClicked(ATAdInfo i);
    void onReward(ATAdInfo i);
    void onDeeplinkCallback(ATAdInfo i, boolean isSuccess);
    void onDownloadConfirm(Context c, ATAdInfo i, ATNetworkConfirmInfo n);
    void onRewardedVideoAdAgainPlayStart(ATAdInfo i);
    void onRewardedVideoAdAgainPlayEnd(ATAdInfo i);
    void onRewardedVideoAdAgainPlayFailed(AdError e, ATAdInfo i);
    void onRewardedVideoAdAgainPlayClicked(ATAdInfo i);
    void onAgainReward(ATAdInfo i);
}
