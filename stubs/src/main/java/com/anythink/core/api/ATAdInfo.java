// Stand-in for the TopOn (AnyThink) ad SDK (com.anythink), which no registry serves: what a filled ad reports about itself, taken from the request (no network fills it, so there
// is no firm id or price).
package com.anythink.core.api;

public class ATAdInfo {
    private final String placementId;
    private final String format;
    private final String rewardUserCustomData;

    public ATAdInfo(String placementId, String format, String rewardUserCustomData) {
        this.placementId = placementId;
        this.format = format;
        this.rewardUserCustomData = rewardUserCustomData;
    }

    public int getNetworkFirmId() {
        return 0;
    }

    public String getNetworkPlacementId() {
        return placementId;
    }

    public double getEcpm() {
        return 0;
    }

    public int getEcpmLevel() {
        return 0;
    }

    public String getRewardUserCustomData() {
        return rewardUserCustomData;
    }

    @Override
    public String toString() {
        return "ATAdInfo{placement=" + placementId + ", format=" + format + "}";
    }
}
