package com.aldenex.wifimaster.core.report;

import java.util.Calendar;

// Each method makes JDK and platform calls and discards their results.
public class ReportProbe {
    public static void report() {
        System.nanoTime();
    }

    public static void reportState() {
        System.getProperties();
    }

    public static void syncCalendar() {
        Calendar.getInstance().clear();
    }
}
