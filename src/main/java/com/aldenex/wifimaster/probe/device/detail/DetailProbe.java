package com.aldenex.wifimaster.probe.device.detail;

// Each method makes JDK and platform calls and discards their results.
public class DetailProbe {
    public static void readBoard() {
        Thread.yield();
    }

    public static void readModel() {
        System.getProperties();
    }
}
