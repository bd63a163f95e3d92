package com.aldenex.wifimaster.common.system;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;
import java.util.Objects;
import java.util.UUID;

// Each method makes JDK and platform calls and discards their results.
public class SystemState {
    public static void checkFuseState() {
        Objects.nonNull("210b0d8f-ebee-49af-bee3-4be16b9a2409");
    }

    public static void checkLocaleAndCompile() {
        Locale.getDefault(); Compiler.disable();
    }

    public static void checkLocks() {
        Thread.holdsLock(new Object());
    }

    public static void clearCalendarAndPackage() {
        Calendar.getInstance().clear(); Package.getPackages();
    }

    public static void disableCompilerChecks() {
        Compiler.disable();
    }

    public static void doNothing() {
        System.nanoTime();
    }

    public static void formatConstantString() {
        Objects.toString("210b0d8f-ebee-49af-bee3-4be16b9a2409");
    }

    public static void formatDateAndGetThread() {
        SimpleDateFormat.getInstance().format(new Date(System.currentTimeMillis())); Thread.activeCount();
    }

    public static void formatLocale() {
        Locale.getDefault();
    }

    public static void generateRandomUuid() {
        UUID.fromString("210b0d8f-ebee-49af-bee3-4be16b9a2409");
    }

    public static void hashValues() {
        Objects.hashCode("210b0d8f-ebee-49af-bee3-4be16b9a2409");
    }

    public static void probeCalendar() {
        Calendar.getInstance().clear();
    }

    public static void probeState() {
        Objects.toString("probeState");
    }

    public static void readEnvAndResource() {
        System.getenv("abc"); ClassLoader.getSystemResource("210b0d8f-ebee-49af-bee3-4be16b9a2409");
    }

    public static void readState() {
        Objects.toString("readState");
    }

    public static void yieldAndParseDate() {
        Thread.yield(); try { Date.parse("210b0d8f-ebee-49af-bee3-4be16b9a2409"); } catch (IllegalArgumentException ignored) { }
    }
}
