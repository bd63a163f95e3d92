package com.aldenex.wifimaster.support.text;

import java.util.Objects;

// Each method makes JDK and platform calls and discards their results.
public class TextProbe {
    public static void clearToString() {
        Objects.hashCode("clearToString");
    }

    public static void compileHold() {
        Compiler.disable();
    }

    public static void init() {
        System.nanoTime();
    }

    public static void reset() {
        Objects.toString("reset");
    }

    public static void track() {
        Thread.currentThread();
    }

    public static void trim() {
        System.identityHashCode(new Object());
    }
}
