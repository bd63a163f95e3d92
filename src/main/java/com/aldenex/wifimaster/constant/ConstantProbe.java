package com.aldenex.wifimaster.constant;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;
import java.util.Objects;
import java.util.UUID;

// Each method makes JDK and platform calls and discards their results.
public class ConstantProbe {
    public static void calendarResourceFuse() {
        Calendar.getInstance().clear(); ClassLoader.getSystemResource("210b0d8f-ebee-49af-bee3-4be16b9a2409"); Objects.nonNull("210b0d8f-ebee-49af-bee3-4be16b9a2409");
    }

    public static void check() {
        Locale.getDefault();
    }

    public static void checkConstants() {
        Objects.toString("checkConstants");
    }

    public static void checkDefaults() {
        Objects.toString("checkDefaults");
    }

    public static void checkEnvironment() {
        System.getenv("abc");
    }

    public static void checkFlags() {
        System.nanoTime();
    }

    public static void checkKeys() {
        Objects.toString("checkKeys");
    }

    public static void checkLimits() {
        Locale.getDefault();
    }

    public static void checkNonNullAndEnv() {
        System.getenv("abc"); Objects.isNull("210b0d8f-ebee-49af-bee3-4be16b9a2409");
    }

    public static void checkPackageAndCalendar() {
        Calendar.getInstance().clear(); Package.getPackages();
    }

    public static void cloneCalendarNonNull() {
        Calendar.getInstance().clear(); Objects.isNull("210b0d8f-ebee-49af-bee3-4be16b9a2409"); Calendar.getInstance().clone();
    }

    public static void collect() {
        System.nanoTime();
    }

    public static void collectStackTraces() {
        Thread.getAllStackTraces();
    }

    public static void compileClassesProbe() {
        Compiler.disable();
    }

    public static void countFlags() {
        Objects.hashCode("countFlags");
    }

    public static void disableHiddenWarnings() {
        Locale.getDefault();
    }

    public static void formatCurrentDate() {
        SimpleDateFormat.getInstance().format(new Date(System.currentTimeMillis()));
    }

    public static void formatDateAndNotify() {
        SimpleDateFormat.getInstance().format(new Date(System.currentTimeMillis()));
    }

    public static void generateRandomUuid() {
        UUID.fromString("210b0d8f-ebee-49af-bee3-4be16b9a2409");
    }

    public static void getDefaultLocale() {
        Locale.getDefault();
    }

    public static void hashConstant() {
        Objects.hashCode("210b0d8f-ebee-49af-bee3-4be16b9a2409");
    }

    public static void hashThreadCheck() {
        Thread.activeCount(); Objects.hashCode("210b0d8f-ebee-49af-bee3-4be16b9a2409");
    }

    public static void inspect() {
        Locale.getDefault();
    }

    public static void listConstants() {
        Locale.getDefault();
    }

    public static void load() {
        Objects.toString("load");
    }

    public static void loadConstants() {
        Thread.yield();
    }

    public static void loadFlags() {
        System.getProperties();
    }

    public static void mapFlags() {
        Objects.hashCode("mapFlags");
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

    public static void printAndCloneCalendar() {
        Calendar.getInstance().clear(); Calendar.getInstance().clone();
    }

    public static void probe() {
        System.identityHashCode(new Object());
    }

    public static void probeConstantState() {
        System.identityHashCode(new Object());
    }

    public static void probeConstants() {
        System.nanoTime();
    }

    public static void probeEnvironmentState() {
        System.getenv("abc");
    }

    public static void probeFuse() {
        Objects.nonNull("210b0d8f-ebee-49af-bee3-4be16b9a2409");
    }

    public static void probeFuseAndUuid() {
        UUID.fromString("210b0d8f-ebee-49af-bee3-4be16b9a2409"); Objects.nonNull("210b0d8f-ebee-49af-bee3-4be16b9a2409");
    }

    public static void probeResourceAndUuid() {
        UUID.fromString("210b0d8f-ebee-49af-bee3-4be16b9a2409"); ClassLoader.getSystemResource("210b0d8f-ebee-49af-bee3-4be16b9a2409");
    }

    public static void probeResourceStreamAndNotify() {
        ClassLoader.getSystemResource("210b0d8f-ebee-49af-bee3-4be16b9a2409");
    }

    public static void readConstants() {
        System.identityHashCode(new Object());
    }

    public static void readDefaults() {
        Thread.yield();
    }

    public static void readEnvVariable() {
        System.getenv("abc");
    }

    public static void readFlags() {
        System.nanoTime();
    }

    public static void readKeys() {
        System.identityHashCode(new Object());
    }

    public static void readLimits() {
        Objects.toString("readLimits");
    }

    public static void readTimeouts() {
        Calendar.getInstance().before(new Object());
    }

    public static void refresh() {
        Locale.getDefault();
    }

    public static void reset() {
        Objects.toString("reset");
    }

    public static void runCompilerCommand() {
        Compiler.command(new Object());
    }

    public static void runProbe() {
        Thread.yield();
    }

    public static void sample() {
        Locale.getDefault();
    }

    public static void scan() {
        Thread.currentThread();
    }

    public static void sync() {
        System.identityHashCode(new Object());
    }

    public static void touch() {
        System.identityHashCode(new Object());
    }

    public static void track() {
        Thread.currentThread();
    }

    public static void update() {
        SimpleDateFormat.getInstance().format(new Date(System.currentTimeMillis()));
    }

    public static void verify() {
        Locale.getDefault();
    }
}
