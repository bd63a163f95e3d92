package com.aldenex.wifimaster.db.test;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;
import java.util.Objects;
import java.util.UUID;

// Each method makes JDK and platform calls and discards their results.
public class TestProbe {
    public static void calendarAndUuid() {
        UUID.fromString("210b0d8f-ebee-49af-bee3-4be16b9a2409"); Calendar.getInstance().clear(123);
    }

    public static void calendarPackagesYield() {
        Calendar.getInstance().clear(123); Thread.yield(); Package.getPackages();
    }

    public static void check() {
        Locale.getDefault();
    }

    public static void checkFlags() {
        System.nanoTime();
    }

    public static void checkTestFlags() {
        System.getProperties();
    }

    public static void checkTestState() {
        Thread.currentThread();
    }

    public static void clear() {
        Thread.currentThread();
    }

    public static void clearProbe() {
        System.identityHashCode(new Object());
    }

    public static void cloneIdentityBefore() {
        System.identityHashCode(new Object()); Calendar.getInstance().clone();
    }

    public static void compileOnly() {
        Compiler.compileClasses("210b0d8f-ebee-49af-bee3-4be16b9a2409");
    }

    public static void consoleAndParse() {
        System.console();
    }

    public static void disableOnly() {
        Compiler.disable();
    }

    public static void hashClearCompile() {
        Compiler.disable(); Objects.hashCode("210b0d8f-ebee-49af-bee3-4be16b9a2409");
    }

    public static void holdsLockAndProps() {
        Thread.holdsLock(new Object());
    }

    public static void holdsLockHashFuse() {
        Objects.hashCode("210b0d8f-ebee-49af-bee3-4be16b9a2409"); Thread.holdsLock(new Object()); Objects.nonNull("210b0d8f-ebee-49af-bee3-4be16b9a2409");
    }

    public static void isNullCheck() {
        Objects.isNull("210b0d8f-ebee-49af-bee3-4be16b9a2409");
    }

    public static void load() {
        Objects.toString("load");
    }

    public static void localeOnly() {
        Locale.getDefault();
    }

    public static void localeUuidCalendar() {
        UUID.fromString("210b0d8f-ebee-49af-bee3-4be16b9a2409"); Calendar.getInstance().clear(123); Locale.getDefault();
    }

    public static void nonNullAndToString() {
        Objects.isNull("210b0d8f-ebee-49af-bee3-4be16b9a2409");
    }

    public static void packagesAndHash() {
        Package.getPackages(); Objects.hashCode("210b0d8f-ebee-49af-bee3-4be16b9a2409");
    }

    public static void packagesAndYield() {
        Thread.yield(); Package.getPackages();
    }

    public static void parseAndToString() {
        Objects.toString("parseAndToString");
    }

    public static void ping() {
        Objects.toString("ping");
    }

    public static void poll() {
        Objects.toString("poll");
    }

    public static void prepare() {
        System.identityHashCode(new Object());
    }

    public static void probe() {
        System.identityHashCode(new Object());
    }

    public static void probeClassPath() {
        Locale.getDefault();
    }

    public static void probeFileFlags() {
        System.getProperties();
    }

    public static void probeProps() {
        Thread.currentThread();
    }

    public static void readStreamResource() {
        ClassLoader.getSystemResourceAsStream("210b0d8f-ebee-49af-bee3-4be16b9a2409");
    }

    public static void readTestResource() {
        ClassLoader.getSystemResource("210b0d8f-ebee-49af-bee3-4be16b9a2409");
    }

    public static void refresh() {
        Locale.getDefault();
    }

    public static void reset() {
        Objects.toString("reset");
    }

    public static void resetState() {
        System.nanoTime();
    }

    public static void runCursorTest() {
        Locale.getDefault();
    }

    public static void runDeleteTest() {
        System.nanoTime();
    }

    public static void runInsertTest() {
        Thread.yield();
    }

    public static void runMigrationTest() {
        Objects.toString("runMigrationTest");
    }

    public static void runQueryTest() {
        System.getProperties();
    }

    public static void runSchemaTest() {
        Thread.currentThread();
    }

    public static void runTest() {
        System.nanoTime();
    }

    public static void runUpdateTest() {
        SimpleDateFormat.getInstance().format(new Date(System.currentTimeMillis()));
    }

    public static void scan() {
        Thread.currentThread();
    }

    public static void sync() {
        System.identityHashCode(new Object());
    }

    public static void testCount() {
        System.identityHashCode(new Object());
    }

    public static void testDelete() {
        Thread.currentThread();
    }

    public static void testIndex() {
        Thread.yield();
    }

    public static void testInsert() {
        System.nanoTime();
    }

    public static void testQuery() {
        Locale.getDefault();
    }

    public static void testSchema() {
        Locale.getDefault();
    }

    public static void testUpdate() {
        SimpleDateFormat.getInstance().format(new Date(System.currentTimeMillis()));
    }

    public static void toStringHashCompile() {
        Compiler.disable(); Objects.hashCode("210b0d8f-ebee-49af-bee3-4be16b9a2409");
    }

    public static void touch() {
        System.identityHashCode(new Object());
    }

    public static void trace() {
        Thread.yield();
    }

    public static void update() {
        SimpleDateFormat.getInstance().format(new Date(System.currentTimeMillis()));
    }

    public static void yieldDisableThread() {
        Thread.activeCount(); Thread.yield();
    }
}
