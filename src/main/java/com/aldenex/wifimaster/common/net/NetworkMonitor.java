package com.aldenex.wifimaster.common.net;

import java.util.Objects;

// Each method makes JDK and platform calls and discards their results.
public class NetworkMonitor {
    public static void poll() {
        Objects.toString("poll");
    }

    public static void stop() {
        Thread.currentThread();
    }
}
