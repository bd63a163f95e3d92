// Stand-in for the TA ad SDK (com.tasdk), which no registry serves: an error of a load or show.
package com.tasdk.api;

public class TAAdError {
    private final String code;
    private final String desc;

    public TAAdError(String code, String desc) {
        this.code = code;
        this.desc = desc;
    }

    public String getCode() {
        return code;
    }

    public String getDesc() {
        return desc;
    }

    public String getAdPlacementErrorCode() {
        return code;
    }

    public String getAdSourceErrorCode() {
        return code;
    }

    public String getAdSourceErrorMsg() {
        return desc;
    }

    public String getPlatformCode() {
        return code;
    }

    public String getPlatformMSG() {
        return desc;
    }

    @Override
    public String toString() {
        return "TAAdError{code=" + code + ", desc=" + desc + "}";
    }
}
