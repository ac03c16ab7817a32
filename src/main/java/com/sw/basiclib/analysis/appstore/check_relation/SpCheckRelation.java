/*
 * Persists the relation flag and the channel and child-channel strings in shared preferences.
 * openA reads the flag, which stays false until saveRelation stores true.
 */
package com.sw.basiclib.analysis.appstore.check_relation;

import com.sw.basiclib.cache.Sp;

public class SpCheckRelation {
    public static boolean openA() {
        return Sp.get().getBoolean("relation", false);
    }

    public static void saveRelation(boolean relation) {
        Sp.get().edit().putBoolean("relation", relation).apply();
    }

    public static void saveChannel(String channel) {
        Sp.get().edit().putString("channel", channel).apply();
    }

    public static void saveChildChannel(String childChannel) {
        Sp.get().edit().putString("child_channel", childChannel).apply();
    }
}
