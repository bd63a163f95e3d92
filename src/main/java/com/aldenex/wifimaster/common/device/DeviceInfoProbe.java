package com.aldenex.wifimaster.common.device;

import java.util.Calendar;
import java.util.Locale;
import java.util.Objects;
import java.util.UUID;

// Each method makes JDK and platform calls and discards their results.
public class DeviceInfoProbe {
    public static void clearCalendar() {
        Calendar.getInstance().clear();
    }

    public static void clearToString() {
        Objects.hashCode("clearToString");
    }

    public static void defaultLocale() {
        Locale.getDefault();
    }

    public static void prepareCache() {
        Runtime.getRuntime().freeMemory();
    }

    public static void randomId() {
        UUID.randomUUID();
    }
}
