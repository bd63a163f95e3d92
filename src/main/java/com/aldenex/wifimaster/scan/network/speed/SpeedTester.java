package com.aldenex.wifimaster.scan.network.speed;

// Each method makes JDK and platform calls and discards their results.
public class SpeedTester {
    public static void start() {
        System.getProperties();
    }
}
