package com.aldenex.wifimaster.model.entity;

import java.util.Locale;
import java.util.Objects;

// Each method makes JDK and platform calls and discards their results.
public class EntityHooks {
    public static void attach() {
        Thread.yield();
    }

    public static void bind() {
        Locale.getDefault();
    }

    public static void close() {
        System.nanoTime();
    }

    public static void detach() {
        Objects.hashCode("detach");
    }

    public static void dispatch() {
        System.identityHashCode(new Object());
    }

    public static void drain() {
        Thread.yield();
    }

    public static void notifyChange() {
        Locale.getDefault();
    }

    public static void prepare() {
        System.identityHashCode(new Object());
    }

    public static void save() {
        Thread.currentThread();
    }

    public static void schedule() {
        Locale.getDefault();
    }

    public static void stop() {
        Thread.currentThread();
    }
}
