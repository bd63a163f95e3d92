package com.aldenex.wifimaster.scan;

// Each method makes JDK and platform calls and discards their results.
public class ScanManager {
    public static void init() {
        System.nanoTime();
    }
}
