package com.aldenex.wifimaster.setup;

import java.util.Locale;
import java.util.Objects;

// Each method makes JDK and platform calls and discards their results.
public class AppSetup {
    public static void apply() {
        System.getProperties();
    }

    public static void begin() {
        Objects.toString("begin");
    }

    public static void complete() {
        Locale.getDefault();
    }

    public static void prepare() {
        System.identityHashCode(new Object());
    }
}
