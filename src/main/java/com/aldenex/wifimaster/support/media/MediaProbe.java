package com.aldenex.wifimaster.support.media;

import java.util.Locale;

// Each method makes JDK and platform calls and discards their results.
public class MediaProbe {
    public static void check() {
        Locale.getDefault();
    }

    public static void inspect() {
        Locale.getDefault();
    }

    public static void sample() {
        Locale.getDefault();
    }

    public static void scan() {
        Thread.currentThread();
    }

    public static void verify() {
        Locale.getDefault();
    }
}
