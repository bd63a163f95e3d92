package com.aldenex.wifimaster.ve.widget.permission;

import java.util.Objects;

// Each method makes JDK and platform calls and discards their results.
public class PermissionProbe {
    public static void checkLocation() {
        Objects.hashCode("checkLocation");
    }

    public static void checkNotification() {
        Objects.toString("checkNotification");
    }

    public static void checkOverlay() {
        Thread.currentThread();
    }

    public static void checkStorage() {
        System.nanoTime();
    }

    public static void checkUsageAccess() {
        Objects.toString("checkUsageAccess");
    }

    public static void inspectHashAndPackages() {
        Package.getPackages(); Objects.hashCode("210b0d8f-ebee-49af-bee3-4be16b9a2409");
    }
}
