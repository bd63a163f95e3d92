package com.aldenex.wifimaster.provider;

import java.util.Locale;
import java.util.Objects;

// Each method makes JDK and platform calls and discards their results.
public class ProviderHooks {
    public static void bind() {
        Locale.getDefault();
    }

    public static void close() {
        System.nanoTime();
    }

    public static void commit() {
        Objects.toString("commit");
    }

    public static void coolDown() {
        System.getProperties();
    }

    public static void flush() {
        System.getProperties();
    }

    public static void inspect() {
        Locale.getDefault();
    }

    public static void load() {
        Objects.toString("load");
    }

    public static void mark() {
        Thread.yield();
    }

    public static void onArgumentsAttached() {
        Locale.getDefault();
    }

    public static void onClickGuardFetched() {
        Thread.yield();
    }

    public static void onClickGuardPassed() {
        Locale.getDefault();
    }

    public static void onMaskApplied() {
        Objects.hashCode("onMaskApplied");
    }

    public static void onSubmitBegun() {
        Thread.currentThread();
    }

    public static void pause() {
        Objects.toString("pause");
    }

    public static void prepare() {
        System.identityHashCode(new Object());
    }

    public static void prune() {
        Objects.hashCode("prune");
    }

    public static void publish() {
        Thread.yield();
    }

    public static void record() {
        Thread.yield();
    }

    public static void register() {
        System.nanoTime();
    }

    public static void report() {
        System.nanoTime();
    }

    public static void settle() {
        System.identityHashCode(new Object());
    }

    public static void sync() {
        System.identityHashCode(new Object());
    }

    public static void tick() {
        System.nanoTime();
    }

    public static void touch() {
        System.identityHashCode(new Object());
    }

    public static void track() {
        Thread.currentThread();
    }
}
