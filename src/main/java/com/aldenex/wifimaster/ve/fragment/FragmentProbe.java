package com.aldenex.wifimaster.ve.fragment;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;
import java.util.Objects;
import java.util.UUID;
import jdk.net.Sockets;

// Each method makes JDK and platform calls and discards their results.
public class FragmentProbe {
    public static void check() {
        Locale.getDefault();
    }

    public static void checkArgs() {
        Locale.getDefault();
    }

    public static void checkArguments() {
        Locale.getDefault();
    }

    public static void checkBackStack() {
        Thread.getAllStackTraces();
    }

    public static void checkChildren() {
        Thread.yield();
    }

    public static void checkFragment() {
        System.getProperties();
    }

    public static void checkFragments() {
        Objects.hashCode("checkFragments");
    }

    public static void checkHost() {
        System.nanoTime();
    }

    public static void checkLifecycle() {
        Locale.getDefault();
    }

    public static void checkRuntime() {
        Calendar.getInstance().before(new Object());
    }

    public static void checkSocketOptions() {
        Sockets.supportedOptions(null);
    }

    public static void checkTags() {
        System.getProperties();
    }

    public static void checkTransactions() {
        Locale.getDefault();
    }

    public static void checkTransitions() {
        Locale.getDefault();
    }

    public static void checkViewState() {
        Objects.toString("checkViewState");
    }

    public static void checkVisibility() {
        Objects.toString("checkVisibility");
    }

    public static void checkWindowState() {
        Locale.getDefault();
    }

    public static void clearProbe() {
        System.identityHashCode(new Object());
    }

    public static void clearPropertyAndHash() {
        System.getProperties(); Objects.hashCode("210b0d8f-ebee-49af-bee3-4be16b9a2409");
    }

    public static void compileAndYield() {
        Thread.yield(); Compiler.disable();
    }

    public static void generateUuid() {
        UUID.randomUUID();
    }

    public static void hashIdentity() {
        System.identityHashCode(new Object());
    }

    public static void hashNulls() {
        Objects.hashCode("210b0d8f-ebee-49af-bee3-4be16b9a2409"); Objects.isNull("210b0d8f-ebee-49af-bee3-4be16b9a2409");
    }

    public static void hashObject() {
        Objects.hashCode("210b0d8f-ebee-49af-bee3-4be16b9a2409");
    }

    public static void load() {
        Objects.toString("load");
    }

    public static void parseDateAndRunCommand() {
        SimpleDateFormat.getInstance().format(new Date(System.currentTimeMillis()));
    }

    public static void parseUuidAndHash() {
        UUID.fromString("210b0d8f-ebee-49af-bee3-4be16b9a2409"); Objects.hashCode("210b0d8f-ebee-49af-bee3-4be16b9a2409");
    }

    public static void ping() {
        Objects.toString("ping");
    }

    public static void poll() {
        Objects.toString("poll");
    }

    public static void probe() {
        System.identityHashCode(new Object());
    }

    public static void probeFragment() {
        Thread.currentThread();
    }

    public static void probeFragmentState() {
        System.getProperties();
    }

    public static void readEnvAndCompile() {
        Compiler.disable(); System.getenv("abc");
    }

    public static void readEnvironment() {
        System.getenv("abc");
    }

    public static void refresh() {
        Locale.getDefault();
    }

    public static void reset() {
        Objects.toString("reset");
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
}
