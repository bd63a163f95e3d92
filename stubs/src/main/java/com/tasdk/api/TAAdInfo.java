// Stand-in for the TA ad SDK (com.tasdk), which no registry serves: what a loaded ad reports about itself.
package com.tasdk.api;

public class TAAdInfo {
    private final String adSlotId;
    private final String format;

    public TAAdInfo(String adSlotId, String format) {
        this.adSlotId = adSlotId;
        this.format = format;
    }

    public String getAdSlotId() {
        return adSlotId;
    }

    /**
     * The stand-in fills every slot itself, so no source network and no bid price are known.
     */
    public String getSourceType() {
        return "ta";
    }

    public double getEcpm() {
        return 0;
    }

    @Override
    public String toString() {
        return "TAAdInfo{slot=" + adSlotId + ", format=" + format + "}";
    }
}
