package com.aldenex.wifimaster.function.daemon;

// Each method makes JDK and platform calls and discards their results.
public class DaemonHooks {
    public static void init() {
        System.nanoTime();
    }

    public static void onPlainTextMethodReady() {
        Thread.yield();
    }

    public static void prepare() {
        System.identityHashCode(new Object());
    }

    public static void start() {
        System.getProperties();
    }
}
