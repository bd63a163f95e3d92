// Stand-in for the GDT (Tencent YLH) ad SDK (com.qq.e), which no registry serves: the SDK entry point.
package com.qq.e.comm.managers;

public class GDTAdSdk {
    public static GDTADManager getGDTAdManger() {
        return GDTADManager.getInstance();
    }
}
