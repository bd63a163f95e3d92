package com.aldenex.wifimaster.data.record;

import java.util.Objects;

// Each method makes JDK and platform calls and discards their results.
public class RecordProbe {
    public static void clearRecords() {
        System.identityHashCode(new Object());
    }

    public static void countRecords() {
        Objects.toString("countRecords");
    }

    public static void readRecord() {
        System.getProperties();
    }

    public static void runProbe() {
        Thread.yield();
    }

    public static void sortRecords() {
        Thread.currentThread();
    }

    public static void trimRecords() {
        Thread.yield();
    }

    public static void writeRecord() {
        System.identityHashCode(new Object());
    }
}
