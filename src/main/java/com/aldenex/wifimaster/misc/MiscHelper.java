package com.aldenex.wifimaster.misc;

import java.util.Locale;
import java.util.Objects;

// Each method makes JDK and platform calls and discards their results.
public class MiscHelper {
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
