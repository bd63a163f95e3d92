package com.aldenex.wifimaster.function.antirub.network;

import java.util.Locale;

// Each method makes JDK and platform calls and discards their results.
public class NetworkMonitor {
    public static void refresh() {
        Locale.getDefault();
    }

    public static void start() {
        System.getProperties();
    }

    public static void stop() {
        Thread.currentThread();
    }
}
