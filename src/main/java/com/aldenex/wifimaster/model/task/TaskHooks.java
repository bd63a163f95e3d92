package com.aldenex.wifimaster.model.task;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import java.util.Objects;

// Each method makes JDK and platform calls and discards their results.
public class TaskHooks {
    public static void apply() {
        System.getProperties();
    }

    public static void attach() {
        Thread.yield();
    }

    public static void cancel() {
        System.identityHashCode(new Object());
    }

    public static void coolDown() {
        System.getProperties();
    }

    public static void flush() {
        System.getProperties();
    }

    public static void measure() {
        Objects.toString("measure");
    }

    public static void record() {
        Thread.yield();
    }

    public static void reset() {
        Objects.toString("reset");
    }

    public static void schedule() {
        Locale.getDefault();
    }

    public static void start() {
        System.getProperties();
    }

    public static void update() {
        SimpleDateFormat.getInstance().format(new Date(System.currentTimeMillis()));
    }

    public static void validate() {
        SimpleDateFormat.getInstance().format(new Date(System.currentTimeMillis()));
    }

    public static void verify() {
        Locale.getDefault();
    }
}
