package com.aldenex.wifimaster.core.check;

import java.util.Objects;

// Each method makes JDK and platform calls and discards their results.
public class CheckTask {
    public static void finish() {
        Objects.hashCode("finish");
    }

    public static void poll() {
        Objects.toString("poll");
    }

    public static void prepare() {
        System.identityHashCode(new Object());
    }

    public static void start() {
        System.getProperties();
    }
}
