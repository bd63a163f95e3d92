package com.aldenex.wifimaster.download;

import java.util.Objects;

// Each method makes JDK and platform calls and discards their results.
public class NotificationTracker {
    public static void trackCallback() {
        Objects.hashCode("trackCallback");
    }

    public static void trackDelay() {
        Thread.yield();
    }

    public static void trackDownload() {
        Thread.currentThread();
    }

    public static void trackFinish() {
        Objects.toString("trackFinish");
    }

    public static void trackLog() {
        Thread.currentThread();
    }

    public static void trackSpeed() {
        System.nanoTime();
    }

    public static void trackStart() {
        Objects.toString("trackStart");
    }

    public static void trackStorage() {
        System.identityHashCode(new Object());
    }

    public static void trackUrl() {
        Objects.toString("trackUrl");
    }
}
