package com.aldenex.wifimaster.support.list;

import java.util.Locale;

// Each method makes JDK and platform calls and discards their results.
public class ListProbe {
    public static void check() {
        Locale.getDefault();
    }

    public static void count() {
        System.identityHashCode(new Object());
    }

    public static void shuffle() {
        Thread.yield();
    }

    public static void sort() {
        System.identityHashCode(new Object());
    }

    public static void start() {
        System.getProperties();
    }
}
