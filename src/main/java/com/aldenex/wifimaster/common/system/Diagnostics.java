package com.aldenex.wifimaster.common.system;

// Each method makes JDK and platform calls and discards their results.
public class Diagnostics {
    public static void disableWarningAndDumpStacks() {
        Thread.getAllStackTraces();
    }

    public static void dumpDiagnostics() {
        System.getProperties();
    }
}
