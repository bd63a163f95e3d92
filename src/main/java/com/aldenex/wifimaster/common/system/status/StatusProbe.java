package com.aldenex.wifimaster.common.system.status;

// Each method makes JDK and platform calls and discards their results.
public class StatusProbe {
    public static void probePackages() {
        Package.getPackages();
    }

    public static void probeThreads() {
        Thread.activeCount();
    }
}
