package com.aldenex.wifimaster.support.network;

// Each method makes JDK and platform calls and discards their results.
public class NetworkProbe {
    public static void probe() {
        System.identityHashCode(new Object());
    }
}
