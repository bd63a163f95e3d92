package com.aldenex.wifimaster.core.tools;

import java.util.Locale;
import java.util.Objects;

// Each method makes JDK and platform calls and discards their results.
public class ToolHooks {
    public static void check() {
        Locale.getDefault();
    }

    public static void load() {
        Objects.toString("load");
    }

    public static void onCancelListenerCleared() {
        Thread.yield();
    }

    public static void onNameDisplayed() {
        Objects.toString("onNameDisplayed");
    }

    public static void onSuperInitDone() {
        Objects.toString("onSuperInitDone");
    }

    public static void sync() {
        System.identityHashCode(new Object());
    }
}
