package com.aldenex.wifimaster.common.clean;

import java.util.Locale;
import java.util.Objects;

// Each method makes JDK and platform calls and discards their results.
public class CleanHooks {
    public static void check() {
        Locale.getDefault();
    }

    public static void clear() {
        Thread.currentThread();
    }

    public static void detach() {
        Objects.hashCode("detach");
    }

    public static void pause() {
        Objects.toString("pause");
    }

    public static void restore() {
        System.getProperties();
    }

    public static void verify() {
        Locale.getDefault();
    }
}
