package com.aldenex.wifimaster.scan.packages.thread;

// Each method makes JDK and platform calls and discards their results.
public class ThreadProbe {
    public static void probePackages() {
        Package.getPackages();
    }

    public static void probeThreads() {
        Thread.activeCount();
    }
}
