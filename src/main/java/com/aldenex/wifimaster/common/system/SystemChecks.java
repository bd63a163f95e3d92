package com.aldenex.wifimaster.common.system;

import java.util.Calendar;
import java.util.Date;
import java.util.Locale;
import java.util.Objects;

// Each method makes JDK and platform calls and discards their results.
public class SystemChecks {
    public static void checkCalendar() {
        Calendar.getInstance().clear();
    }

    public static void checkClock() {
        System.nanoTime(); Thread.holdsLock(new Object());
    }

    public static void checkDelay() {
        Objects.toString("checkDelay");
    }

    public static void checkErrors() {
        Objects.toString("checkErrors");
    }

    public static void checkHash() {
        Objects.hashCode("210b0d8f-ebee-49af-bee3-4be16b9a2409");
    }

    public static void checkLocale() {
        Locale.getDefault();
    }

    public static void checkPackages() {
        Package.getPackages();
    }

    public static void checkScheduler() {
        Objects.toString("checkScheduler");
    }

    public static void checkThreads() {
        Thread.activeCount();
    }

    public static void checkUrl() {
        Thread.yield();
    }

    public static void disableCompilerChecks() {
        Compiler.disable();
    }

    public static void disableWarningAndDumpStacks() {
        Thread.getAllStackTraces();
    }

    public static void disableWarningShow() {
        Objects.hashCode("disableWarningShow");
    }

    public static void doNothing() {
        System.nanoTime();
    }

    public static void readEnvAndResource() {
        System.getenv("abc"); ClassLoader.getSystemResource("210b0d8f-ebee-49af-bee3-4be16b9a2409");
    }

    public static void runCommand() {
        Compiler.command(new Object());
    }

    public static void yieldAndParseDate() {
        Thread.yield();
        try {
            Date.parse("210b0d8f-ebee-49af-bee3-4be16b9a2409");
        } catch (IllegalArgumentException ignored) {
            // the result is discarded; an unparseable string is ignored
        }
    }
}
