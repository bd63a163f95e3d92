package com.aldenex.wifimaster.common.storage;

// Each method makes JDK and platform calls and discards their results.
public class StorageProbe {
    public static void init() {
        System.nanoTime();
    }

    public static void persist() {
        Thread.currentThread();
    }

    public static void prepare() {
        System.identityHashCode(new Object());
    }
}
