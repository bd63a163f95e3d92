package com.aldenex.wifimaster.common.model.system;

// Each method makes JDK and platform calls and discards their results.
public class SystemProbe {
    public static void probePackages() {
        Package.getPackages();
    }
}
