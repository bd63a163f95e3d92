package com.aldenex.wifimaster.module;

// Each method makes JDK and platform calls and discards their results.
public class ModuleRegistry {
    public static void clear() {
        Thread.currentThread();
    }

    public static void sync() {
        System.identityHashCode(new Object());
    }
}
