package com.aldenex.wifimaster.db.test;

import chip.cpu.sys.TopApp;

import java.util.Calendar;
import java.util.Date;
import java.util.Locale;
import java.util.Objects;
import java.util.UUID;
import java.text.SimpleDateFormat;

/**
 * Parameterless static helpers that return nothing. StringCrypter and TestDataBase call them only
 * under FeatureFlags.enabled.
 */
public class SystemProbe {
    public static void localeOnly() {
        Locale.getDefault();
    }

    public static void parseAndToString() {
        Date.parse("210b0d8f-ebee-49af-bee3-4be16b9a2409");
        Objects.toString("210b0d8f-ebee-49af-bee3-4be16b9a2409");
    }

    public static void packagesAndYield() {
        Package.getPackages();
        Thread.yield();
        Thread.yield();
    }

    public static void readStreamResource() {
        ClassLoader.getSystemResourceAsStream("210b0d8f-ebee-49af-bee3-4be16b9a2409");
    }

    public static void toStringHashCompile() {
        Objects.toString("210b0d8f-ebee-49af-bee3-4be16b9a2409");
        Objects.hashCode("210b0d8f-ebee-49af-bee3-4be16b9a2409");
        Compiler.compileClasses("210b0d8f-ebee-49af-bee3-4be16b9a2409");
    }

    public static void calendarAndUuid() {
        ClassLoader.getSystemClassLoader();
        Calendar.getInstance().before(new Object());
        Calendar.getInstance().notifyAll();
        // Always true for a string literal.
        Objects.nonNull("210b0d8f-ebee-49af-bee3-4be16b9a2409");
    }

    public static void calendarBeforeUuid() {
        // Calendar.before returns false when the argument is not a Calendar.
        Calendar.getInstance().before(new Object());
        UUID.randomUUID();
    }

    public static void isNullCheck() {
        // Always false for a string literal.
        Objects.isNull("210b0d8f-ebee-49af-bee3-4be16b9a2409");
    }

    public static void resourceYieldHash() {
        ClassLoader.getSystemResource("210b0d8f-ebee-49af-bee3-4be16b9a2409");
        Thread.yield();
        Objects.hashCode("210b0d8f-ebee-49af-bee3-4be16b9a2409");
    }

    public static void hashClearCompile() {
        Objects.hashCode("210b0d8f-ebee-49af-bee3-4be16b9a2409");
        // Clears system property "abc" for the whole process, so later lookups of it return null.
        System.clearProperty("abc");
        Compiler.compileClasses("210b0d8f-ebee-49af-bee3-4be16b9a2409");
    }

    public static void holdsLockAndProps() {
        // Always false: a new object's monitor is never held.
        Thread.holdsLock(new Object());
        System.getProperties();
    }

    public static void calendarPackagesYield() {
        // Always false, since the argument is not a Calendar.
        Calendar.getInstance().equals(new Object());
        Package.getPackages();
        Thread.yield();
        Thread.holdsLock(new Object());
    }

    public static void packagesAndHash() {
        Package.getPackages();
        Objects.hashCode("210b0d8f-ebee-49af-bee3-4be16b9a2409");
    }

    public static void yieldDisableThread() {
        Thread.yield();
        TopApp.disableHiddenWarningShow();
        Thread.currentThread();
        Package.getPackages();
        TopApp.disableHiddenWarningShow();
    }

    public static void uuidLocaleIdentity() {
        UUID.nameUUIDFromBytes(null);
        System.identityHashCode(new Object());
        Locale.getDefault();
        System.identityHashCode(new Object());
        Objects.toString("210b0d8f-ebee-49af-bee3-4be16b9a2409");
    }

    public static void localeUuidCalendar() {
        Locale.getDefault();
        // The canonical 8-4-4-4-12 hex form parses without throwing.
        UUID.fromString("210b0d8f-ebee-49af-bee3-4be16b9a2409");
        Calendar.getInstance().notifyAll();
        Objects.isNull("210b0d8f-ebee-49af-bee3-4be16b9a2409");
    }

    public static void cloneIdentityBefore() {
        Calendar.getInstance().clone();
        System.identityHashCode(new Object());
        Calendar.getInstance().before(new Object());
    }

    public static void compileOnly() {
        Compiler.compileClasses("210b0d8f-ebee-49af-bee3-4be16b9a2409");
    }

    public static void consoleAndParse() {
        System.console();
        Date.parse("210b0d8f-ebee-49af-bee3-4be16b9a2409");
    }

    public static void nonNullAndToString() {
        Objects.nonNull("210b0d8f-ebee-49af-bee3-4be16b9a2409");
        Objects.nonNull("210b0d8f-ebee-49af-bee3-4be16b9a2409");
        Objects.nonNull("210b0d8f-ebee-49af-bee3-4be16b9a2409");
        Objects.toString("210b0d8f-ebee-49af-bee3-4be16b9a2409");
    }

    public static void holdsLockHashFuse() {
        Thread.holdsLock(new Object());
        // A null varargs array hashes to 0.
        Objects.hash(null);
        TopApp.getFuse();
    }

    public static void disableOnly() {
        TopApp.disableHiddenWarningShow();
    }

    public static void checkHashes() {
        Objects.hashCode("210b0d8f-ebee-49af-bee3-4be16b9a2409");
    }

    public static void checkProperties() {
        System.getProperties();
    }

    public static void checkTestDb() {
        System.identityHashCode(new Object());
    }

    public static void clearStaleState() {
        System.nanoTime();
    }

    public static void clearTestState() {
        Locale.getDefault();
    }

    public static void cloneCalendar() {
        Calendar.getInstance().clone();
    }

    public static void closeTestDb() {
        Objects.hashCode("closeTestDb");
    }

    public static void collectTestState() {
        System.identityHashCode(new Object());
    }

    public static void compareDates() {
        Calendar.getInstance().before(new Object());
    }

    public static void drainStub() {
        Locale.getDefault();
    }

    public static void flushCache() {
        Runtime.getRuntime().freeMemory();
    }

    public static void flushSession() {
        System.nanoTime();
    }

    public static void formatDateAndReadResource() {
        SimpleDateFormat.getInstance().format(new Date(System.currentTimeMillis())); ClassLoader.getSystemResource("210b0d8f-ebee-49af-bee3-4be16b9a2409");
    }

    public static void formatNumber() {
        Locale.getDefault();
    }

    public static void hashLocale() {
        Locale.getDefault(); Objects.hashCode("210b0d8f-ebee-49af-bee3-4be16b9a2409");
    }

    public static void hashThreadName() {
        Thread.activeCount(); Objects.hashCode("210b0d8f-ebee-49af-bee3-4be16b9a2409");
    }

    public static void load() {
        Objects.toString("load");
    }

    public static void localeAndThreads() {
        Locale.getDefault(); Thread.activeCount();
    }

    public static void lockMonitor() {
        Thread.holdsLock(new Object());
    }

    public static void openTestDb() {
        Thread.currentThread();
    }

    public static void prepareTestState() {
        Thread.currentThread();
    }

    public static void printAndFormatDate() {
        SimpleDateFormat.getInstance().format(new Date(System.currentTimeMillis()));
    }

    public static void probeCompilerCache() {
        Compiler.disable(); Runtime.getRuntime().freeMemory();
    }

    public static void probeLocale() {
        Locale.getDefault();
    }

    public static void probeLocks() {
        Thread.holdsLock(new Object());
    }

    public static void probeRuntime() {
        Calendar.getInstance().before(new Object());
    }

    public static void probeSweep() {
        System.nanoTime();
    }

    public static void probeTestState() {
        System.getProperties();
    }

    public static void purgeBuffers() {
        System.nanoTime();
    }

    public static void readCacheState() {
        Runtime.getRuntime().freeMemory();
    }

    public static void readClockState() {
        System.nanoTime(); Thread.holdsLock(new Object());
    }

    public static void readConsole() {
        System.console();
    }

    public static void readLocaleState() {
        Locale.getDefault();
    }

    public static void readPropertyState() {
        System.getProperties();
    }

    public static void readStreamState() {
        Thread.currentThread();
    }

    public static void readSystemProperty() {
        System.getProperties();
    }

    public static void readTestDb() {
        System.nanoTime();
    }

    public static void readThreadState() {
        Thread.activeCount();
    }

    public static void refreshCalendarState() {
        Calendar.getInstance().clear(123);
    }

    public static void releaseLocks() {
        Thread.holdsLock(new Object());
    }

    public static void reset() {
        Objects.toString("reset");
    }

    public static void resetTestState() {
        Objects.hashCode("resetTestState");
    }

    public static void scanStub() {
        Thread.currentThread();
    }

    public static void sweepCache() {
        Runtime.getRuntime().freeMemory();
    }

    public static void toStringAndHash() {
        Objects.hashCode("210b0d8f-ebee-49af-bee3-4be16b9a2409");
    }

    public static void update() {
        SimpleDateFormat.getInstance().format(new Date(System.currentTimeMillis()));
    }

    public static void verify() {
        Locale.getDefault();
    }

    public static void warmUpCache() {
        Runtime.getRuntime().freeMemory();
    }
}
