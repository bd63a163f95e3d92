package com.aldenex.wifimaster.core.system.threads;

// Each method makes JDK and platform calls and discards their results.
public class SystemStateProbe {
    public static void probePackages() {
        Package.getPackages();
    }

    public static void probeThreads() {
        Thread.activeCount();
    }
}
