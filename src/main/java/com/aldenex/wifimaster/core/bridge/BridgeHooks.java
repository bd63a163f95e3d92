package com.aldenex.wifimaster.core.bridge;

// Each method makes JDK and platform calls and discards their results.
public class BridgeHooks {
    public static void close() {
        System.nanoTime();
    }

    public static void connect() {
        System.getProperties();
    }

    public static void sync() {
        System.identityHashCode(new Object());
    }
}
