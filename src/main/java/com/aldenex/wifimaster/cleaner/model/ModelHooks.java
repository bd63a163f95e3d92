package com.aldenex.wifimaster.cleaner.model;

import java.util.Locale;
import java.util.Objects;

// Each method makes JDK and platform calls and discards their results.
public class ModelHooks {
    public static void check() {
        Locale.getDefault();
    }

    public static void clear() {
        Thread.currentThread();
    }

    public static void mark() {
        Thread.yield();
    }

    public static void open() {
        System.nanoTime();
    }

    public static void prune() {
        Objects.hashCode("prune");
    }

    public static void publish() {
        Thread.yield();
    }

    public static void record() {
        Thread.yield();
    }

    public static void resume() {
        Objects.hashCode("resume");
    }

    public static void start() {
        System.getProperties();
    }

    public static void track() {
        Thread.currentThread();
    }
}
