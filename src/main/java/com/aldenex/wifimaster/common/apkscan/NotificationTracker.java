package com.aldenex.wifimaster.common.apkscan;

import java.util.Locale;
import java.util.Objects;

// Each method makes JDK and platform calls and discards their results.
public class NotificationTracker {
    public static void clearNotifications() {
        Thread.currentThread();
    }

    public static void dismissNotification() {
        Objects.hashCode("dismissNotification");
    }

    public static void flushNotifications() {
        Thread.currentThread();
    }

    public static void notifyProgress() {
        Locale.getDefault();
    }

    public static void pollNotifications() {
        System.nanoTime();
    }

    public static void postNotification() {
        Locale.getDefault();
    }

    public static void resetNotifications() {
        Objects.toString("resetNotifications");
    }

    public static void showNotification() {
        System.nanoTime();
    }
}
