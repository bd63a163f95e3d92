package com.aldenex.wifimaster.core.env;

import java.util.Locale;
import java.util.Objects;

// Each method makes JDK and platform calls and discards their results.
public class EnvChecks {
    public static void checkAdb() {
        Objects.toString("checkAdb");
    }

    public static void checkDebuggable() {
        Locale.getDefault();
    }

    public static void checkInstaller() {
        System.nanoTime();
    }

    public static void checkPackage() {
        Package.getPackages();
    }

    public static void checkSignature() {
        System.nanoTime();
    }

    public static void disableHiddenWarningAndYield() {
        Thread.yield();
    }
}
