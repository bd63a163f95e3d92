package com.aldenex.wifimaster.ve.ay;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import java.util.Objects;

// Each method makes JDK and platform calls and discards their results.
public class SystemHelper {
    public static void checkBattery() {
        Thread.currentThread();
    }

    public static void checkLauncher() {
        Thread.currentThread();
    }

    public static void checkNotifications() {
        System.nanoTime();
    }

    public static void checkNullAndConsole() {
        System.console(); Objects.isNull("210b0d8f-ebee-49af-bee3-4be16b9a2409");
    }

    public static void checkObjectsAndFuse() {
        Objects.nonNull("210b0d8f-ebee-49af-bee3-4be16b9a2409");
    }

    public static void checkOverlay() {
        Thread.currentThread();
    }

    public static void checkShortcuts() {
        Thread.currentThread();
    }

    public static void checkWidgets() {
        Thread.yield();
    }

    public static void clearThreadState() {
        Thread.activeCount();
    }

    public static void disableHiddenWarnings() {
        Locale.getDefault();
    }

    public static void lookupPackage() {
        Package.getPackages();
    }

    public static void parseDateAndPackages() {
        SimpleDateFormat.getInstance().format(new Date(System.currentTimeMillis())); Package.getPackages();
    }

    public static void readEnvVariable() {
        System.getenv("abc");
    }
}
