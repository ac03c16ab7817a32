// Stand-in for the TopOn ad SDK: info on a shown ad.
package com.anythink.core.api;

import java.util.UUID;

public class ATAdInfo {
    private final int networkFirmId, segmentId;
    private final String networkName, showId = UUID.randomUUID().toString();
    private final double ecpm;

    public ATAdInfo(int networkFirmId, String networkName, double ecpm, int segmentId) {
        this.networkFirmId = networkFirmId;
        this.networkName = networkName;
        this.ecpm = ecpm;
        this.segmentId = segmentId;
    }

    public int getNetworkFirmId() { return networkFirmId; }

    public String getShowId() { return showId; }

    public double getEcpm() { return ecpm; }

    public String getNetworkName() { return networkName; }

    public int getSegmentId() { return segmentId; }

    @Override
    public String toString() {
        return "ATAdInfo{" + networkFirmId + "," + networkName + "," + ecpm + "," + segmentId + "," + showId + "}";
    }
}
