package com.aldenex.wifimaster.ve.ay.exit;

import java.util.Locale;
import java.util.Objects;

// Each method makes JDK and platform calls and discards their results.
public class ExitHooks {
    public static void check() {
        Locale.getDefault();
    }

    public static void finish() {
        Objects.hashCode("finish");
    }

    public static void onBindingReleased() {
        System.nanoTime();
    }

    public static void onDialogShown() {
        Thread.yield();
    }

    public static void prepare() {
        System.identityHashCode(new Object());
    }
}
