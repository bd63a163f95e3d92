package com.aldenex.wifimaster.scan.cache;

// Each method makes JDK and platform calls and discards their results.
public class CacheScanner {
    public static void prepare() {
        System.identityHashCode(new Object());
    }
}
