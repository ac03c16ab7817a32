// Stand-in for the TopOn rewarded ad: loads in 1 s and plays a fake ad on the main looper.
package com.anythink.rewardvideo.api;

import android.app.Activity;
import android.content.Context;
import android.os.*;
import android.text.TextUtils;
import com.anythink.core.api.AdError;

public class ATRewardVideoAd {
    private final String id;
    private ATRewardVideoExListener l;
    private boolean ready;

    public ATRewardVideoAd(Context context, String placementId) { id = placementId; }

    public void setAdListener(ATRewardVideoExListener l) { this.l = l; }

    public void load() {
        new Handler(Looper.getMainLooper()).postDelayed(() -> {
            ready = !TextUtils.isEmpty(id);
            if (ready) {
                l.onRewardedVideoAdLoaded();
            } else {
                l.onRewardedVideoAdFailed(new AdError("4001", "placement id is empty"));
            }
        }, 1000);
    }

    public boolean isAdReady() { return ready; }

    /**
     * Ignores the activity and displays nothing, unlike TopOn; start fires at once, then reward,
     * play end and close 3 s later.
     */
    public void show(Activity a) {
        if (ready) {
            ready = false;
            ATRewardVideoAutoAd.play(l::onRewardedVideoAdPlayStart, l::onReward, l::onRewardedVideoAdPlayEnd,
                    l::onRewardedVideoAdClosed);
        }
    }
}
