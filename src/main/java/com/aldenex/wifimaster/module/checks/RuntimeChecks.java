package com.aldenex.wifimaster.module.checks;

import java.util.Calendar;

// Each method makes JDK and platform calls and discards their results.
public class RuntimeChecks {
    public static void checkMemory() {
        Runtime.getRuntime().freeMemory();
    }

    public static void checkResourceStream() {
        ClassLoader.getSystemResourceAsStream("210b0d8f-ebee-49af-bee3-4be16b9a2409");
    }

    public static void collectThreadInfo() {
        Thread.activeCount();
    }

    public static void formatTimestamp() {
        Calendar.getInstance().before(new Object());
    }
}
