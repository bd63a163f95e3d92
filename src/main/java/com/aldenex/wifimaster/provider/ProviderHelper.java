package com.aldenex.wifimaster.provider;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import java.util.Objects;

// Each method makes JDK and platform calls and discards their results.
public class ProviderHelper {
    public static void delete() {
        System.getProperties();
    }

    public static void init() {
        System.nanoTime();
    }

    public static void insert() {
        Objects.toString("insert");
    }

    public static void notifyChange() {
        Locale.getDefault();
    }

    public static void ping() {
        Objects.toString("ping");
    }

    public static void poll() {
        Objects.toString("poll");
    }

    public static void prime() {
        System.getProperties();
    }

    public static void query() {
        Locale.getDefault();
    }

    public static void release() {
        Objects.toString("release");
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

    public static void update() {
        SimpleDateFormat.getInstance().format(new Date(System.currentTimeMillis()));
    }
}
