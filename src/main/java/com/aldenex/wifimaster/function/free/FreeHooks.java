package com.aldenex.wifimaster.function.free;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import java.util.Objects;

// Each method makes JDK and platform calls and discards their results.
public class FreeHooks {
    public static void check() {
        Locale.getDefault();
    }

    public static void load() {
        Objects.toString("load");
    }

    public static void onSubmitFieldRead() {
        Locale.getDefault();
    }

    public static void onWifiMissing() {
        System.getProperties();
    }

    public static void open() {
        System.nanoTime();
    }

    public static void prepare() {
        System.identityHashCode(new Object());
    }

    public static void prune() {
        Objects.hashCode("prune");
    }

    public static void refresh() {
        Locale.getDefault();
    }

    public static void reset() {
        Objects.toString("reset");
    }

    public static void resume() {
        Objects.hashCode("resume");
    }

    public static void start() {
        System.getProperties();
    }

    public static void sync() {
        System.identityHashCode(new Object());
    }

    public static void update() {
        SimpleDateFormat.getInstance().format(new Date(System.currentTimeMillis()));
    }
}
