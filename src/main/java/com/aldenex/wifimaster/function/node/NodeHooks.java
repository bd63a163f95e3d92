package com.aldenex.wifimaster.function.node;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import java.util.Objects;

// Each method makes JDK and platform calls and discards their results.
public class NodeHooks {
    public static void apply() {
        System.getProperties();
    }

    public static void close() {
        System.nanoTime();
    }

    public static void collect() {
        System.nanoTime();
    }

    public static void dispatch() {
        System.identityHashCode(new Object());
    }

    public static void load() {
        Objects.toString("load");
    }

    public static void measure() {
        Objects.toString("measure");
    }

    public static void onCancelHandled() {
        Thread.currentThread();
    }

    public static void onClickAllowedRead() {
        System.getProperties();
    }

    public static void onEmptyCheckDone() {
        System.identityHashCode(new Object());
    }

    public static void onEyeClosed() {
        Thread.yield();
    }

    public static void onOpenEyeHandled() {
        Objects.hashCode("onOpenEyeHandled");
    }

    public static void pack() {
        Locale.getDefault();
    }

    public static void poll() {
        Objects.toString("poll");
    }

    public static void prepare() {
        System.identityHashCode(new Object());
    }

    public static void publish() {
        Thread.yield();
    }

    public static void record() {
        Thread.yield();
    }

    public static void refresh() {
        Locale.getDefault();
    }

    public static void reset() {
        Objects.toString("reset");
    }

    public static void save() {
        Thread.currentThread();
    }

    public static void select() {
        Objects.hashCode("select");
    }

    public static void split() {
        Thread.yield();
    }

    public static void trim() {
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

    public static void verify() {
        Locale.getDefault();
    }
}
