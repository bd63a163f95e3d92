package com.aldenex.wifimaster.apkscan;

// Each method makes JDK and platform calls and discards their results.
public class NotificationTracker {
    public static void resetState() {
        System.nanoTime();
    }

    public static void trackState() {
        Thread.yield();
    }
}
