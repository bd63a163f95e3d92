package com.aldenex.wifimaster.function.node.speed.probe;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import java.util.Objects;

// Each method makes JDK and platform calls and discards their results.
public class SpeedProbe {
    public static void bind() {
        Locale.getDefault();
    }

    public static void inspect() {
        Locale.getDefault();
    }

    public static void poll() {
        Objects.toString("poll");
    }

    public static void prepare() {
        System.identityHashCode(new Object());
    }

    public static void register() {
        System.nanoTime();
    }

    public static void schedule() {
        Locale.getDefault();
    }

    public static void stop() {
        Thread.currentThread();
    }

    public static void validate() {
        SimpleDateFormat.getInstance().format(new Date(System.currentTimeMillis()));
    }
}
