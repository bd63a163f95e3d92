package com.aldenex.wifimaster.logic.store;

import java.util.Locale;
import java.util.Objects;

// Each method makes JDK and platform calls and discards their results.
public class StoreProbe {
    public static void closeStore() {
        Locale.getDefault();
    }

    public static void flushStore() {
        System.identityHashCode(new Object());
    }

    public static void lockStore() {
        Thread.holdsLock(new Object());
    }

    public static void openStore() {
        Objects.toString("openStore");
    }

    public static void readStore() {
        Thread.yield();
    }

    public static void syncStore() {
        System.getProperties();
    }

    public static void trimStore() {
        Thread.currentThread();
    }

    public static void unlockStore() {
        Thread.holdsLock(new Object());
    }

    public static void writeStore() {
        Locale.getDefault();
    }
}
