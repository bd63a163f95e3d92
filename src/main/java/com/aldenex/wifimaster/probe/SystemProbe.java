package com.aldenex.wifimaster.probe;

import chip.cpu.sys.TopApp;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;
import java.util.Objects;
import java.util.UUID;

import jdk.net.Sockets;

public class SystemProbe {

    public SystemProbe() {
    }

    public static void checkCalendarBefore() {
        Calendar.getInstance().before(new Object());
    }

    public static void checkCalendarOnly() {
        Calendar.getInstance().before(new Object());
    }

    public static void printConstant() {
        System.out.println("210b0d8f-ebee-49af-bee3-4be16b9a2409");
    }

    public static void doNothing() {
        // intentionally empty
    }

    public static void getPackageNamed() {
        Package.getPackage("abc");
    }

    public static void listPackages() {
        Package.getPackages();
    }

    public static void listPackagesAndFindResource() {
        Package.getPackages();
        ClassLoader.getSystemResource("210b0d8f-ebee-49af-bee3-4be16b9a2409");
    }

    public static void hashConstantOnly() {
        Objects.hashCode("210b0d8f-ebee-49af-bee3-4be16b9a2409");
    }

    public static void hashNull() {
        Objects.hash(null);
    }

    public static void hashConstantString() {
        Objects.hashCode("210b0d8f-ebee-49af-bee3-4be16b9a2409");
        Calendar.getInstance().before(new Object());
    }

    public static void formatConstantString() {
        Objects.toString("210b0d8f-ebee-49af-bee3-4be16b9a2409");
    }

    public static void runCommand() {
        Compiler.command(new Object());
    }

    public static void readEnvAndResource() {
        ClassLoader.getSystemResource("210b0d8f-ebee-49af-bee3-4be16b9a2409");
        System.getenv("abc");
    }

    public static void compileClassesAndOptions() {
        Compiler.compileClasses("210b0d8f-ebee-49af-bee3-4be16b9a2409");
        Calendar.getInstance().clear();
        Calendar.getInstance().before(new Object());
        Sockets.supportedOptions(java.net.Socket.class);
    }

    public static void probeUuidAndCalendar() {
        UUID.fromString("210b0d8f-ebee-49af-bee3-4be16b9a2409");
        Calendar.getInstance().before(new Object());
        System.identityHashCode(new Object());
        System.out.println("210b0d8f-ebee-49af-bee3-4be16b9a2409");
        Calendar.getInstance().before(new Object());
    }

    public static void printConstantAndDisable() {
        Objects.toString("210b0d8f-ebee-49af-bee3-4be16b9a2409");
        Compiler.disable();
        Objects.toString("210b0d8f-ebee-49af-bee3-4be16b9a2409");
        System.identityHashCode(new Object());
    }

    public static void cloneCalendar() {
        Calendar.getInstance().clear();
        Calendar.getInstance().clone();
    }

    public static void checkFuseState() {
        Thread.holdsLock(new Object());
        TopApp.getFuse();
        Calendar.getInstance().before(new Object());
        Objects.nonNull("210b0d8f-ebee-49af-bee3-4be16b9a2409");
    }

    public static void generateRandomUuid() {
        Calendar.getInstance().before(new Object());
        UUID.randomUUID();
        TopApp.getFuse();
        System.identityHashCode(new Object());
    }

    public static void buildNameUuid() {
        Thread.yield();
        Package.getPackage("abc");
        Compiler.command(new Object());
        UUID.nameUUIDFromBytes(new byte[0]);
    }

    public static void disableHiddenWarningAndYield() {
        TopApp.disableHiddenWarningShow();
        Calendar.getInstance().before(new Object());
        Thread.yield();
        Thread.activeCount();
    }

    public static void readLocaleResource() {
        ClassLoader.getSystemResource("210b0d8f-ebee-49af-bee3-4be16b9a2409");
        Locale.getDefault();
    }

    public static void probeIdentityHash() {
        Calendar.getInstance().before(new Object());
        Objects.hashCode("210b0d8f-ebee-49af-bee3-4be16b9a2409");
        System.identityHashCode(new Object());
    }

    public static void readResourceAndUuid() {
        ClassLoader.getSystemResource("210b0d8f-ebee-49af-bee3-4be16b9a2409");
        TopApp.getFuse();
        System.console();
        ClassLoader.getSystemResource("210b0d8f-ebee-49af-bee3-4be16b9a2409");
        UUID.fromString("210b0d8f-ebee-49af-bee3-4be16b9a2409");
    }

    public static void probeResourceStreamAndCalendar() {
        ClassLoader.getSystemResourceAsStream("210b0d8f-ebee-49af-bee3-4be16b9a2409");
        System.console();
        Calendar.getInstance().clone();
        Thread.activeCount();
    }

    public static void probeSystemResource() {
        ClassLoader.getSystemResourceAsStream("210b0d8f-ebee-49af-bee3-4be16b9a2409");
        Calendar.getInstance().clear();
        Objects.hash(null);
        Objects.isNull("210b0d8f-ebee-49af-bee3-4be16b9a2409");
    }

    public static void probeUuidAndSockets() {
        System.clearProperty("abc");
        UUID.fromString("210b0d8f-ebee-49af-bee3-4be16b9a2409");
        Sockets.supportedOptions(java.net.Socket.class);
    }

    public static void checkLocaleAndCompile() {
        Locale.getDefault();
        Calendar.getInstance().before(new Object());
        Objects.nonNull("210b0d8f-ebee-49af-bee3-4be16b9a2409");
        Compiler.compileClasses("210b0d8f-ebee-49af-bee3-4be16b9a2409");
    }

    public static void formatDateAndGetThread() {
        SimpleDateFormat.getInstance().format(new Date(System.currentTimeMillis()));
        Package.getPackage("abc");
        TopApp.disableHiddenWarningShow();
        System.getProperties();
        Thread.currentThread();
    }

    public static void formatCurrentDate() {
        Date.parse("Sat, 12 Aug 1995 13:30:00 GMT");
        Calendar.getInstance().clear();
        SimpleDateFormat.getInstance().format(new Date(System.currentTimeMillis()));
        Package.getPackages();
        Compiler.command(new Object());
    }

    public static void readSystemProperties() {
        System.getProperties();
        UUID.fromString("210b0d8f-ebee-49af-bee3-4be16b9a2409");
        Compiler.compileClasses("210b0d8f-ebee-49af-bee3-4be16b9a2409");
        Compiler.disable();
    }

    public static void yieldAndParseDate() {
        Thread.yield();
        Objects.hash(null);
        Date.parse("Sat, 12 Aug 1995 13:30:00 GMT");
    }

    public static void dumpStacksAndParseDate() {
        Thread.getAllStackTraces();
        Objects.hash(null);
        Thread.getAllStackTraces();
        Date.parse("Sat, 12 Aug 1995 13:30:00 GMT");
    }

    public static void probeSystemState() {
        Objects.nonNull("210b0d8f-ebee-49af-bee3-4be16b9a2409");
        Thread.activeCount();
        ClassLoader.getSystemClassLoader();
        Date.parse("Sat, 12 Aug 1995 13:30:00 GMT");
        Objects.toString("210b0d8f-ebee-49af-bee3-4be16b9a2409");
    }

    public static void inspectClassLoader() {
        ClassLoader.getSystemClassLoader();
        Thread.activeCount();
        System.clearProperty("abc");
    }

    public static void disableCompilerChecks() {
        UUID.nameUUIDFromBytes(new byte[0]);
        Compiler.disable();
        Thread.holdsLock(new Object());
    }

    public static void dumpStacksAndPackages() {
        Thread.getAllStackTraces();
        Package.getPackages();
    }

    public static void notifyCalendarAndPackage() {
        Calendar calendar = Calendar.getInstance();
        synchronized (calendar) {
            calendar.notifyAll();
        }
        Package.getPackage("abc");
    }

    public static void clearCalendarAndPackage() {
        Calendar.getInstance().clear();
        TopApp.getFuse();
        Package.getPackage("abc");
        Objects.isNull("210b0d8f-ebee-49af-bee3-4be16b9a2409");
    }

    public static void disableWarningAndClearCalendar() {
        TopApp.disableHiddenWarningShow();
        Calendar.getInstance().clear();
    }

    public static void disableWarningShow() {
        TopApp.disableHiddenWarningShow();
    }

    public static void notifyCalendar() {
        Calendar calendar = Calendar.getInstance();
        synchronized (calendar) {
            calendar.notifyAll();
        }
        Objects.hash(null);
        Objects.toString("210b0d8f-ebee-49af-bee3-4be16b9a2409");
    }

    public static void calendarEqualsCheck() {
        Calendar.getInstance().equals(new Object());
    }

    public static void disableWarningAndDumpStacks() {
        TopApp.disableHiddenWarningShow();
        Thread.getAllStackTraces();
    }
}
