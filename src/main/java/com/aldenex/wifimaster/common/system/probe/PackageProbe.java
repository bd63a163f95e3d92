package com.aldenex.wifimaster.common.system.probe;

// Each method makes JDK and platform calls and discards their results.
public class PackageProbe {
    public static void probePackages() {
        Package.getPackages();
    }

    public static void probeThreads() {
        Thread.activeCount();
    }
}
