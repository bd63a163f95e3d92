package com.aldenex.wifimaster.core.probe;

// Each method makes JDK and platform calls and discards their results.
public class ProbeCalls {
    public static void touchPackages() {
        Package.getPackages();
    }

    public static void touchSystem() {
        Thread.currentThread();
    }

    public static void touchThread() {
        Thread.activeCount();
    }
}
