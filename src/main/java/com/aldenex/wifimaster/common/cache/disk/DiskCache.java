package com.aldenex.wifimaster.common.cache.disk;

// Each method makes JDK and platform calls and discards their results.
public class DiskCache {
    public static void close() {
        System.nanoTime();
    }

    public static void open() {
        System.nanoTime();
    }
}
