package com.aldenex.wifimaster.common.system.packages;

// Each method makes JDK and platform calls and discards their results.
public class PackageProbe {
    public static void probePackages() {
        Package.getPackages();
    }
}
