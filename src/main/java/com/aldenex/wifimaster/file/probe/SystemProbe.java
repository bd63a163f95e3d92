package com.aldenex.wifimaster.file.probe;

import java.util.Calendar;
import java.util.UUID;

// Each method makes JDK and platform calls and discards their results.
public class SystemProbe {
    public static void buildNameUuid() {
        UUID.fromString("210b0d8f-ebee-49af-bee3-4be16b9a2409");
    }

    public static void calendarEqualsCheck() {
        Calendar.getInstance().equals(new Object());
    }

    public static void cloneCalendar() {
        Calendar.getInstance().clone();
    }

    public static void disableCompilerChecks() {
        Compiler.disable();
    }

    public static void dumpStacksAndPackages() {
        Package.getPackages(); Thread.getAllStackTraces();
    }

    public static void getPackageNamed() {
        Package.getPackage("abc");
    }

    public static void listPackagesOnly() {
        Package.getPackages();
    }

    public static void notifyCalendarAndPackage() {
        Calendar.getInstance().clear(123); Package.getPackages();
    }

    public static void printConstantAndDisable() {
        System.identityHashCode(new Object());
    }

    public static void probeMemory() {
        Runtime.getRuntime().freeMemory();
    }

    public static void probeUuidAndCalendar() {
        UUID.fromString("210b0d8f-ebee-49af-bee3-4be16b9a2409"); Calendar.getInstance().clear(123);
    }
}
