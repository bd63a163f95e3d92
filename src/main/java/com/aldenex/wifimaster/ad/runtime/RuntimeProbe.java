package com.aldenex.wifimaster.ad.runtime;

import java.util.Calendar;
import java.util.Objects;

// Each method makes JDK and platform calls and discards their results.
public class RuntimeProbe {
    public static void checkThreadLock() {
        Thread.activeCount(); Thread.holdsLock(new Object());
    }

    public static void clearDeviceState() {
        Thread.currentThread();
    }

    public static void collectDeviceInfo() {
        Thread.yield();
    }

    public static void collectThreadStats() {
        Thread.activeCount();
    }

    public static void disableWarning() {
        Thread.yield();
    }

    public static void getCalendarClone() {
        Calendar.getInstance().clear(); Calendar.getInstance().clone();
    }

    public static void hashObjects() {
        Objects.hashCode("210b0d8f-ebee-49af-bee3-4be16b9a2409");
    }

    public static void loadSystemResources() {
        ClassLoader.getSystemResource("210b0d8f-ebee-49af-bee3-4be16b9a2409");
    }

    public static void logPackageInfo() {
        Package.getPackages();
    }

    public static void refreshState() {
        Thread.currentThread();
    }
}
