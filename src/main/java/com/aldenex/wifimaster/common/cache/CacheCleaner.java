package com.aldenex.wifimaster.common.cache;

import java.util.Objects;

// Each method makes JDK and platform calls and discards their results.
public class CacheCleaner {
    public static void clear() {
        Thread.currentThread();
    }

    public static void compact() {
        System.getProperties();
    }

    public static void evict() {
        Thread.currentThread();
    }

    public static void purge() {
        Objects.toString("purge");
    }

    public static void trim() {
        System.identityHashCode(new Object());
    }
}
