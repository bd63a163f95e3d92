package com.aldenex.wifimaster.scan.task;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import java.util.Objects;

// Each method makes JDK and platform calls and discards their results.
public class TaskProbe {
    public static void cancel() {
        System.identityHashCode(new Object());
    }

    public static void check() {
        Locale.getDefault();
    }

    public static void finish() {
        Objects.hashCode("finish");
    }

    public static void load() {
        Objects.toString("load");
    }

    public static void ping() {
        Objects.toString("ping");
    }

    public static void poll() {
        Objects.toString("poll");
    }

    public static void scan() {
        Thread.currentThread();
    }

    public static void start() {
        System.getProperties();
    }

    public static void sync() {
        System.identityHashCode(new Object());
    }

    public static void touch() {
        System.identityHashCode(new Object());
    }

    public static void trace() {
        Thread.yield();
    }

    public static void update() {
        SimpleDateFormat.getInstance().format(new Date(System.currentTimeMillis()));
    }

    public static void warm() {
        System.getProperties();
    }
}
