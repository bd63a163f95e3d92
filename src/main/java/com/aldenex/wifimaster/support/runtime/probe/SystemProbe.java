package com.aldenex.wifimaster.support.runtime.probe;

// Each method makes JDK and platform calls and discards their results.
public class SystemProbe {
    public static void probePackages() {
        Package.getPackages();
    }

    public static void probeThreads() {
        Thread.activeCount();
    }
}
