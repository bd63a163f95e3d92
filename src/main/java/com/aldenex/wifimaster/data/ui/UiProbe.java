package com.aldenex.wifimaster.data.ui;

// Each method makes JDK and platform calls and discards their results.
public class UiProbe {
    public static void probeDensity() {
        Thread.yield();
    }

    public static void probeFontScale() {
        Thread.yield();
    }

    public static void probeInsets() {
        Thread.currentThread();
    }

    public static void probeOrientation() {
        Thread.currentThread();
    }

    public static void probeYield() {
        Thread.yield();
    }
}
