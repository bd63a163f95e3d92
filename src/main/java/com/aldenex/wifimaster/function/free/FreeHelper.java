package com.aldenex.wifimaster.function.free;

import java.util.Locale;
import java.util.Objects;

// Each method makes JDK and platform calls and discards their results.
public class FreeHelper {
    public static void check() {
        Locale.getDefault();
    }

    public static void init() {
        System.nanoTime();
    }

    public static void ping() {
        Objects.toString("ping");
    }

    public static void poll() {
        Objects.toString("poll");
    }

    public static void prime() {
        System.getProperties();
    }

    public static void release() {
        Objects.toString("release");
    }

    public static void tick() {
        System.nanoTime();
    }

    public static void touch() {
        System.identityHashCode(new Object());
    }
}
