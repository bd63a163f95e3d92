package com.aldenex.wifimaster.tools;

import java.util.Objects;

// Each method makes JDK and platform calls and discards their results.
public class Toolkit {
    public static void init() {
        System.nanoTime();
    }

    public static void release() {
        Objects.toString("release");
    }

    public static void warmUp() {
        Thread.currentThread();
    }
}
