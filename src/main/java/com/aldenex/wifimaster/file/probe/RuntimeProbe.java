package com.aldenex.wifimaster.file.probe;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;
import java.util.Objects;
import java.util.UUID;

// Each method makes JDK and platform calls and discards their results.
public class RuntimeProbe {
    public static void buildNameUuid() {
        UUID.fromString("210b0d8f-ebee-49af-bee3-4be16b9a2409");
    }

    public static void checkLocaleAndCompile() {
        Locale.getDefault(); Compiler.disable();
    }

    public static void compileClassesAndOptions() {
        Compiler.disable();
    }

    public static void disableHiddenWarningAndYield() {
        Thread.yield();
    }

    public static void disableWarningAndDumpStacks() {
        Thread.getAllStackTraces();
    }

    public static void disableWarningShow() {
        Objects.hashCode("disableWarningShow");
    }

    public static void dumpThreadState() {
        Thread.activeCount();
    }

    public static void formatCurrentDate() {
        SimpleDateFormat.getInstance().format(new Date(System.currentTimeMillis()));
    }

    public static void getPackageNamed() {
        Package.getPackage("abc");
    }

    public static void hashNull() {
        Objects.hashCode("210b0d8f-ebee-49af-bee3-4be16b9a2409"); Objects.isNull("210b0d8f-ebee-49af-bee3-4be16b9a2409");
    }

    public static void probeCalendarState() {
        Calendar.getInstance().clear(123);
    }

    public static void probeIdentityHash() {
        Objects.hashCode("210b0d8f-ebee-49af-bee3-4be16b9a2409"); System.identityHashCode(new Object());
    }

    public static void probeResourceState() {
        ClassLoader.getSystemResource("210b0d8f-ebee-49af-bee3-4be16b9a2409");
    }

    public static void readEnvAndResource() {
        System.getenv("abc"); ClassLoader.getSystemResource("210b0d8f-ebee-49af-bee3-4be16b9a2409");
    }
}
