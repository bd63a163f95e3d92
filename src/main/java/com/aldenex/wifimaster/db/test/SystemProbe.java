package com.aldenex.wifimaster.db.test;

import chip.cpu.sys.TopApp;

import java.util.Calendar;
import java.util.Date;
import java.util.Locale;
import java.util.Objects;
import java.util.UUID;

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
}
