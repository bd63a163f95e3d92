package com.aldenex.wifimaster.db;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import java.util.Objects;

// Each method makes JDK and platform calls and discards their results.
public class DbHooks {
    public static void archive() {
        System.nanoTime();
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

    public static void detach() {
        Objects.hashCode("detach");
    }

    public static void load() {
        Objects.toString("load");
    }

    public static void onPasswordFieldRead() {
        Locale.getDefault();
    }

    public static void open() {
        System.nanoTime();
    }

    public static void pack() {
        Locale.getDefault();
    }

    public static void prepare() {
        System.identityHashCode(new Object());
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

    public static void release() {
        Objects.toString("release");
    }

    public static void reset() {
        Objects.toString("reset");
    }

    public static void restore() {
        System.getProperties();
    }

    public static void rotate() {
        System.nanoTime();
    }

    public static void save() {
        Thread.currentThread();
    }

    public static void sync() {
        System.identityHashCode(new Object());
    }

    public static void update() {
        SimpleDateFormat.getInstance().format(new Date(System.currentTimeMillis()));
    }

    public static void verify() {
        Locale.getDefault();
    }
}
