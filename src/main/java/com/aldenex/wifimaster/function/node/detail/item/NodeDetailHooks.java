package com.aldenex.wifimaster.function.node.detail.item;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import java.util.Objects;

// Each method makes JDK and platform calls and discards their results.
public class NodeDetailHooks {
    public static void attach() {
        Thread.yield();
    }

    public static void check() {
        Locale.getDefault();
    }

    public static void load() {
        Objects.toString("load");
    }

    public static void open() {
        System.nanoTime();
    }

    public static void restore() {
        System.getProperties();
    }

    public static void stop() {
        Thread.currentThread();
    }

    public static void unpack() {
        System.identityHashCode(new Object());
    }

    public static void update() {
        SimpleDateFormat.getInstance().format(new Date(System.currentTimeMillis()));
    }
}
