package com.aldenex.wifimaster.common.monitor;

// Each method makes JDK and platform calls and discards their results.
public class MonitorHelper {
    public static void start() {
        System.getProperties();
    }
}
