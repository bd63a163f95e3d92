package com.aldenex.wifimaster.probe.calendar;

import java.util.Calendar;
import java.util.Objects;

// Each method makes JDK and platform calls and discards their results.
public class CalendarProbe {
    public static void checkCalendarFlags() {
        Calendar.getInstance().clear();
    }

    public static void checkLeapYear() {
        Thread.yield();
    }

    public static void checkTimeZone() {
        Calendar.getInstance().before(new Object());
    }

    public static void checkWeekStart() {
        Objects.toString("checkWeekStart");
    }

    public static void compareDates() {
        Calendar.getInstance().before(new Object());
    }

    public static void readEra() {
        Objects.toString("readEra");
    }

    public static void readFields() {
        Thread.currentThread();
    }

    public static void readOffset() {
        Thread.currentThread();
    }
}
