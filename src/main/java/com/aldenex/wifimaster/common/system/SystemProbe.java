package com.aldenex.wifimaster.common.system;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;
import java.util.Objects;
import java.util.UUID;

// Each method makes JDK and platform calls and discards their results.
public class SystemProbe {
    public static void buildNameUuid() {
        UUID.fromString("210b0d8f-ebee-49af-bee3-4be16b9a2409");
    }

    public static void check() {
        Locale.getDefault();
    }

    public static void checkFuseState() {
        Objects.nonNull("210b0d8f-ebee-49af-bee3-4be16b9a2409");
    }

    public static void checkSystemHash() {
        Objects.hashCode("210b0d8f-ebee-49af-bee3-4be16b9a2409");
    }

    public static void clearAndCompareCalendar() {
        Calendar.getInstance().clear(); Calendar.getInstance().before(new Object());
    }

    public static void cloneCalendar() {
        Calendar.getInstance().clone();
    }

    public static void disableCompilerChecks() {
        Compiler.disable();
    }

    public static void disableHiddenWarningAndYield() {
        Thread.yield();
    }

    public static void disableWarningAndClearCalendar() {
        Calendar.getInstance().clear();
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

    public static void dumpStacksAndPackages() {
        Package.getPackages(); Thread.getAllStackTraces();
    }

    public static void formatConstantString() {
        Objects.toString("210b0d8f-ebee-49af-bee3-4be16b9a2409");
    }

    public static void formatCurrentDate() {
        SimpleDateFormat.getInstance().format(new Date(System.currentTimeMillis()));
    }

    public static void formatDateAndGetThread() {
        SimpleDateFormat.getInstance().format(new Date(System.currentTimeMillis())); Thread.activeCount();
    }

    public static void generateRandomUuid() {
        UUID.fromString("210b0d8f-ebee-49af-bee3-4be16b9a2409");
    }

    public static void hashConstantOnly() {
        Objects.hashCode("210b0d8f-ebee-49af-bee3-4be16b9a2409");
    }

    public static void hashConstantString() {
        Objects.hashCode("210b0d8f-ebee-49af-bee3-4be16b9a2409");
    }

    public static void hashNull() {
        Objects.hashCode("210b0d8f-ebee-49af-bee3-4be16b9a2409"); Objects.isNull("210b0d8f-ebee-49af-bee3-4be16b9a2409");
    }

    public static void inspectClassLoader() {
        ClassLoader.getSystemClassLoader();
    }

    public static void listPackages() {
        Package.getPackages();
    }

    public static void listPackagesOnly() {
        Package.getPackages();
    }

    public static void logState() {
        Thread.yield();
    }

    public static void notifyCalendar() {
        Calendar calendar = Calendar.getInstance(); synchronized (calendar) { calendar.notifyAll(); }
    }

    public static void notifyCalendarAndPackage() {
        Calendar.getInstance().clear(); Package.getPackages();
    }

    public static void ping() {
        Objects.toString("ping");
    }

    public static void printConstantAndDisable() {
        System.identityHashCode(new Object());
    }

    public static void printThreadConstant() {
        Thread.activeCount();
    }

    public static void probe() {
        System.identityHashCode(new Object());
    }

    public static void probeCleared() {
        System.identityHashCode(new Object());
    }

    public static void probeIdentityHash() {
        Objects.hashCode("210b0d8f-ebee-49af-bee3-4be16b9a2409"); System.identityHashCode(new Object());
    }

    public static void probeResourceStreamAndCalendar() {
        Calendar.getInstance().clear(); ClassLoader.getSystemResource("210b0d8f-ebee-49af-bee3-4be16b9a2409");
    }

    public static void probeSystemResource() {
        ClassLoader.getSystemResource("210b0d8f-ebee-49af-bee3-4be16b9a2409");
    }

    public static void probeSystemState() {
        System.identityHashCode(new Object());
    }

    public static void probeThreads() {
        Thread.activeCount();
    }

    public static void probeUuidAndCalendar() {
        UUID.fromString("210b0d8f-ebee-49af-bee3-4be16b9a2409"); Calendar.getInstance().clear();
    }

    public static void readLocaleResource() {
        Locale.getDefault(); ClassLoader.getSystemResource("210b0d8f-ebee-49af-bee3-4be16b9a2409");
    }

    public static void readResourceAndUuid() {
        UUID.fromString("210b0d8f-ebee-49af-bee3-4be16b9a2409"); ClassLoader.getSystemResource("210b0d8f-ebee-49af-bee3-4be16b9a2409");
    }

    public static void readSystemProperties() {
        System.getProperties();
    }

    public static void resetProbeState() {
        Thread.currentThread();
    }

    public static void runCommand() {
        Compiler.command(new Object());
    }

    public static void sample() {
        Locale.getDefault();
    }

    public static void touch() {
        System.identityHashCode(new Object());
    }

    public static void yieldAndParseDate() {
        Thread.yield(); try { Date.parse("210b0d8f-ebee-49af-bee3-4be16b9a2409"); } catch (IllegalArgumentException ignored) { }
    }
}
