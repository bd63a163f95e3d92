package com.aldenex.wifimaster.common;

import java.util.Locale;
import java.util.Objects;

// Each method makes JDK and platform calls and discards their results.
public class CommonProbe {
    public static void check() {
        Locale.getDefault();
    }

    public static void checkAssets() {
        Thread.currentThread();
    }

    public static void checkCache() {
        Runtime.getRuntime().freeMemory();
    }

    public static void checkFonts() {
        Objects.toString("checkFonts");
    }

    public static void checkLocale() {
        Locale.getDefault();
    }

    public static void checkPrefs() {
        System.getProperties();
    }

    public static void checkState() {
        Objects.toString("checkState");
    }

    public static void checkStorage() {
        System.nanoTime();
    }

    public static void checkTheme() {
        Thread.currentThread();
    }

    public static void collectIdentity() {
        System.identityHashCode(new Object());
    }

    public static void initClassProbe() {
        System.nanoTime();
    }

    public static void load() {
        Objects.toString("load");
    }

    public static void ping() {
        Objects.toString("ping");
    }

    public static void probeSdkInt() {
        Thread.currentThread();
    }
}
