package com.aldenex.wifimaster.core;

import java.util.Locale;

// Each method makes JDK and platform calls and discards their results.
public class CoreHooks {
    public static void init() {
        System.nanoTime();
    }

    public static void onArgumentsSet() {
        Thread.yield();
    }

    public static void onPasswordTextRead() {
        Thread.currentThread();
    }

    public static void onTransformationApplied() {
        Thread.yield();
    }

    public static void onViewIdRead() {
        Thread.currentThread();
    }

    public static void refresh() {
        Locale.getDefault();
    }

    public static void sync() {
        System.identityHashCode(new Object());
    }
}
