package com.aldenex.wifimaster.file.device;

import java.util.Calendar;
import java.util.Locale;
import java.util.Objects;
import java.util.UUID;

// Each method makes JDK and platform calls and discards their results.
public class DeviceProbe {
    public static void calendarBefore() {
        Calendar.getInstance().clear();
    }

    public static void clearToString() {
        Objects.hashCode("clearToString");
    }

    public static void defaultLocale() {
        Locale.getDefault();
    }

    public static void disableAndFuse() {
        Objects.nonNull("210b0d8f-ebee-49af-bee3-4be16b9a2409");
    }

    public static void probeDisplay() {
        Objects.hashCode("probeDisplay");
    }

    public static void probeSensors() {
        Locale.getDefault();
    }

    public static void randomId() {
        UUID.randomUUID();
    }
}
