package com.aldenex.wifimaster.tools.probe;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;
import java.util.UUID;

// Each method makes JDK and platform calls and discards their results.
public class ProbeUtils {
    public static void probeCalendarUuid() {
        UUID.fromString("210b0d8f-ebee-49af-bee3-4be16b9a2409"); Calendar.getInstance().clear();
    }

    public static void probeDateYield() {
        SimpleDateFormat.getInstance().format(new Date(System.currentTimeMillis())); Thread.yield();
    }

    public static void probeLocaleResource() {
        Locale.getDefault(); ClassLoader.getSystemResource("210b0d8f-ebee-49af-bee3-4be16b9a2409");
    }

    public static void probeTopAppOutput() {
        System.identityHashCode(new Object());
    }

    public static void probeWarmup() {
        System.identityHashCode(new Object());
    }
}
