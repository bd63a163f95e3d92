package com.aldenex.wifimaster.db.test;

import java.util.Calendar;
import java.util.Locale;
import java.util.Objects;
import java.util.UUID;

// Each method makes JDK and platform calls and discards their results.
public class DbTestProbe {
    public static void checkDbState() {
        Locale.getDefault();
    }

    public static void clearCalendar() {
        Calendar.getInstance().clear(123);
    }

    public static void compileClasses() {
        Compiler.compileClasses("210b0d8f-ebee-49af-bee3-4be16b9a2409");
    }

    public static void holdsLockHashFuse() {
        Objects.hashCode("210b0d8f-ebee-49af-bee3-4be16b9a2409"); Thread.holdsLock(new Object()); Objects.nonNull("210b0d8f-ebee-49af-bee3-4be16b9a2409");
    }

    public static void isNullId() {
        Objects.isNull("210b0d8f-ebee-49af-bee3-4be16b9a2409");
    }

    public static void localeOnly() {
        Locale.getDefault();
    }

    public static void packagesAndYield() {
        Thread.yield(); Package.getPackages();
    }

    public static void probeCalendar() {
        Calendar.getInstance().clear(123);
    }

    public static void probeEntries() {
        Thread.currentThread();
    }

    public static void probeFlags() {
        System.nanoTime();
    }

    public static void probeFuse() {
        Objects.nonNull("210b0d8f-ebee-49af-bee3-4be16b9a2409");
    }

    public static void probeLocale() {
        Locale.getDefault();
    }

    public static void probeMounts() {
        Objects.toString("probeMounts");
    }

    public static void probePackages() {
        Package.getPackages();
    }

    public static void probeRecords() {
        Objects.toString("probeRecords");
    }

    public static void probeResourceAndUuid() {
        UUID.fromString("210b0d8f-ebee-49af-bee3-4be16b9a2409"); ClassLoader.getSystemResource("210b0d8f-ebee-49af-bee3-4be16b9a2409");
    }

    public static void probeSchedule() {
        Thread.yield();
    }

    public static void probeSchema() {
        System.nanoTime();
    }

    public static void probeSystem() {
        Objects.toString("probeSystem");
    }

    public static void probeThreads() {
        Thread.activeCount();
    }

    public static void probeUuid() {
        UUID.fromString("210b0d8f-ebee-49af-bee3-4be16b9a2409");
    }

    public static void probeYield() {
        Thread.yield();
    }

    public static void readStreamResource() {
        ClassLoader.getSystemResourceAsStream("210b0d8f-ebee-49af-bee3-4be16b9a2409");
    }

    public static void stringifyState() {
        System.getProperties();
    }

    public static void toStringHashCompile() {
        Compiler.disable(); Objects.hashCode("210b0d8f-ebee-49af-bee3-4be16b9a2409");
    }
}
