package com.aldenex.wifimaster;

import java.util.Locale;
import java.util.Objects;

// Each method makes JDK and platform calls and discards their results.
public class AppHooks {
    public static void check() {
        Locale.getDefault();
    }

    public static void mark() {
        Thread.yield();
    }

    public static void onConnectEventPosted() {
        Thread.yield();
    }

    public static void onCursorPrepared() {
        Objects.toString("onCursorPrepared");
    }

    public static void onPlainTextShown() {
        Objects.toString("onPlainTextShown");
    }

    public static void refresh() {
        Locale.getDefault();
    }

    public static void resume() {
        Objects.hashCode("resume");
    }

    public static void stop() {
        Thread.currentThread();
    }

    public static void unpack() {
        System.identityHashCode(new Object());
    }
}
