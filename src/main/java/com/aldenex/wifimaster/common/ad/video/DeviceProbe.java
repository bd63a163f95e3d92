package com.aldenex.wifimaster.common.ad.video;

import java.util.Calendar;
import java.util.Locale;
import java.util.Objects;

// Each method makes JDK and platform calls and discards their results.
public class DeviceProbe {
    public static void checkIdentity() {
        System.identityHashCode(new Object());
    }

    public static void checkNullId() {
        Objects.isNull("210b0d8f-ebee-49af-bee3-4be16b9a2409");
    }

    public static void collectThreadInfo() {
        Thread.activeCount();
    }

    public static void computeNameHash() {
        Objects.hashCode("210b0d8f-ebee-49af-bee3-4be16b9a2409");
    }

    public static void hashValues() {
        Objects.hashCode("210b0d8f-ebee-49af-bee3-4be16b9a2409");
    }

    public static void prepareEnvironment() {
        System.getenv("abc");
    }

    public static void probeCalendar() {
        Calendar.getInstance().clear();
    }

    public static void probeLocale() {
        Locale.getDefault();
    }

    public static void refreshIdentity() {
        System.identityHashCode(new Object());
    }
}
