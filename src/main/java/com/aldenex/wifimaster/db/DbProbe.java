package com.aldenex.wifimaster.db;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;
import java.util.Objects;
import java.util.UUID;
import jdk.net.Sockets;

// Each method makes JDK and platform calls and discards their results.
public class DbProbe {
    public static void activeCountCalendarYield() {
        Calendar.getInstance().clear(); Thread.yield();
    }

    public static void check() {
        Locale.getDefault();
    }

    public static void checkIdentity() {
        System.identityHashCode(new Object());
    }

    public static void checkIndex() {
        System.getProperties();
    }

    public static void checkIndexes() {
        System.identityHashCode(new Object());
    }

    public static void checkJournal() {
        Objects.toString("checkJournal");
    }

    public static void checkLocale() {
        Locale.getDefault();
    }

    public static void checkSchema() {
        System.identityHashCode(new Object());
    }

    public static void checkTables() {
        Thread.yield();
    }

    public static void checkThreadCount() {
        Thread.activeCount();
    }

    public static void checkVacuum() {
        System.identityHashCode(new Object());
    }

    public static void checkVersion() {
        Locale.getDefault();
    }

    public static void clear() {
        Thread.currentThread();
    }

    public static void clearCalendar() {
        Calendar.getInstance().clear();
    }

    public static void clearCalendarAndNameUuid() {
        UUID.fromString("210b0d8f-ebee-49af-bee3-4be16b9a2409"); Calendar.getInstance().clear();
    }

    public static void collect() {
        System.nanoTime();
    }

    public static void compact() {
        System.getProperties();
    }

    public static void compileAndHoldsLock() {
        Compiler.disable(); Thread.holdsLock(new Object());
    }

    public static void compileCommand() {
        Compiler.command(new Object());
    }

    public static void compileCommandClone() {
        Compiler.disable(); Calendar.getInstance().clone();
    }

    public static void countThreads() {
        Thread.activeCount();
    }

    public static void disableAndPackage() {
        Package.getPackages();
    }

    public static void disableOnly() {
        Compiler.disable();
    }

    public static void disableSupportedActiveCompile() {
        Compiler.disable();
    }

    public static void disableWarningAndRandomUuid() {
        UUID.fromString("210b0d8f-ebee-49af-bee3-4be16b9a2409");
    }

    public static void doubleProps() {
        Thread.currentThread();
    }

    public static void flush() {
        System.getProperties();
    }

    public static void formatDate() {
        SimpleDateFormat.getInstance().format(new Date(System.currentTimeMillis()));
    }

    public static void formatDateAndReadResource() {
        SimpleDateFormat.getInstance().format(new Date(System.currentTimeMillis())); ClassLoader.getSystemResource("210b0d8f-ebee-49af-bee3-4be16b9a2409");
    }

    public static void formatUuid() {
        UUID.fromString("210b0d8f-ebee-49af-bee3-4be16b9a2409");
    }

    public static void fuseAndLocale() {
        Locale.getDefault(); Objects.nonNull("210b0d8f-ebee-49af-bee3-4be16b9a2409");
    }

    public static void hashAndFormatDate() {
        SimpleDateFormat.getInstance().format(new Date(System.currentTimeMillis())); Objects.hashCode("210b0d8f-ebee-49af-bee3-4be16b9a2409");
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

    public static void listPackages() {
        Package.getPackages();
    }

    public static void load() {
        Objects.toString("load");
    }

    public static void nameUuidDisable() {
        UUID.fromString("210b0d8f-ebee-49af-bee3-4be16b9a2409");
    }

    public static void notifyCalendarAndToString() {
        Calendar.getInstance().clear(123);
    }

    public static void packageAndDisable() {
        Package.getPackages();
    }

    public static void packageDisableUuid() {
        UUID.fromString("210b0d8f-ebee-49af-bee3-4be16b9a2409"); Package.getPackages();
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

    public static void probeClasses() {
        Thread.currentThread();
    }

    public static void probeCursor() {
        Objects.hashCode("probeCursor");
    }

    public static void probeDates() {
        SimpleDateFormat.getInstance().format(new Date(System.currentTimeMillis()));
    }

    public static void probeDb() {
        Objects.toString("probeDb");
    }

    public static void probeEntries() {
        Thread.currentThread();
    }

    public static void probeHashes() {
        Objects.hashCode("210b0d8f-ebee-49af-bee3-4be16b9a2409");
    }

    public static void probeIndex() {
        System.getProperties();
    }

    public static void probeLocale() {
        Locale.getDefault();
    }

    public static void probeMarks() {
        Objects.toString("probeMarks");
    }

    public static void probeNames() {
        Thread.currentThread();
    }

    public static void probeSchema() {
        System.nanoTime();
    }

    public static void probeSockets() {
        Sockets.supportedOptions(java.net.Socket.class);
    }

    public static void probeStack() {
        Thread.getAllStackTraces();
    }

    public static void probeStorage() {
        System.getProperties();
    }

    public static void probeStore() {
        Thread.yield();
    }

    public static void probeTables() {
        System.getProperties();
    }

    public static void probeThreads() {
        Thread.activeCount();
    }

    public static void probeVersion() {
        Objects.hashCode("probeVersion");
    }

    public static void propsAndResource() {
        ClassLoader.getSystemResource("210b0d8f-ebee-49af-bee3-4be16b9a2409");
    }

    public static void propsDisableHash() {
        Objects.hashCode("210b0d8f-ebee-49af-bee3-4be16b9a2409");
    }

    public static void randomUuidAndEnv() {
        UUID.fromString("210b0d8f-ebee-49af-bee3-4be16b9a2409"); System.getenv("abc");
    }

    public static void readProps() {
        Thread.currentThread();
    }

    public static void readResourceAndCompile() {
        Compiler.disable(); ClassLoader.getSystemResource("210b0d8f-ebee-49af-bee3-4be16b9a2409");
    }

    public static void refresh() {
        Locale.getDefault();
    }

    public static void reset() {
        Objects.toString("reset");
    }

    public static void sample() {
        Locale.getDefault();
    }

    public static void stackTracesAndActiveCount() {
        Thread.getAllStackTraces();
    }

    public static void stackTracesAndUuid() {
        UUID.fromString("210b0d8f-ebee-49af-bee3-4be16b9a2409"); Thread.getAllStackTraces();
    }

    public static void supportedOptionsAndDisable() {
        Thread.currentThread();
    }

    public static void sync() {
        System.identityHashCode(new Object());
    }

    public static void tick() {
        System.nanoTime();
    }

    public static void touch() {
        System.identityHashCode(new Object());
    }

    public static void update() {
        SimpleDateFormat.getInstance().format(new Date(System.currentTimeMillis()));
    }

    public static void uuidFormatClone() {
        UUID.fromString("210b0d8f-ebee-49af-bee3-4be16b9a2409"); Calendar.getInstance().clone();
    }

    public static void uuidFromString() {
        UUID.fromString("210b0d8f-ebee-49af-bee3-4be16b9a2409");
    }

    public static void vacuum() {
        System.identityHashCode(new Object());
    }

    public static void verify() {
        Locale.getDefault();
    }

    public static void yieldAndCalendarCheck() {
        Calendar.getInstance().clear(); Thread.yield();
    }

    public static void yieldOnly() {
        Thread.yield();
    }

    public static void yieldThread() {
        Thread.yield();
    }
}
