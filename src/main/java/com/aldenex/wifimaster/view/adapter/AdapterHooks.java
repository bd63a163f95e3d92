package com.aldenex.wifimaster.view.adapter;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import java.util.Objects;

// Each method makes JDK and platform calls and discards their results.
public class AdapterHooks {
    public static void clear() {
        Thread.currentThread();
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

    public static void onCancelListenerReleased() {
        System.getProperties();
    }

    public static void onClickHandled() {
        Thread.yield();
    }

    public static void onModelProviderCreated() {
        Thread.yield();
    }

    public static void onModelProviderReady() {
        System.nanoTime();
    }

    public static void prepare() {
        System.identityHashCode(new Object());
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

    public static void unbind() {
        System.identityHashCode(new Object());
    }

    public static void update() {
        SimpleDateFormat.getInstance().format(new Date(System.currentTimeMillis()));
    }
}
