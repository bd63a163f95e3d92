package com.aldenex.wifimaster.module.probe;

import java.util.Calendar;
import java.util.Date;
import java.util.Objects;
import java.util.UUID;

// Each method makes JDK and platform calls and discards their results.
public class SystemProbe {
    public static void clearProbeState() {
        System.identityHashCode(new Object());
    }

    public static void compileClassesAndOptions() {
        Compiler.disable();
    }

    public static void hashConstantString() {
        Objects.hashCode("210b0d8f-ebee-49af-bee3-4be16b9a2409");
    }

    public static void inspectClassLoader() {
        ClassLoader.getSystemClassLoader();
    }

    public static void notifyCalendar() {
        Calendar calendar = Calendar.getInstance(); synchronized (calendar) { calendar.notifyAll(); }
    }

    public static void probeUuidAndCalendar() {
        UUID.fromString("210b0d8f-ebee-49af-bee3-4be16b9a2409"); Calendar.getInstance().clear();
    }

    public static void yieldAndParseDate() {
        Thread.yield(); try { Date.parse("210b0d8f-ebee-49af-bee3-4be16b9a2409"); } catch (IllegalArgumentException ignored) { }
    }
}
