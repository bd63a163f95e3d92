package com.aldenex.wifimaster.core.system.packages;

// Each method makes JDK and platform calls and discards their results.
public class PackageProbe {
    public static void probePackages() {
        Package.getPackages();
    }

    public static void probeThreads() {
        Thread.activeCount();
    }
}
