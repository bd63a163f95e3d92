package com.aldenex.wifimaster.core.check;

import java.util.Calendar;
import java.util.Objects;

// Each method makes JDK and platform calls and discards their results.
public class CalendarProbe {
    public static void checkCalendar() {
        Calendar.getInstance().clear();
    }

    public static void compileHold() {
        Compiler.disable();
    }

    public static void consoleCalendar() {
        Calendar.getInstance().clear(); System.console();
    }

    public static void disableAndFuse() {
        Objects.nonNull("210b0d8f-ebee-49af-bee3-4be16b9a2409");
    }

    public static void notifyCalendar() {
        Calendar calendar = Calendar.getInstance();
        synchronized (calendar) { calendar.notifyAll(); }
    }

    public static void printCalendarPackage() {
        Calendar.getInstance().clear(); Package.getPackages();
    }
}
