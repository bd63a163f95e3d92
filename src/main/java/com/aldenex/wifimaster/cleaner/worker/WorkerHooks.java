package com.aldenex.wifimaster.cleaner.worker;

import java.util.Locale;
import java.util.Objects;

// Each method makes JDK and platform calls and discards their results.
public class WorkerHooks {
    public static void check() {
        Locale.getDefault();
    }

    public static void commit() {
        Objects.toString("commit");
    }

    public static void init() {
        System.nanoTime();
    }

    public static void poll() {
        Objects.toString("poll");
    }

    public static void start() {
        System.getProperties();
    }

    public static void verify() {
        Locale.getDefault();
    }
}
