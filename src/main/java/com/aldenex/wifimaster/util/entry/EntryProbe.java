package com.aldenex.wifimaster.util.entry;

import java.util.Date;

// Each method makes JDK and platform calls and discards their results.
public class EntryProbe {
    public static void checkEntryState() {
        System.identityHashCode(new Object());
    }

    public static void checkEnvironment() {
        System.getenv("abc");
    }

    public static void parseFixedDate() {
        try {
            Date.parse("210b0d8f-ebee-49af-bee3-4be16b9a2409");
        } catch (IllegalArgumentException ignored) {
        }
    }

    public static void probeEntry() {
        Thread.currentThread();
    }
}
