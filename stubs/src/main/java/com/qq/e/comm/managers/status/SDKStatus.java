// Stand-in for the GDT (Tencent YLH) ad SDK (com.qq.e), which no registry serves: the SDK version.
package com.qq.e.comm.managers.status;

public class SDKStatus {
    public static String getIntegrationSDKVersion() {
        return "stand-in";
    }
}
