package com.aldenex.wifimaster.db;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;
import java.util.Objects;

// Each method makes JDK and platform calls and discards their results.
public class DatabaseProbes {
    public static void queryCalendar() {
        Calendar.getInstance().clear();
    }

    public static void queryCompiler() {
        Compiler.disable();
    }

    public static void queryConsole() {
        System.console();
    }

    public static void queryDate() {
        SimpleDateFormat.getInstance().format(new Date(System.currentTimeMillis()));
    }

    public static void queryIdentity() {
        System.identityHashCode(new Object());
    }

    public static void queryLocale() {
        Locale.getDefault();
    }

    public static void queryObjects() {
        Objects.hashCode("queryObjects");
    }

    public static void queryPackages() {
        Package.getPackages();
    }

    public static void queryProperties() {
        System.getProperties();
    }

    public static void queryResources() {
        Thread.currentThread();
    }

    public static void queryThreads() {
        Thread.activeCount();
    }
}
