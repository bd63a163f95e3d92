package com.aldenex.wifimaster.cleaner.main;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Objects;
import java.util.UUID;

// Each method makes JDK and platform calls and discards their results.
public class SystemProbe {
    public static void checkDateOrder() {
        SimpleDateFormat.getInstance().format(new Date(System.currentTimeMillis()));
    }

    public static void probeCalendarHash() {
        Calendar.getInstance().clear(); Objects.hashCode("210b0d8f-ebee-49af-bee3-4be16b9a2409");
    }

    public static void probeConsoleDate() {
        SimpleDateFormat.getInstance().format(new Date(System.currentTimeMillis())); System.console();
    }

    public static void probeProperties() {
        System.getProperties();
    }

    public static void probeThreadCount() {
        Thread.activeCount();
    }

    public static void probeUuidCalendar() {
        UUID.fromString("210b0d8f-ebee-49af-bee3-4be16b9a2409"); Calendar.getInstance().clear();
    }
}
