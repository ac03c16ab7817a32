// Stand-in for the TopOn interstitial: a fake ad, closed 5 s later.
package com.anythink.interstitial.api;

import android.app.Activity;
import android.content.Context;
import android.os.*;
import android.text.TextUtils;
import com.anythink.core.api.*;

public class ATInterstitial {
    private final String id;
    private ATInterstitialListener l;
    private boolean ready;

    public ATInterstitial(Context context, String placementId) { id = placementId; }

    public void setAdListener(ATInterstitialListener l) { this.l = l; }

    public void load() {
        new Handler(Looper.getMainLooper()).post(() -> {
            ready = !TextUtils.isEmpty(id);
            if (ready) {
                l.onInterstitialAdLoaded();
            } else {
                l.onInterstitialAdLoadFail(new AdError("4001", "placement id is empty"));
            }
        });
    }

    public boolean isAdReady() { return ready; }

    /**
     * Ignores the activity and displays nothing, unlike TopOn; only the show callback runs, then
     * close 5 s later.
     */
    public void show(Activity a) {
        if (ready) {
            ready = false;
            ATInterstitialListener x = l;
            ATAdInfo i = new ATAdInfo(1, "stand-in", 100.0, 0);
            Handler h = new Handler(Looper.getMainLooper());
            h.post(() -> x.onInterstitialAdShow(i));
            h.postDelayed(() -> x.onInterstitialAdClose(i), 5000);
        }
    }
}
