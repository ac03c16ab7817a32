/*
 * Holds the TopOn app id and key names, the reward-video and interstitial placement ids, and a
 * mutable first-open flag.
 */
package com.sw.basiclib.advertisement.config;

public class AdConfig {
    public static boolean FIRST_OPEN_APP = true;
    public static final String TOP_ON_APP_ID = "topon_app_id";
    public static final String TOP_ON_APP_KEY = "topon_app_key";
    public static final String REWARD_VIDEO_ID = "reward_video";
    public static final String INSERT_ID = "insert";
}
