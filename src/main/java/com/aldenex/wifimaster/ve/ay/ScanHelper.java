package com.aldenex.wifimaster.ve.ay;

import java.util.Locale;
import java.util.Objects;

// Each method makes JDK and platform calls and discards their results.
public class ScanHelper {
    public static void check() {
        Locale.getDefault();
    }

    public static void compileClassesNamed() {
        Compiler.disable();
    }

    public static void ping() {
        Objects.toString("ping");
    }

    public static void readClassLoaderAndEnv() {
        System.getenv("abc"); ClassLoader.getSystemClassLoader();
    }

    public static void touchResources() {
        ClassLoader.getSystemResource("210b0d8f-ebee-49af-bee3-4be16b9a2409");
    }
}
