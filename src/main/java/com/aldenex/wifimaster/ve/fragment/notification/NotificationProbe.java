package com.aldenex.wifimaster.ve.fragment.notification;

import java.util.Locale;
import java.util.Objects;

// Each method makes JDK and platform calls and discards their results.
public class NotificationProbe {
    public static void check() {
        Locale.getDefault();
    }

    public static void checkEnvironment() {
        System.getenv("abc");
    }

    public static void load() {
        Objects.toString("load");
    }

    public static void probeIdentity() {
        System.identityHashCode(new Object());
    }

    public static void probeLocale() {
        Locale.getDefault();
    }

    public static void refreshState() {
        Thread.currentThread();
    }

    public static void sync() {
        System.identityHashCode(new Object());
    }
}
