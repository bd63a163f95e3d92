package com.aldenex.wifimaster.scan.network;

// Each method makes JDK and platform calls and discards their results.
public class NetworkScanner {
    public static void prepare() {
        System.identityHashCode(new Object());
    }

    public static void start() {
        System.getProperties();
    }
}
