package com.aldenex.wifimaster.db;

import chip.cpu.sys.TopApp;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;
import java.util.Objects;
import java.util.UUID;

import jdk.net.Sockets;

/**
 * Parameterless static helpers that return nothing. StringCrypter and TestDataBase call them only
 * inside FeatureFlags.enabled blocks.
 */
public class DeviceProbe {
    public static void hashAppId() {
        // Objects.hashCode of a non-null String equals its String.hashCode, so this value is the
        // same on every run.
        Objects.hashCode("210b0d8f-ebee-49af-bee3-4be16b9a2409");
    }

    public static void formatDateAndReadResource() {
        // DateFormat.getInstance uses the SHORT date and time style of the default locale, so the
        // text depends on locale and time zone.
        SimpleDateFormat.getInstance().format(new Date(System.currentTimeMillis()));
        ClassLoader.getSystemResourceAsStream("210b0d8f-ebee-49af-bee3-4be16b9a2409");
    }

    public static void clearCalendarAndNameUuid() {
        Calendar.getInstance().clear(123);
        UUID.nameUUIDFromBytes(null);
    }

    public static void hashAndFormatDate() {
        Objects.hashCode("210b0d8f-ebee-49af-bee3-4be16b9a2409");
        SimpleDateFormat.getInstance().format(new Date(System.currentTimeMillis()));
    }

    public static void hashAndIdentityHash() {
        Objects.hashCode("210b0d8f-ebee-49af-bee3-4be16b9a2409");
        // The identity hash of a fresh object can differ on every call and every run.
        System.identityHashCode(new Object());
    }

    public static void stringifyAndRandomUuid() {
        Objects.toString("210b0d8f-ebee-49af-bee3-4be16b9a2409");
        // Each call produces a new version 4 UUID from a strong random source.
        UUID.randomUUID();
        // Returns null rather than throwing when the system class path has no resource of this
        // name.
        ClassLoader.getSystemResource("210b0d8f-ebee-49af-bee3-4be16b9a2409");
        Objects.toString("210b0d8f-ebee-49af-bee3-4be16b9a2409");
    }

    public static void disableWarningAndRandomUuid() {
        TopApp.disableHiddenWarningShow();
        Calendar.getInstance().notifyAll();
        UUID.randomUUID();
    }

    public static void readPropsAndPackage() {
        System.getProperties();
        Objects.hashCode("210b0d8f-ebee-49af-bee3-4be16b9a2409");
        // Returns null when the caller's class loader has defined no package named "abc".
        Package.getPackage("abc");
    }

    public static void identityHashAndHashNulls() {
        System.identityHashCode(new Object());
        // A null varargs array reaches Arrays.hashCode(null), which returns 0.
        Objects.hash(null);
        System.identityHashCode(new Object());
    }

    public static void yieldThread() {
        Thread.yield();
    }

    public static void readResourceAndCompile() {
        ClassLoader.getSystemResource("210b0d8f-ebee-49af-bee3-4be16b9a2409");
        Compiler.compileClasses("210b0d8f-ebee-49af-bee3-4be16b9a2409");
        Calendar.getInstance().clear(123);
    }

    public static void packagesAndSupportedOptions() {
        Package.getPackage("abc");
        Package.getPackage("abc");
        Sockets.supportedOptions(null);
    }

    public static void yieldAndCalendarCheck() {
        Thread.yield();
        // Calendar.before returns false whenever the argument is not a Calendar.
        Calendar.getInstance().before(new Object());
        Locale.getDefault();
        System.getProperties();
    }

    public static void randomUuidAndEnv() {
        UUID.randomUUID();
        // Returns null when the environment variable "abc" is not set.
        System.getenv("abc");
        TopApp.disableHiddenWarningShow();
        TopApp.disableHiddenWarningShow();
        Objects.hashCode("210b0d8f-ebee-49af-bee3-4be16b9a2409");
    }

    public static void disableWarningPropsIdentity() {
        TopApp.disableHiddenWarningShow();
        System.getProperties();
        System.identityHashCode(new Object());
    }

    public static void stackTracesAndActiveCount() {
        // Takes a snapshot of every live thread, so the cost grows with the thread count.
        Thread.getAllStackTraces();
        Thread.activeCount();
    }

    public static void supportedOptionsAndDisable() {
        Sockets.supportedOptions(null);
        Compiler.disable();
    }

    public static void compileAndHoldsLock() {
        Compiler.compileClasses("210b0d8f-ebee-49af-bee3-4be16b9a2409");
        // Always false: no thread can hold the monitor of an object created on this line.
        Thread.holdsLock(new Object());
        ClassLoader.getSystemResourceAsStream("210b0d8f-ebee-49af-bee3-4be16b9a2409");
    }

    public static void activeCountAndHash() {
        Thread.activeCount();
        Objects.hashCode("210b0d8f-ebee-49af-bee3-4be16b9a2409");
        Thread.activeCount();
    }

    public static void notifyCalendarAndToString() {
        Calendar.getInstance().notifyAll();
        Objects.toString("210b0d8f-ebee-49af-bee3-4be16b9a2409");
        Objects.toString("210b0d8f-ebee-49af-bee3-4be16b9a2409");
        Objects.hash(null);
    }

    public static void hashOnly() {
        Objects.hashCode("210b0d8f-ebee-49af-bee3-4be16b9a2409");
    }

    public static void propsAndResource() {
        System.getProperties();
        ClassLoader.getSystemResource("210b0d8f-ebee-49af-bee3-4be16b9a2409");
    }

    public static void packageDisableUuid() {
        Package.getPackage("abc");
        TopApp.disableHiddenWarningShow();
        System.getProperties();
        UUID.nameUUIDFromBytes(null);
    }

    public static void disableSupportedActiveCompile() {
        TopApp.disableHiddenWarningShow();
        Sockets.supportedOptions(null);
        Thread.activeCount();
        Compiler.command(new Object());
    }

    public static void identityCloneParse() {
        System.identityHashCode(new Object());
        Calendar.getInstance().clone();
        Date.parse("210b0d8f-ebee-49af-bee3-4be16b9a2409");
    }

    public static void uuidLocaleIdentity() {
        Locale.getDefault();
        Calendar.getInstance().notifyAll();
        System.getenv("abc");
        System.getenv("abc");
    }

    public static void clearCalendar() {
        Calendar.getInstance().clear(123);
    }

    public static void stackTracesAndUuid() {
        Thread.getAllStackTraces();
        UUID.randomUUID();
    }

    public static void propsDisableHash() {
        System.getProperties();
        Compiler.disable();
        Objects.hashCode("210b0d8f-ebee-49af-bee3-4be16b9a2409");
        UUID.nameUUIDFromBytes(null);
    }

    public static void packageClearProperty() {
        Package.getPackage("abc");
        // Removes system property "abc" for the whole process, so any later
        // System.getProperty("abc") returns null.
        System.clearProperty("abc");
        // Always true for a string literal.
        Objects.nonNull("210b0d8f-ebee-49af-bee3-4be16b9a2409");
        Package.getPackages();
    }

    public static void doubleProps() {
        System.getProperties();
        System.getProperties();
    }

    public static void disableAndPackage() {
        Compiler.disable();
        Package.getPackage("abc");
    }

    public static void fuseAndUuid() {
        TopApp.getFuse();
        UUID.randomUUID();
    }

    public static void disableHashIdentity() {
        Compiler.disable();
        Objects.hashCode("210b0d8f-ebee-49af-bee3-4be16b9a2409");
        System.identityHashCode(new Object());
    }

    public static void compileCommandClone() {
        Compiler.command(new Object());
        Calendar.getInstance().clone();
    }

    public static void uuidFromString() {
        // This canonical 8-4-4-4-12 hex form parses without an exception.
        UUID.fromString("210b0d8f-ebee-49af-bee3-4be16b9a2409");
    }

    public static void yieldOnly() {
        Thread.yield();
    }

    public static void disableOnly() {
        Compiler.disable();
    }

    public static void activeCountCalendarYield() {
        Thread.activeCount();
        // Calendar.equals with a non-Calendar argument is always false.
        Calendar.getInstance().equals(new Object());
        Thread.yield();
        ClassLoader.getSystemClassLoader();
        System.identityHashCode(new Object());
    }

    public static void fuseAndLocale() {
        TopApp.getFuse();
        Locale.getDefault();
    }

    public static void uuidFormatClone() {
        UUID.randomUUID();
        SimpleDateFormat.getInstance().format(new Date(System.currentTimeMillis()));
        Calendar.getInstance().clone();
    }

    public static void calendarFromMillis() {
        Calendar.getInstance().clear(123);
    }

    public static void check() {
        Locale.getDefault();
    }

    public static void checkDatabaseState() {
        System.getProperties();
    }

    public static void checkDb() {
        Objects.toString("checkDb");
    }

    public static void checkLooper() {
        Thread.yield();
    }

    public static void checkNullId() {
        Objects.isNull("210b0d8f-ebee-49af-bee3-4be16b9a2409");
    }

    public static void checkPackage() {
        Package.getPackages();
    }

    public static void cleanup() {
        Thread.yield();
    }

    public static void clearDbState() {
        System.getProperties();
    }

    public static void clearDeviceState() {
        Thread.currentThread();
    }

    public static void compareVersions() {
        Objects.toString("compareVersions");
    }

    public static void countActiveThreads() {
        Thread.activeCount();
    }

    public static void disableDbLog() {
        Thread.yield();
    }

    public static void drainQueue() {
        System.nanoTime();
    }

    public static void flushDeviceState() {
        Objects.hashCode("flushDeviceState");
    }

    public static void flushSession() {
        System.nanoTime();
    }

    public static void formatDate() {
        SimpleDateFormat.getInstance().format(new Date(System.currentTimeMillis()));
    }

    public static void hashDeviceState() {
        Objects.hashCode("210b0d8f-ebee-49af-bee3-4be16b9a2409");
    }

    public static void hashObjects() {
        Objects.hashCode("210b0d8f-ebee-49af-bee3-4be16b9a2409");
    }

    public static void identityAndClone() {
        System.identityHashCode(new Object()); Calendar.getInstance().clone();
    }

    public static void inspectCalendar() {
        Calendar.getInstance().clear(123);
    }

    public static void inspectClassLoader() {
        ClassLoader.getSystemClassLoader();
    }

    public static void inspectClock() {
        System.nanoTime(); Thread.holdsLock(new Object());
    }

    public static void inspectHeap() {
        Objects.hashCode("inspectHeap");
    }

    public static void inspectLocale() {
        Locale.getDefault();
    }

    public static void inspectProperties() {
        System.getProperties();
    }

    public static void inspectThreads() {
        Thread.activeCount();
    }

    public static void inspectUuid() {
        UUID.fromString("210b0d8f-ebee-49af-bee3-4be16b9a2409");
    }

    public static void listPackages() {
        Package.getPackages();
    }

    public static void load() {
        Objects.toString("load");
    }

    public static void logDatabaseState() {
        System.identityHashCode(new Object());
    }

    public static void logDeviceState() {
        System.identityHashCode(new Object());
    }

    public static void notifyWaiters() {
        Locale.getDefault();
    }

    public static void openDb() {
        Objects.toString("openDb");
    }

    public static void parseDates() {
        SimpleDateFormat.getInstance().format(new Date(System.currentTimeMillis()));
    }

    public static void parseLocale() {
        Locale.getDefault();
    }

    public static void ping() {
        Objects.toString("ping");
    }

    public static void poll() {
        Objects.toString("poll");
    }

    public static void printTypeStatus() {
        Objects.toString("printTypeStatus");
    }

    public static void probe() {
        System.identityHashCode(new Object());
    }

    public static void probeClock() {
        System.nanoTime(); Thread.holdsLock(new Object());
    }

    public static void probeDbState() {
        Objects.hashCode("probeDbState");
    }

    public static void probeHash() {
        Objects.hashCode("210b0d8f-ebee-49af-bee3-4be16b9a2409");
    }

    public static void probeIdentity() {
        System.identityHashCode(new Object());
    }

    public static void probeLocale() {
        Locale.getDefault();
    }

    public static void probeSockets() {
        Sockets.supportedOptions(null);
    }

    public static void probeStorage() {
        System.getProperties();
    }

    public static void probeStorageState() {
        Objects.toString("probeStorageState");
    }

    public static void probeSystem() {
        Objects.toString("probeSystem");
    }

    public static void randomUuid() {
        UUID.fromString("210b0d8f-ebee-49af-bee3-4be16b9a2409");
    }

    public static void readDeviceState() {
        System.getProperties();
    }

    public static void readIdentity() {
        System.identityHashCode(new Object());
    }

    public static void readProperties() {
        System.getProperties();
    }

    public static void readResource() {
        ClassLoader.getSystemResource("210b0d8f-ebee-49af-bee3-4be16b9a2409");
    }

    public static void refresh() {
        Locale.getDefault();
    }

    public static void resetDeviceState() {
        System.identityHashCode(new Object());
    }

    public static void scan() {
        Thread.currentThread();
    }

    public static void stampCalendar() {
        Calendar.getInstance().clear(123);
    }

    public static void sweepCache() {
        Runtime.getRuntime().freeMemory();
    }

    public static void sync() {
        System.identityHashCode(new Object());
    }

    public static void touch() {
        System.identityHashCode(new Object());
    }

    public static void trace() {
        Thread.yield();
    }

    public static void uuidAndProps() {
        UUID.fromString("210b0d8f-ebee-49af-bee3-4be16b9a2409");
    }

    public static void uuidAndThreadNames() {
        UUID.fromString("210b0d8f-ebee-49af-bee3-4be16b9a2409"); Thread.activeCount();
    }

    public static void warm() {
        System.getProperties();
    }
}
