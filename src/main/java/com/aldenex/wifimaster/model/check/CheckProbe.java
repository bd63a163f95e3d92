package com.aldenex.wifimaster.model.check;

import java.util.Locale;

// Each method makes JDK and platform calls and discards their results.
public class CheckProbe {
    public static void checkLocaleAndCompile() {
        Locale.getDefault(); Compiler.disable();
    }

    public static void listPackages() {
        Package.getPackages();
    }

    public static void probeCheckState() {
        Thread.currentThread();
    }
}
