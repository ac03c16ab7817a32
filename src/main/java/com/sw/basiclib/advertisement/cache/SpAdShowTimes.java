/*
 * Persists reward-video statistics in shared preferences: the last reward eCPM, stored as text,
 * and a running count of shows.
 */
package com.sw.basiclib.advertisement.cache;

import com.sw.basiclib.cache.Sp;

public class SpAdShowTimes {
    public static void setLastRewardCpm(double cpm) {
        Sp.get().edit().putString("last_reward_cpm", String.valueOf(cpm)).apply();
    }

    public static void addRewardVideoShowTime() {
        Sp.get().edit().putInt("reward_video_show_time", Sp.get().getInt("reward_video_show_time", 0) + 1).apply();
    }
}
