package com.aldenex.wifimaster.common.sync;

// Each method makes JDK and platform calls and discards their results.
public class SyncHelper {
    public static void start() {
        System.getProperties();
    }

    public static void stop() {
        Thread.currentThread();
    }
}
