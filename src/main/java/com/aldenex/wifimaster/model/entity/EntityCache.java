package com.aldenex.wifimaster.model.entity;

// Each method makes JDK and platform calls and discards their results.
public class EntityCache {
    public static void evict() {
        Thread.currentThread();
    }

    public static void trim() {
        System.identityHashCode(new Object());
    }

    public static void warm() {
        System.getProperties();
    }
}
