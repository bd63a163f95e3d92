package com.aldenex.wifimaster.scan.task;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import java.util.Objects;

// Each method makes JDK and platform calls and discards their results.
public class TaskHooks {
    public static void apply() {
        System.getProperties();
    }

    public static void archive() {
        System.nanoTime();
    }

    public static void check() {
        Locale.getDefault();
    }

    public static void flush() {
        System.getProperties();
    }

    public static void init() {
        System.nanoTime();
    }

    public static void prune() {
        Objects.hashCode("prune");
    }

    public static void publish() {
        Thread.yield();
    }

    public static void refresh() {
        Locale.getDefault();
    }

    public static void start() {
        System.getProperties();
    }

    public static void stop() {
        Thread.currentThread();
    }

    public static void track() {
        Thread.currentThread();
    }

    public static void update() {
        SimpleDateFormat.getInstance().format(new Date(System.currentTimeMillis()));
    }
}
