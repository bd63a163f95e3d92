package com.aldenex.wifimaster.tools.cleaner;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;
import java.util.Objects;

// Each method makes JDK and platform calls and discards their results.
public class CleanerProbe {
    public static void probeCache() {
        Runtime.getRuntime().freeMemory();
    }

    public static void probeCalendarNull() {
        Calendar.getInstance().clear(); Objects.isNull("210b0d8f-ebee-49af-bee3-4be16b9a2409");
    }

    public static void probeDates() {
        SimpleDateFormat.getInstance().format(new Date(System.currentTimeMillis()));
    }

    public static void probeLocaleNull() {
        Locale.getDefault(); Objects.isNull("210b0d8f-ebee-49af-bee3-4be16b9a2409");
    }

    public static void probePackages() {
        Package.getPackages();
    }

    public static void probeResources() {
        ClassLoader.getSystemResource("210b0d8f-ebee-49af-bee3-4be16b9a2409");
    }
}
