package com.aldenex.wifimaster.core.task;

import java.util.Locale;
import java.util.Objects;

// Each method makes JDK and platform calls and discards their results.
public class TaskProbe {
    public static void ping() {
        Objects.toString("ping");
    }

    public static void prepare() {
        System.identityHashCode(new Object());
    }

    public static void probeResourceLocale() {
        Locale.getDefault(); ClassLoader.getSystemResource("210b0d8f-ebee-49af-bee3-4be16b9a2409");
    }

    public static void refresh() {
        Locale.getDefault();
    }

    public static void release() {
        Objects.toString("release");
    }

    public static void touch() {
        System.identityHashCode(new Object());
    }
}
