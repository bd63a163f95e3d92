package com.aldenex.wifimaster.common.cache;

// Each method makes JDK and platform calls and discards their results.
public class CacheHelper {
    public static void clear() {
        Thread.currentThread();
    }

    public static void trim() {
        System.identityHashCode(new Object());
    }
}
