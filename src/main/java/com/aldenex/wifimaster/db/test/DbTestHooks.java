package com.aldenex.wifimaster.db.test;

import java.text.SimpleDateFormat;
import java.util.Date;

// Each method makes JDK and platform calls and discards their results.
public class DbTestHooks {
    public static void apply() {
        System.getProperties();
    }

    public static void close() {
        System.nanoTime();
    }

    public static void flush() {
        System.getProperties();
    }

    public static void open() {
        System.nanoTime();
    }

    public static void prepare() {
        System.identityHashCode(new Object());
    }

    public static void record() {
        Thread.yield();
    }

    public static void scan() {
        Thread.currentThread();
    }

    public static void update() {
        SimpleDateFormat.getInstance().format(new Date(System.currentTimeMillis()));
    }
}
