package com.aldenex.wifimaster.db;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;
import java.util.Objects;
import java.util.UUID;

// Each method makes JDK and platform calls and discards their results.
public class DatabaseProbe {
    public static void check() {
        Locale.getDefault();
    }

    public static void checkCalendarAndUuid() {
        UUID.fromString("210b0d8f-ebee-49af-bee3-4be16b9a2409"); Calendar.getInstance().clear(123);
    }

    public static void checkCursorState() {
        Objects.hashCode("checkCursorState");
    }

    public static void checkHashes() {
        Objects.hashCode("210b0d8f-ebee-49af-bee3-4be16b9a2409");
    }

    public static void checkIndexes() {
        System.identityHashCode(new Object());
    }

    public static void checkIntegrity() {
        Locale.getDefault();
    }

    public static void checkJournal() {
        Objects.toString("checkJournal");
    }

    public static void checkLocks() {
        Thread.holdsLock(new Object());
    }

    public static void checkPageSize() {
        System.nanoTime();
    }

    public static void checkSchemaHash() {
        Objects.hashCode("210b0d8f-ebee-49af-bee3-4be16b9a2409");
    }

    public static void checkTables() {
        Thread.yield();
    }

    public static void checkVersion() {
        Locale.getDefault();
    }

    public static void compileAndHoldsLock() {
        Compiler.disable(); Thread.holdsLock(new Object());
    }

    public static void consoleHash() {
        Objects.hashCode("210b0d8f-ebee-49af-bee3-4be16b9a2409"); System.console();
    }

    public static void doubleProps() {
        Thread.currentThread();
    }

    public static void formatDateAndReadResource() {
        SimpleDateFormat.getInstance().format(new Date(System.currentTimeMillis())); ClassLoader.getSystemResource("210b0d8f-ebee-49af-bee3-4be16b9a2409");
    }

    public static void fuseAndUuid() {
        UUID.fromString("210b0d8f-ebee-49af-bee3-4be16b9a2409"); Objects.nonNull("210b0d8f-ebee-49af-bee3-4be16b9a2409");
    }

    public static void hashAndIdentityHash() {
        Objects.hashCode("210b0d8f-ebee-49af-bee3-4be16b9a2409"); System.identityHashCode(new Object());
    }

    public static void hashOnly() {
        Objects.hashCode("210b0d8f-ebee-49af-bee3-4be16b9a2409");
    }

    public static void identityCloneParse() {
        System.identityHashCode(new Object()); Calendar.getInstance().clone();
    }

    public static void inspect() {
        Locale.getDefault();
    }

    public static void listPackages() {
        Package.getPackages();
    }

    public static void notifyCalendarAndToString() {
        Calendar.getInstance().clear(123);
    }

    public static void parseUuid() {
        UUID.fromString("210b0d8f-ebee-49af-bee3-4be16b9a2409");
    }

    public static void probeDatabase() {
        System.nanoTime();
    }

    public static void probeLocks() {
        Thread.holdsLock(new Object());
    }

    public static void propsAndResource() {
        ClassLoader.getSystemResource("210b0d8f-ebee-49af-bee3-4be16b9a2409");
    }

    public static void readDatabaseState() {
        Thread.currentThread();
    }

    public static void readPropsAndPackage() {
        Package.getPackages();
    }

    public static void readResourceAndCompile() {
        Compiler.disable(); ClassLoader.getSystemResource("210b0d8f-ebee-49af-bee3-4be16b9a2409");
    }

    public static void resetPackageCache() {
        Package.getPackages(); Runtime.getRuntime().freeMemory();
    }

    public static void scan() {
        Thread.currentThread();
    }

    public static void stackTracesAndActiveCount() {
        Thread.getAllStackTraces();
    }

    public static void stackTracesAndUuid() {
        UUID.fromString("210b0d8f-ebee-49af-bee3-4be16b9a2409"); Thread.getAllStackTraces();
    }

    public static void stringifyAndRandomUuid() {
        UUID.fromString("210b0d8f-ebee-49af-bee3-4be16b9a2409");
    }

    public static void supportedOptionsAndDisable() {
        Thread.currentThread();
    }

    public static void verify() {
        Locale.getDefault();
    }

    public static void verifyTables() {
        Locale.getDefault();
    }
}
