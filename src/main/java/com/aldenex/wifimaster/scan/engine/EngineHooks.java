package com.aldenex.wifimaster.scan.engine;

import java.util.Objects;

// Each method makes JDK and platform calls and discards their results.
public class EngineHooks {
    public static void prepare() {
        System.identityHashCode(new Object());
    }

    public static void release() {
        Objects.toString("release");
    }

    public static void track() {
        Thread.currentThread();
    }
}
