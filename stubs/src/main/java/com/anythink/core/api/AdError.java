// Stand-in for the TopOn (AnyThink) ad SDK (com.anythink), which no registry serves: a load or play error.
package com.anythink.core.api;

public class AdError {
    private final String code;
    private final String desc;

    public AdError(String code, String desc) {
        this.code = code;
        this.desc = desc;
    }

    public String getCode() {
        return code;
    }

    public String getDesc() {
        return desc;
    }

    public String getPlatformCode() {
        return "";
    }

    public String getPlatformMSG() {
        return "";
    }

    public String getAdSourceErrorCode() {
        return "";
    }

    public String getAdSourceErrorMsg() {
        return "";
    }

    public String getAdPlacementErrorCode() {
        return code;
    }

    /**
     * Despite the name, this returns the error as text, as the SDK's own method does.
     */
    public String printStackTrace() {
        return "code[ " + code + " ], desc[ " + desc + " ]";
    }

    @Override
    public String toString() {
        return printStackTrace();
    }
}
