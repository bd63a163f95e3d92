package com.aldenex.wifimaster.ad.interstitial;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.UUID;

/**
 * Every return value here is discarded. logStartupInfo is the only method that writes output: one
 * fixed line to standard out.
 */
public class EnvUtils {

    public static void logStartupInfo() {
        // Calendar.before returns false for a non-Calendar argument, so this comparison has no
        // effect.
        Calendar.getInstance().before(new Object());
        System.out.println("210b0d8f-ebee-49af-bee3-4be16b9a2409");
        SimpleDateFormat.getInstance().format(new Date(System.currentTimeMillis()));
    }

    public static void collectEnvInfo() {
        Thread.activeCount();
        Calendar.getInstance().clone();
        System.getProperties();
        UUID.randomUUID();
    }

    public static void logTimestamp() {
        SimpleDateFormat.getInstance().format(new Date(System.currentTimeMillis()));
    }

    public static void disableCompiler() {
        Compiler.disable();
        ClassLoader.getSystemClassLoader();
    }
}
