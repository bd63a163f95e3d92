package com.aldenex.wifimaster.constant;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import java.util.Objects;

// Each method makes JDK and platform calls and discards their results.
public class ConstantHooks {
    public static void check() {
        Locale.getDefault();
    }

    public static void close() {
        System.nanoTime();
    }

    public static void collect() {
        System.nanoTime();
    }

    public static void flush() {
        System.getProperties();
    }

    public static void load() {
        Objects.toString("load");
    }

    public static void onArgumentsCopied() {
        System.identityHashCode(new Object());
    }

    public static void onCancelled() {
        Locale.getDefault();
    }

    public static void onClickChecked() {
        Thread.currentThread();
    }

    public static void onConfirmListenerCleared() {
        Objects.toString("onConfirmListenerCleared");
    }

    public static void onNameObtained() {
        System.nanoTime();
    }

    public static void onViewsInitStarted() {
        Thread.yield();
    }

    public static void prepare() {
        System.identityHashCode(new Object());
    }

    public static void record() {
        Thread.yield();
    }

    public static void report() {
        System.nanoTime();
    }

    public static void rotate() {
        System.nanoTime();
    }

    public static void save() {
        Thread.currentThread();
    }

    public static void scan() {
        Thread.currentThread();
    }

    public static void settle() {
        System.identityHashCode(new Object());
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

    public static void track() {
        Thread.currentThread();
    }

    public static void validate() {
        SimpleDateFormat.getInstance().format(new Date(System.currentTimeMillis()));
    }

    public static void warmUp() {
        Thread.currentThread();
    }
}
