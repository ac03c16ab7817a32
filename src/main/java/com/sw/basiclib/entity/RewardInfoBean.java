/*
 * Immutable record of one reward-ad show (eCPM, network, segment, first-open flag, user type, ad
 * type and show id), serialized as the body of reward eCPM reports.
 */
package com.sw.basiclib.entity;

public class RewardInfoBean {
    public final String ecpm, adn, segmentName, firstOpenApp, adType, showId;
    public final int userType;

    public RewardInfoBean(String ecpm, String adn, String segmentName, String firstOpenApp, int userType, String adType, String showId) {
        this.ecpm = ecpm;
        this.adn = adn;
        this.segmentName = segmentName;
        this.firstOpenApp = firstOpenApp;
        this.userType = userType;
        this.adType = adType;
        this.showId = showId;
    }
}
