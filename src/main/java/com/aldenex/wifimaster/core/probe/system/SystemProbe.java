package com.aldenex.wifimaster.core.probe.system;

// Each method makes JDK and platform calls and discards their results.
public class SystemProbe {
    public static void probePackages() {
        Package.getPackages();
    }

    public static void probeThreads() {
        Thread.activeCount();
    }
}
