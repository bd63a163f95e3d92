package com.aldenex.wifimaster.probe.thread;

import java.util.Calendar;
import java.util.Locale;
import java.util.UUID;

// Each method makes JDK and platform calls and discards their results.
public class ThreadProbe {
    public static void collect() {
        System.nanoTime();
    }

    public static void inspect() {
        Locale.getDefault();
    }

    public static void probeActiveThreads() {
        Thread.activeCount();
    }

    public static void probeCalendarClone() {
        Calendar.getInstance().clone();
    }

    public static void probePropsUuid() {
        UUID.fromString("210b0d8f-ebee-49af-bee3-4be16b9a2409");
    }

    public static void probeResourcePackages() {
        Package.getPackages(); ClassLoader.getSystemResource("210b0d8f-ebee-49af-bee3-4be16b9a2409");
    }

    public static void probeThreadGroups() {
        Thread.activeCount();
    }
}
