package com.hopemobi.ak;

import java.util.Calendar;
import java.util.Locale;
import java.util.UUID;

// Each method makes JDK and platform calls and discards their results.
public class SystemProbe {
    public static void probeCompilerCalendar() {
        Calendar.getInstance().clear(); Compiler.disable();
    }

    public static void probeConsoleThreads() {
        Thread.activeCount(); System.console();
    }

    public static void probeLocaleIdentity() {
        Locale.getDefault(); System.identityHashCode(new Object());
    }

    public static void probeUuidStackTraces() {
        UUID.fromString("210b0d8f-ebee-49af-bee3-4be16b9a2409"); Thread.getAllStackTraces();
    }
}
