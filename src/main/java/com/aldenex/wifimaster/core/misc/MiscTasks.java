package com.aldenex.wifimaster.core.misc;

import java.util.Objects;

// Each method makes JDK and platform calls and discards their results.
public class MiscTasks {
    public static void clear() {
        Thread.currentThread();
    }

    public static void flush() {
        System.getProperties();
    }

    public static void load() {
        Objects.toString("load");
    }

    public static void prepare() {
        System.identityHashCode(new Object());
    }

    public static void tick() {
        System.nanoTime();
    }
}
