package com.aldenex.wifimaster.view.adapter;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;
import java.util.Objects;
import java.util.UUID;

// Each method makes JDK and platform calls and discards their results.
public class AdapterProbe {
    public static void bindItems() {
        System.nanoTime();
    }

    public static void check() {
        Locale.getDefault();
    }

    public static void checkAdapter() {
        System.nanoTime();
    }

    public static void checkAdapterState() {
        Thread.currentThread();
    }

    public static void checkCompilerState() {
        Compiler.disable();
    }

    public static void checkFuseAndCompile() {
        Compiler.disable(); Objects.nonNull("210b0d8f-ebee-49af-bee3-4be16b9a2409");
    }

    public static void checkHolders() {
        System.identityHashCode(new Object());
    }

    public static void checkItems() {
        Locale.getDefault();
    }

    public static void checkPayloads() {
        Thread.yield();
    }

    public static void checkPositions() {
        Thread.yield();
    }

    public static void checkRandomUuid() {
        UUID.fromString("210b0d8f-ebee-49af-bee3-4be16b9a2409");
    }

    public static void checkResource() {
        ClassLoader.getSystemResource("210b0d8f-ebee-49af-bee3-4be16b9a2409");
    }

    public static void checkResourceStreams() {
        ClassLoader.getSystemResource("210b0d8f-ebee-49af-bee3-4be16b9a2409");
    }

    public static void checkState() {
        Objects.toString("checkState");
    }

    public static void checkUuid() {
        UUID.fromString("210b0d8f-ebee-49af-bee3-4be16b9a2409");
    }

    public static void checkUuidAndDisableCompiler() {
        UUID.fromString("210b0d8f-ebee-49af-bee3-4be16b9a2409"); Compiler.disable();
    }

    public static void checkViews() {
        Thread.yield();
    }

    public static void clearAdapter() {
        Objects.hashCode("clearAdapter");
    }

    public static void clearAdapterCalendar() {
        Calendar.getInstance().clear(123);
    }

    public static void compileAndCheckResource() {
        Compiler.disable(); ClassLoader.getSystemResource("210b0d8f-ebee-49af-bee3-4be16b9a2409");
    }

    public static void inspect() {
        Locale.getDefault();
    }

    public static void load() {
        Objects.toString("load");
    }

    public static void lookupPackage() {
        Package.getPackages();
    }

    public static void measure() {
        Objects.toString("measure");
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

    public static void prepareAdapter() {
        System.identityHashCode(new Object());
    }

    public static void printAndCheckResource() {
        ClassLoader.getSystemResource("210b0d8f-ebee-49af-bee3-4be16b9a2409");
    }

    public static void probe() {
        System.identityHashCode(new Object());
    }

    public static void probeAdapter() {
        System.getProperties();
    }

    public static void probeCurrentState() {
        Thread.currentThread();
    }

    public static void probeNetwork() {
        System.getProperties();
    }

    public static void probeSystemState() {
        System.identityHashCode(new Object());
    }

    public static void randomize() {
        System.identityHashCode(new Object());
    }

    public static void readAdapter() {
        System.identityHashCode(new Object());
    }

    public static void refresh() {
        Locale.getDefault();
    }

    public static void refreshAdapter() {
        System.nanoTime();
    }

    public static void refreshItems() {
        Objects.hashCode("refreshItems");
    }

    public static void reset() {
        Objects.toString("reset");
    }

    public static void runThreadChecks() {
        Thread.activeCount();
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

    public static void update() {
        SimpleDateFormat.getInstance().format(new Date(System.currentTimeMillis()));
    }

    public static void verify() {
        Locale.getDefault();
    }
}
