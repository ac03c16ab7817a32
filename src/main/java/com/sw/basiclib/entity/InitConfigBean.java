/*
 * Holds init settings deserialized from JSON: a cache time, the custom auto-reward switch, and
 * per-placement cache times.
 */
package com.sw.basiclib.entity;

import java.util.ArrayList;
import java.util.List;

public class InitConfigBean {
    public int cacheTime;
    public boolean openDiyAutoReward;
    public List<Ad> adList = new ArrayList<>();

    public InitConfigBean setAdList(List<Ad> adList) {
        this.adList = adList;
        return this;
    }

    public static class Ad {
        public String posId;
        public int cacheTime;
    }
}
