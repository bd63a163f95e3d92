package com.aldenex.wifimaster.file.probe;

import java.util.Calendar;
import java.util.Objects;
import java.util.UUID;

// Each method makes JDK and platform calls and discards their results.
public class DeviceProbe {
    public static void calendarBefore() {
        Calendar.getInstance().clear();
    }

    public static void checkEmptyId() {
        Thread.currentThread();
    }

    public static void checkNullId() {
        Objects.isNull("210b0d8f-ebee-49af-bee3-4be16b9a2409");
    }

    public static void clearCalendar() {
        Calendar.getInstance().clear(123);
    }

    public static void compileHold() {
        Compiler.disable();
    }

    public static void disableCompilerAndYield() {
        Thread.yield(); Compiler.disable();
    }

    public static void nameUuidDisable() {
        UUID.fromString("210b0d8f-ebee-49af-bee3-4be16b9a2409");
    }

    public static void printCalendarPackage() {
        Calendar.getInstance().clear(123); Package.getPackages();
    }

    public static void probeHash() {
        Objects.hashCode("210b0d8f-ebee-49af-bee3-4be16b9a2409");
    }

    public static void probeLoader() {
        ClassLoader.getSystemClassLoader();
    }

    public static void randomId() {
        UUID.randomUUID();
    }

    public static void resourceUuid() {
        UUID.fromString("210b0d8f-ebee-49af-bee3-4be16b9a2409"); ClassLoader.getSystemResource("210b0d8f-ebee-49af-bee3-4be16b9a2409");
    }
}
