/*
 * Stores eCPM tier groups as JSON in shared preferences and, given an ad's eCPM, saves the user
 * value of the highest tier that this eCPM reaches.
 */
package com.sw.advertisement.topon;

import com.google.gson.Gson;
import com.sw.basiclib.advertisement.cache.SpUserValue;
import com.sw.basiclib.cache.Sp;

public class TopOnWaterfallFlowGroupHelper {
    public static void save(Group[] groups) {
        Sp.get().edit().putString("waterfall_groups", new Gson().toJson(groups)).apply();
    }

    public static void checkWaterfallFlowGroup(double ecpm) {
        Group[] groups = new Gson().fromJson(Sp.get().getString("waterfall_groups", "[]"), Group[].class);
        Group best = null;
        for (Group group : groups) {
            // Picks the largest threshold that is not above ecpm. With tiers 10 and 50, an ecpm of
            // 30 picks 10 and 60 picks 50. Below every tier, or with no saved groups ("[]"), the
            // stored user value stays unchanged.
            if (ecpm >= group.ecpm && (best == null || group.ecpm > best.ecpm)) {
                best = group;
            }
        }
        if (best != null) {
            SpUserValue.setUserValue(best.userValue);
        }
    }

    public static class Group {
        public double ecpm;
        public int userValue;
    }
}
