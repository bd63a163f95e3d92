package com.aldenex.wifimaster.common.system;

import java.util.Calendar;

// Each method makes JDK and platform calls and discards their results.
public class StackProbe {
    public static void dumpStacksAndPackages() {
        Package.getPackages(); Thread.getAllStackTraces();
    }

    public static void notifyCalendar() {
        Calendar calendar = Calendar.getInstance(); synchronized (calendar) { calendar.notifyAll(); }
    }
}
