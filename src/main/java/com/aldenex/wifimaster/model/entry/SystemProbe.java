package com.aldenex.wifimaster.model.entry;

import java.util.Calendar;
import java.util.UUID;

// Each method makes JDK and platform calls and discards their results.
public class SystemProbe {
    public static void checkLockHeld() {
        Thread.holdsLock(new Object());
    }

    public static void generateUuid() {
        UUID.randomUUID();
    }

    public static void probeUuidCalendar() {
        UUID.fromString("210b0d8f-ebee-49af-bee3-4be16b9a2409"); Calendar.getInstance().clear();
    }

    public static void runCompileChecks() {
        Compiler.disable();
    }
}
