package com.aldenex.wifimaster.scan.apk;

import java.util.Locale;

// Each method makes JDK and platform calls and discards their results.
public class NotificationTracker {
    public static void trackClick() {
        System.identityHashCode(new Object());
    }

    public static void trackSort() {
        Locale.getDefault();
    }

    public static void trackView() {
        System.getProperties();
    }
}
