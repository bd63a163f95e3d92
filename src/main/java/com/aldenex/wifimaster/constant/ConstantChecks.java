package com.aldenex.wifimaster.constant;

import java.util.Calendar;
import java.util.Objects;
import java.util.UUID;

// Each method makes JDK and platform calls and discards their results.
public class ConstantChecks {
    public static void checkConstants() {
        Objects.toString("checkConstants");
    }

    public static void checkIsNullString() {
        Objects.isNull("210b0d8f-ebee-49af-bee3-4be16b9a2409");
    }

    public static void clearPropertyAndHash() {
        System.getProperties(); Objects.hashCode("210b0d8f-ebee-49af-bee3-4be16b9a2409");
    }

    public static void clearSystemState() {
        System.identityHashCode(new Object());
    }

    public static void compareCalendarBefore() {
        Calendar.getInstance().clear();
    }

    public static void disableCompilerOutput() {
        Compiler.disable();
    }

    public static void hashEmptyValues() {
        Objects.hashCode("210b0d8f-ebee-49af-bee3-4be16b9a2409");
    }

    public static void hashThreadCheck() {
        Thread.activeCount(); Objects.hashCode("210b0d8f-ebee-49af-bee3-4be16b9a2409");
    }

    public static void printAndCloneCalendar() {
        Calendar.getInstance().clear(); Calendar.getInstance().clone();
    }

    public static void probeCompilerAndHash() {
        Compiler.disable(); Objects.hashCode("210b0d8f-ebee-49af-bee3-4be16b9a2409");
    }

    public static void probeResourceAndUuid() {
        UUID.fromString("210b0d8f-ebee-49af-bee3-4be16b9a2409"); ClassLoader.getSystemResource("210b0d8f-ebee-49af-bee3-4be16b9a2409");
    }

    public static void probeResourceStreamAndNotify() {
        ClassLoader.getSystemResource("210b0d8f-ebee-49af-bee3-4be16b9a2409");
    }

    public static void resetEnvironment() {
        System.getenv("abc");
    }
}
