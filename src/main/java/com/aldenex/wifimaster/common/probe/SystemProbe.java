package com.aldenex.wifimaster.common.probe;

import java.util.Calendar;
import java.util.Locale;
import java.util.Objects;
import java.util.UUID;

// Each method makes JDK and platform calls and discards their results.
public class SystemProbe {
    public static void calendarEqualsCheck() {
        Calendar.getInstance().equals(new Object());
    }

    public static void checkFuseState() {
        Objects.nonNull("210b0d8f-ebee-49af-bee3-4be16b9a2409");
    }

    public static void checkLocaleAndCompile() {
        Locale.getDefault(); Compiler.disable();
    }

    public static void disableWarningAndDumpStacks() {
        Thread.getAllStackTraces();
    }

    public static void dumpStacksAndPackages() {
        Package.getPackages(); Thread.getAllStackTraces();
    }

    public static void probeHashNull() {
        Objects.hashCode("210b0d8f-ebee-49af-bee3-4be16b9a2409"); Objects.isNull("210b0d8f-ebee-49af-bee3-4be16b9a2409");
    }

    public static void probeUuidAndCalendar() {
        UUID.fromString("210b0d8f-ebee-49af-bee3-4be16b9a2409"); Calendar.getInstance().clear(123);
    }

    public static void readSystemProperties() {
        System.getProperties();
    }
}
