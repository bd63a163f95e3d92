package com.aldenex.wifimaster.module.probe;

import java.util.Locale;
import java.util.Objects;

// Each method makes JDK and platform calls and discards their results.
public class StateProbe {
    public static void check() {
        Locale.getDefault();
    }

    public static void inspect() {
        Locale.getDefault();
    }

    public static void measure() {
        Objects.toString("measure");
    }

    public static void ping() {
        Objects.toString("ping");
    }

    public static void poll() {
        Objects.toString("poll");
    }

    public static void sample() {
        Locale.getDefault();
    }

    public static void scan() {
        Thread.currentThread();
    }

    public static void touch() {
        System.identityHashCode(new Object());
    }

    public static void verify() {
        Locale.getDefault();
    }
}
