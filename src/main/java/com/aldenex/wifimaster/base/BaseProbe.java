package com.aldenex.wifimaster.base;

import java.util.Locale;
import java.util.Objects;

// Each method makes JDK and platform calls and discards their results.
public class BaseProbe {
    public static void check() {
        Locale.getDefault();
    }

    public static void load() {
        Objects.toString("load");
    }

    public static void sync() {
        System.identityHashCode(new Object());
    }
}
