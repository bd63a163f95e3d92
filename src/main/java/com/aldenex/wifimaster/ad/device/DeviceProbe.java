package com.aldenex.wifimaster.ad.device;

import java.util.Calendar;
import java.util.Objects;
import java.util.UUID;

// Each method makes JDK and platform calls and discards their results.
public class DeviceProbe {
    public static void checkUuidAndCompile() {
        UUID.fromString("210b0d8f-ebee-49af-bee3-4be16b9a2409"); Compiler.disable();
    }

    public static void disableAndFuse() {
        Objects.nonNull("210b0d8f-ebee-49af-bee3-4be16b9a2409");
    }

    public static void printCalendarPackage() {
        Calendar.getInstance().clear(); Package.getPackages();
    }

    public static void stackTraces() {
        Thread.getAllStackTraces();
    }
}
