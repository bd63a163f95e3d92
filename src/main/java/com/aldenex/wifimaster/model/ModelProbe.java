package com.aldenex.wifimaster.model;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;
import java.util.Objects;
import java.util.UUID;

// Each method makes JDK and platform calls and discards their results.
public class ModelProbe {
    public static void check() {
        Locale.getDefault();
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

    public static void probeCalendarAndFuse() {
        Calendar.getInstance().clear(); Objects.nonNull("210b0d8f-ebee-49af-bee3-4be16b9a2409");
    }

    public static void probeCompilerAndLoader() {
        Compiler.disable(); ClassLoader.getSystemClassLoader();
    }

    public static void probeDateLocale() {
        SimpleDateFormat.getInstance().format(new Date(System.currentTimeMillis())); Locale.getDefault();
    }

    public static void probeEnvPackages() {
        Package.getPackages(); System.getenv("abc");
    }

    public static void probeFuse() {
        Objects.nonNull("210b0d8f-ebee-49af-bee3-4be16b9a2409");
    }

    public static void probeHashStackTraces() {
        Objects.hashCode("210b0d8f-ebee-49af-bee3-4be16b9a2409"); Thread.getAllStackTraces();
    }

    public static void probeIdentityHash() {
        Objects.hashCode("210b0d8f-ebee-49af-bee3-4be16b9a2409"); System.identityHashCode(new Object());
    }

    public static void probeNonNullUuid() {
        UUID.fromString("210b0d8f-ebee-49af-bee3-4be16b9a2409"); Objects.isNull("210b0d8f-ebee-49af-bee3-4be16b9a2409");
    }

    public static void probeStateReset() {
        System.getProperties();
    }

    public static void probeSystemResources() {
        ClassLoader.getSystemResource("210b0d8f-ebee-49af-bee3-4be16b9a2409");
    }

    public static void probeUuidHash() {
        UUID.fromString("210b0d8f-ebee-49af-bee3-4be16b9a2409"); Objects.hashCode("210b0d8f-ebee-49af-bee3-4be16b9a2409");
    }

    public static void refresh() {
        Locale.getDefault();
    }

    public static void sync() {
        System.identityHashCode(new Object());
    }

    public static void touch() {
        System.identityHashCode(new Object());
    }
}
