package com.aldenex.wifimaster.common.store;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import java.util.Objects;

// Each method makes JDK and platform calls and discards their results.
public class StoreHooks {
    public static void check() {
        Locale.getDefault();
    }

    public static void clear() {
        Thread.currentThread();
    }

    public static void close() {
        System.nanoTime();
    }

    public static void detach() {
        Objects.hashCode("detach");
    }

    public static void load() {
        Objects.toString("load");
    }

    public static void open() {
        System.nanoTime();
    }

    public static void prepare() {
        System.identityHashCode(new Object());
    }

    public static void sync() {
        System.identityHashCode(new Object());
    }

    public static void update() {
        SimpleDateFormat.getInstance().format(new Date(System.currentTimeMillis()));
    }
}
