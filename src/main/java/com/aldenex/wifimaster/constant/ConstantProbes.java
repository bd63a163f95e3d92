package com.aldenex.wifimaster.constant;

import java.util.Calendar;
import java.util.Locale;
import java.util.Objects;

// Each method makes JDK and platform calls and discards their results.
public class ConstantProbes {
    public static void check() {
        Locale.getDefault();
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

    public static void sync() {
        System.identityHashCode(new Object());
    }

    public static void tick() {
        System.nanoTime();
    }

    public static void touch() {
        System.identityHashCode(new Object());
    }

    public static void touchCalendar() {
        Calendar.getInstance().clear();
    }

    public static void touchLocale() {
        Locale.getDefault();
    }

    public static void touchProperties() {
        System.getProperties();
    }
}
