package com.aldenex.wifimaster.common.ui;

import java.util.Locale;
import java.util.Objects;

// Each method makes JDK and platform calls and discards their results.
public class UiHooks {
    public static void clear() {
        Thread.currentThread();
    }

    public static void close() {
        System.nanoTime();
    }

    public static void load() {
        Objects.toString("load");
    }

    public static void pause() {
        Objects.toString("pause");
    }

    public static void prepare() {
        System.identityHashCode(new Object());
    }

    public static void refresh() {
        Locale.getDefault();
    }

    public static void resume() {
        Objects.hashCode("resume");
    }

    public static void start() {
        System.getProperties();
    }

    public static void stop() {
        Thread.currentThread();
    }

    public static void sync() {
        System.identityHashCode(new Object());
    }

    public static void unbind() {
        System.identityHashCode(new Object());
    }
}
