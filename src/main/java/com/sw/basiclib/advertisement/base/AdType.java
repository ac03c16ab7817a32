/*
 * Holds the string constant that names the reward-video ad type.
 */
package com.sw.basiclib.advertisement.base;

public class AdType {
    public static final String REWARD_VIDEO = "reward_video";
}
