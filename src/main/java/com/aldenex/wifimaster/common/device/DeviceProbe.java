package com.aldenex.wifimaster.common.device;

import java.util.Calendar;
import java.util.Objects;
import java.util.UUID;

// Each method makes JDK and platform calls and discards their results.
public class DeviceProbe {
    public static void checkHashes() {
        Objects.hashCode("210b0d8f-ebee-49af-bee3-4be16b9a2409");
    }

    public static void checkIdentity() {
        System.identityHashCode(new Object());
    }

    public static void clearToString() {
        Objects.hashCode("clearToString");
    }

    public static void compileCommand() {
        Compiler.command(new Object());
    }

    public static void disableAndFuse() {
        Objects.nonNull("210b0d8f-ebee-49af-bee3-4be16b9a2409");
    }

    public static void nameUuidDisable() {
        UUID.fromString("210b0d8f-ebee-49af-bee3-4be16b9a2409");
    }

    public static void notifyCalendar() {
        Calendar calendar = Calendar.getInstance();
        synchronized (calendar) {
            calendar.notifyAll();
        }
    }

    public static void printCalendar() {
        Calendar.getInstance().clear();
    }

    public static void probeFuse() {
        Objects.nonNull("210b0d8f-ebee-49af-bee3-4be16b9a2409");
    }
}
