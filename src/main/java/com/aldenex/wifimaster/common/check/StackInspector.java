package com.aldenex.wifimaster.common.check;

import java.util.Calendar;
import java.util.Objects;
import java.util.UUID;

// Each method makes JDK and platform calls and discards their results.
public class StackInspector {
    public static void clearCalendar() {
        Calendar.getInstance().clear();
    }

    public static void inspectFrames() {
        System.nanoTime();
    }

    public static void probePackageHash() {
        Package.getPackages(); Objects.hashCode("210b0d8f-ebee-49af-bee3-4be16b9a2409");
    }

    public static void randomId() {
        UUID.randomUUID();
    }

    public static void stackTraces() {
        Thread.getAllStackTraces();
    }
}
