// Stand-in for the TopOn auto rewarded ad; play() runs the fake ad.
package com.anythink.rewardvideo.api;

import android.app.Activity;
import android.content.Context;
import android.os.*;
import com.anythink.core.api.ATAdInfo;
import java.util.*;
import java.util.concurrent.ConcurrentHashMap;
import java.util.function.Consumer;

public class ATRewardVideoAutoAd {
    private static final Set<String> READY = ConcurrentHashMap.newKeySet();

    /**
     * Marks the ids ready at once, unlike TopOn, which first loads ads for them.
     */
    public static void init(Context context, String[] placementIds) { READY.addAll(Arrays.asList(placementIds)); }

    public static boolean isAdReady(String placementId) { return placementId != null && READY.contains(placementId); }

    /**
     * Ignores the activity and placement id and displays nothing, unlike TopOn, which shows that
     * placement's ad.
     */
    public static void show(Activity a, String placementId, ATRewardVideoAutoEventListener l) {
        play(l::onRewardedVideoAdPlayStart, l::onReward, l::onRewardedVideoAdPlayEnd, l::onRewardedVideoAdClosed);
    }

    public static void removePlacementId(String... placementIds) { READY.removeAll(Arrays.asList(placementIds)); }

    // Play start now, the rest when the ad has played 3 s.
    @SafeVarargs
    static void play(Consumer<ATAdInfo> start, Consumer<ATAdInfo>... rest) {
        Handler h = new Handler(Looper.getMainLooper());
        ATAdInfo i = new ATAdInfo(1, "stand-in", 100.0, 0);
        h.post(() -> start.accept(i));
        h.postDelayed(() -> {
            for (Consumer<ATAdInfo> s : rest) {
                s.accept(i);
            }
        }, 3000);
    }
}
