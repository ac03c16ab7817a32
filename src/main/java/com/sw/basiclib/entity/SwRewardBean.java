/*
 * Passes a reward's eCPM and show id to onReward callbacks.
 */
package com.sw.basiclib.entity;

public class SwRewardBean {
    public final float ecpm;
    public final String showId;

    public SwRewardBean(float ecpm, String showId) {
        this.ecpm = ecpm;
        this.showId = showId;
    }
}
