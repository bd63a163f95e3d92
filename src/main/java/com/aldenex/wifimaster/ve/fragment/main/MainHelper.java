package com.aldenex.wifimaster.ve.fragment.main;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;
import java.util.Objects;

// Each method makes JDK and platform calls and discards their results.
public class MainHelper {
    public static void bind() {
        Locale.getDefault();
    }

    public static void checkResourceLoader() {
        Calendar.getInstance().clear(123);
    }

    public static void init() {
        System.nanoTime();
    }

    public static void loadResources() {
        ClassLoader.getSystemResource("210b0d8f-ebee-49af-bee3-4be16b9a2409");
    }

    public static void queryResources() {
        Thread.currentThread();
    }

    public static void refresh() {
        Locale.getDefault();
    }

    public static void release() {
        Objects.toString("release");
    }

    public static void reset() {
        Objects.toString("reset");
    }

    public static void setup() {
        Objects.hashCode("setup");
    }

    public static void unbind() {
        System.identityHashCode(new Object());
    }

    public static void update() {
        SimpleDateFormat.getInstance().format(new Date(System.currentTimeMillis()));
    }

    public static void yieldAndNotify() {
        Thread.yield();
    }
}
