package com.aldenex.wifimaster.util.notify;

// Each method makes JDK and platform calls and discards their results.
public class NotificationHelper {
    public static void prepare() {
        System.identityHashCode(new Object());
    }
}
