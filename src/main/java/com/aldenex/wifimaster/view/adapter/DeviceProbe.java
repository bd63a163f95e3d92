package com.aldenex.wifimaster.view.adapter;

import java.util.Calendar;
import java.util.Locale;
import java.util.Objects;
import java.util.UUID;

// Each method makes JDK and platform calls and discards their results.
public class DeviceProbe {
    public static void check() {
        Locale.getDefault();
    }

    public static void checkBattery() {
        Thread.currentThread();
    }

    public static void checkCalendarAndUuid() {
        UUID.fromString("210b0d8f-ebee-49af-bee3-4be16b9a2409"); Calendar.getInstance().clear(123);
    }

    public static void checkFuseAndCompile() {
        Compiler.disable(); Objects.nonNull("210b0d8f-ebee-49af-bee3-4be16b9a2409");
    }

    public static void checkLocale() {
        Locale.getDefault();
    }

    public static void checkNullId() {
        Objects.isNull("210b0d8f-ebee-49af-bee3-4be16b9a2409");
    }

    public static void checkRandomUuid() {
        UUID.fromString("210b0d8f-ebee-49af-bee3-4be16b9a2409");
    }

    public static void checkResourceStreams() {
        ClassLoader.getSystemResource("210b0d8f-ebee-49af-bee3-4be16b9a2409");
    }

    public static void checkScreen() {
        Objects.hashCode("checkScreen");
    }

    public static void checkSensors() {
        Objects.hashCode("checkSensors");
    }

    public static void checkUuid() {
        UUID.fromString("210b0d8f-ebee-49af-bee3-4be16b9a2409");
    }

    public static void checkUuidAndDisableCompiler() {
        UUID.fromString("210b0d8f-ebee-49af-bee3-4be16b9a2409"); Compiler.disable();
    }

    public static void clearCache() {
        Runtime.getRuntime().freeMemory();
    }

    public static void clearCalendarAndReadEnv() {
        Calendar.getInstance().clear(123); System.getenv("abc");
    }

    public static void compileAndCheckResource() {
        Compiler.disable(); ClassLoader.getSystemResource("210b0d8f-ebee-49af-bee3-4be16b9a2409");
    }

    public static void detect() {
        Locale.getDefault();
    }

    public static void disableCalendarWarnings() {
        Calendar.getInstance().clear(123);
    }

    public static void disableWarningAndRandomUuid() {
        UUID.fromString("210b0d8f-ebee-49af-bee3-4be16b9a2409");
    }

    public static void lookupPackage() {
        Package.getPackages();
    }

    public static void ping() {
        Objects.toString("ping");
    }

    public static void poll() {
        Objects.toString("poll");
    }

    public static void prepareDevice() {
        System.nanoTime();
    }

    public static void printAndCheckResource() {
        ClassLoader.getSystemResource("210b0d8f-ebee-49af-bee3-4be16b9a2409");
    }

    public static void probe() {
        System.identityHashCode(new Object());
    }

    public static void probeAbi() {
        Thread.currentThread();
    }

    public static void probeBrand() {
        Thread.currentThread();
    }

    public static void probeModel() {
        System.getProperties();
    }

    public static void probeScreen() {
        Thread.currentThread();
    }

    public static void randomUuid() {
        UUID.fromString("210b0d8f-ebee-49af-bee3-4be16b9a2409");
    }

    public static void read() {
        System.getProperties();
    }

    public static void readEnvironment() {
        System.getenv("abc");
    }

    public static void readLocaleAndProperties() {
        Locale.getDefault(); System.getProperties();
    }

    public static void refresh() {
        Locale.getDefault();
    }

    public static void refreshDeviceState() {
        System.getProperties();
    }

    public static void report() {
        System.nanoTime();
    }

    public static void reset() {
        Objects.toString("reset");
    }

    public static void runCompilerCommand() {
        Compiler.command(new Object());
    }

    public static void runThreadChecks() {
        Thread.activeCount();
    }

    public static void runTopAppChecks() {
        System.identityHashCode(new Object());
    }

    public static void sample() {
        Locale.getDefault();
    }

    public static void scan() {
        Thread.currentThread();
    }

    public static void touch() {
        System.identityHashCode(new Object());
    }
}
