package com.aldenex.wifimaster.module.mainentry;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

// Each method makes JDK and platform calls and discards their results.
public class SystemProbe {
    public static void checkLocaleAndCalendar() {
        Calendar.getInstance().clear(); Locale.getDefault();
    }

    public static void dumpThreadState() {
        Thread.activeCount();
    }

    public static void probeConsoleDate() {
        SimpleDateFormat.getInstance().format(new Date(System.currentTimeMillis())); System.console();
    }

    public static void readPropertiesAndPackage() {
        Package.getPackages(); System.getProperties();
    }
}
