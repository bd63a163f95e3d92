// Stand-in for the GDT (Tencent YLH) ad SDK (com.qq.e), which no registry serves: the plugin manager that holds the SDK's object factory.
package com.qq.e.comm.managers.plugin;

public class PM {
    private final Object poFactory = new Object();

    public Object getPOFactory() {
        return poFactory;
    }
}
