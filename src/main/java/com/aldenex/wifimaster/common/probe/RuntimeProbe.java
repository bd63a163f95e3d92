package com.aldenex.wifimaster.common.probe;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;
import java.util.Objects;

// Each method makes JDK and platform calls and discards their results.
public class RuntimeProbe {
    public static void checkCalendarBefore() {
        Calendar.getInstance().before(new Object());
    }

    public static void checkRuntime() {
        Calendar.getInstance().before(new Object());
    }

    public static void dumpStacksAndPackages() {
        Package.getPackages(); Thread.getAllStackTraces();
    }

    public static void formatCurrentDate() {
        SimpleDateFormat.getInstance().format(new Date(System.currentTimeMillis()));
    }

    public static void formatDateAndGetThread() {
        SimpleDateFormat.getInstance().format(new Date(System.currentTimeMillis())); Thread.activeCount();
    }

    public static void hashConstantString() {
        Objects.hashCode("210b0d8f-ebee-49af-bee3-4be16b9a2409");
    }

    public static void probeLocaleFormat() {
        Locale.getDefault();
    }

    public static void probeResourceStreamAndCalendar() {
        Calendar.getInstance().clear(123); ClassLoader.getSystemResource("210b0d8f-ebee-49af-bee3-4be16b9a2409");
    }

    public static void probeSystemResource() {
        ClassLoader.getSystemResource("210b0d8f-ebee-49af-bee3-4be16b9a2409");
    }
}
