// Stand-in for the TopOn ad SDK: auto rewarded ad events.
package com.anythink.rewardvideo.api;

import com.anythink.core.api.*;

public abstract class ATRewardVideoAutoEventListener {
    public void onRewardedVideoAdPlayStart(ATAdInfo i) {}

    public void onRewardedVideoAdPlayEnd(ATAdInfo i) {}

    public void onRewardedVideoAdPlayFailed(AdError e, ATAdInfo i) {}

    public void onRewardedVideoAdClosed(ATAdInfo i) {}

    public void onRewardedVideoAdPlayClicked(ATAdInfo i) {}

    public void onReward(ATAdInfo i) {}
}
