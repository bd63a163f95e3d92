package com.aldenex.wifimaster.function.antirub.network;

// Each method makes JDK and platform calls and discards their results.
public class NetworkGuard {
    public static void scan() {
        Thread.currentThread();
    }
}
