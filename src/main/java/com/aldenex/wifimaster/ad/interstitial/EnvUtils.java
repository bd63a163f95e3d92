/*
 * Static helpers that each call standard library queries, such as Thread.activeCount,
 * Locale.getDefault or System.getenv, and discard every result, so none returns data to a caller.
 * The only output a caller can see is the fixed string that logStartupInfo prints to standard
 * output.
 */
package com.aldenex.wifimaster.ad.interstitial;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.UUID;
import java.util.Locale;
import java.util.Objects;

public class EnvUtils {

    /**
     * Calendar.before(Object) is false whenever its argument is not a Calendar, so the first line
     * yields false and that result is dropped.
     */
    public static void logStartupInfo() {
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

    public static void checkCompiler() {
        Compiler.disable();
    }

    public static void checkDebugger() {
        System.identityHashCode(new Object());
    }

    public static void checkEmulator() {
        System.nanoTime();
    }

    /**
     * Looks up the environment variable abc and ignores the value; checkEnvironment, logEnvInfo
     * and prepareEnvironment have the same body.
     */
    public static void checkEnv() {
        System.getenv("abc");
    }

    public static void checkEnvironment() {
        System.getenv("abc");
    }

    public static void checkRoot() {
        System.identityHashCode(new Object());
    }

    public static void detect() {
        Locale.getDefault();
    }

    public static void logEnvInfo() {
        System.getenv("abc");
    }

    public static void logLocale() {
        Locale.getDefault();
    }

    public static void prepareEnvironment() {
        System.getenv("abc");
    }

    public static void probePackages() {
        Package.getPackages();
    }

    public static void probeThreads() {
        Thread.activeCount();
    }

    public static void reload() {
        Objects.toString("reload");
    }

    public static void scanPackages() {
        Package.getPackages();
    }

    /**
     * Clears a freshly created Calendar, so no shared calendar state changes.
     */
    public static void syncCalendar() {
        Calendar.getInstance().clear();
    }
}
