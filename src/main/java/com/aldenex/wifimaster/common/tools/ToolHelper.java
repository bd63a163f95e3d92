package com.aldenex.wifimaster.common.tools;

import java.util.Objects;

// Each method makes JDK and platform calls and discards their results.
public class ToolHelper {
    public static void init() {
        System.nanoTime();
    }

    public static void release() {
        Objects.toString("release");
    }

    public static void trim() {
        System.identityHashCode(new Object());
    }

    public static void warmUp() {
        Thread.currentThread();
    }
}
