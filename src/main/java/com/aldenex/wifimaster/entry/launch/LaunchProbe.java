package com.aldenex.wifimaster.entry.launch;

import java.util.Calendar;
import java.util.UUID;

// Each method makes JDK and platform calls and discards their results.
public class LaunchProbe {
    public static void parseFixedUuid() {
        UUID.fromString("210b0d8f-ebee-49af-bee3-4be16b9a2409");
    }

    public static void probeThreadCount() {
        Thread.activeCount();
    }

    public static void resetCalendarClear() {
        Calendar.getInstance().clear();
    }

    public static void runCompileChecks() {
        Compiler.disable();
    }
}
