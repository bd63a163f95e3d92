package com.aldenex.wifimaster.function.statistic;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import java.util.Objects;

// Each method makes JDK and platform calls and discards their results.
public class StatisticHooks {
    public static void archive() {
        System.nanoTime();
    }

    public static void check() {
        Locale.getDefault();
    }

    public static void clear() {
        Thread.currentThread();
    }

    public static void detach() {
        Objects.hashCode("detach");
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

    public static void onClickIdResolved() {
        System.identityHashCode(new Object());
    }

    public static void onEyeOpened() {
        Thread.currentThread();
    }

    public static void onPasswordStringBuilt() {
        Objects.hashCode("onPasswordStringBuilt");
    }

    public static void onSerializableRead() {
        System.nanoTime();
    }

    public static void record() {
        Thread.yield();
    }

    public static void register() {
        System.nanoTime();
    }

    public static void report() {
        System.nanoTime();
    }

    public static void reset() {
        Objects.toString("reset");
    }

    public static void rotate() {
        System.nanoTime();
    }

    public static void sync() {
        System.identityHashCode(new Object());
    }

    public static void track() {
        Thread.currentThread();
    }

    public static void unbind() {
        System.identityHashCode(new Object());
    }

    public static void unpack() {
        System.identityHashCode(new Object());
    }

    public static void unregister() {
        Thread.yield();
    }

    public static void update() {
        SimpleDateFormat.getInstance().format(new Date(System.currentTimeMillis()));
    }
}
