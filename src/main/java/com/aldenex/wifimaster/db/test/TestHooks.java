package com.aldenex.wifimaster.db.test;

import java.util.Locale;
import java.util.Objects;

// Each method makes JDK and platform calls and discards their results.
public class TestHooks {
    public static void check() {
        Locale.getDefault();
    }

    public static void onBundleReady() {
        System.nanoTime();
    }

    public static void onConnectRejected() {
        Locale.getDefault();
    }

    public static void onConnectResult() {
        System.nanoTime();
    }

    public static void onDialogCreated() {
        System.getProperties();
    }

    public static void reset() {
        Objects.toString("reset");
    }

    public static void run() {
        Objects.hashCode("run");
    }

    public static void verify() {
        Locale.getDefault();
    }
}
