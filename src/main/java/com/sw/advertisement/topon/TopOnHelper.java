/*
 * Reads single fields off a TopOn ad-info object, so callers get the eCPM, the network name, the
 * segment id as text and an ADX check without handling SDK types.
 */
package com.sw.advertisement.topon;

import com.anythink.core.api.ATAdInfo;

public class TopOnHelper {
    private static final int ADX_NETWORK_FIRM_ID = 66;

    public static double getEcpm(ATAdInfo info) {
        return info.getEcpm();
    }

    public static String getAdn(ATAdInfo info) {
        return info.getNetworkName();
    }

    public static String getRewardSegmentName(ATAdInfo info) {
        return String.valueOf(info.getSegmentId());
    }

    /**
     * Compares the network firm id with the fixed ADX id constant.
     */
    public static boolean isAdx(ATAdInfo info) {
        return info.getNetworkFirmId() == ADX_NETWORK_FIRM_ID;
    }
}
