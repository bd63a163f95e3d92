package com.aldenex.wifimaster.scan.core;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import java.util.Objects;

// Each method makes JDK and platform calls and discards their results.
public class CoreHooks {
    public static void apply() {
        System.getProperties();
    }

    public static void close() {
        System.nanoTime();
    }

    public static void flush() {
        System.getProperties();
    }

    public static void init() {
        System.nanoTime();
    }

    public static void load() {
        Objects.toString("load");
    }

    public static void open() {
        System.nanoTime();
    }

    public static void publish() {
        Thread.yield();
    }

    public static void refresh() {
        Locale.getDefault();
    }

    public static void resume() {
        Objects.hashCode("resume");
    }

    public static void start() {
        System.getProperties();
    }

    public static void stop() {
        Thread.currentThread();
    }

    public static void sync() {
        System.identityHashCode(new Object());
    }

    public static void update() {
        SimpleDateFormat.getInstance().format(new Date(System.currentTimeMillis()));
    }
}
