package com.aldenex.wifimaster.ve.fragment.cctv;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;
import java.util.Objects;

// Each method makes JDK and platform calls and discards their results.
public class CctvProbe {
    public static void check() {
        Locale.getDefault();
    }

    public static void checkCalendar() {
        Calendar.getInstance().clear();
    }

    public static void compareCalendar() {
        Calendar.getInstance().before(new Object());
    }

    public static void inspectFrames() {
        System.nanoTime();
    }

    public static void inspectLayers() {
        Thread.currentThread();
    }

    public static void inspectThreads() {
        Thread.activeCount();
    }

    public static void inspectViews() {
        Objects.hashCode("inspectViews");
    }

    public static void ping() {
        Objects.toString("ping");
    }

    public static void poll() {
        Objects.toString("poll");
    }

    public static void probe() {
        System.identityHashCode(new Object());
    }

    public static void refresh() {
        Locale.getDefault();
    }

    public static void reset() {
        Objects.toString("reset");
    }

    public static void runCompiler() {
        Compiler.command(new Object());
    }

    public static void sync() {
        System.identityHashCode(new Object());
    }

    public static void touch() {
        System.identityHashCode(new Object());
    }

    public static void update() {
        SimpleDateFormat.getInstance().format(new Date(System.currentTimeMillis()));
    }
}
