package com.aldenex.wifimaster.module.power;

import java.util.Locale;

// Each method makes JDK and platform calls and discards their results.
public class PowerProbe {
    public static void check() {
        Locale.getDefault();
    }

    public static void inspect() {
        Locale.getDefault();
    }

    public static void scan() {
        Thread.currentThread();
    }

    public static void verify() {
        Locale.getDefault();
    }
}
