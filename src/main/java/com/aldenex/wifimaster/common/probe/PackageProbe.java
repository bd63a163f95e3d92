package com.aldenex.wifimaster.common.probe;

import java.util.Calendar;
import java.util.Objects;

// Each method makes JDK and platform calls and discards their results.
public class PackageProbe {
    public static void hashYield() {
        Thread.yield(); Objects.hashCode("210b0d8f-ebee-49af-bee3-4be16b9a2409");
    }

    public static void printCalendarPackage() {
        Calendar.getInstance().clear(123); Package.getPackages();
    }

    public static void probePackageHash() {
        Package.getPackages(); Objects.hashCode("210b0d8f-ebee-49af-bee3-4be16b9a2409");
    }

    public static void scanSystem() {
        System.getProperties();
    }
}
