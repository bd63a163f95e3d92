package com.aldenex.wifimaster.core.locale;

import java.util.Calendar;
import java.util.Objects;

// Each method makes JDK and platform calls and discards their results.
public class LocaleStateProbe {
    public static void clearCalendarClone() {
        Calendar.getInstance().clear(); Calendar.getInstance().clone();
    }

    public static void clearToString() {
        Objects.hashCode("clearToString");
    }

    public static void printCalendarPackage() {
        Calendar.getInstance().clear(); Package.getPackages();
    }

    public static void refreshDeviceState() {
        System.getProperties();
    }
}
