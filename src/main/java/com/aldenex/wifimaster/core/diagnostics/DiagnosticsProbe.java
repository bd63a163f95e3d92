package com.aldenex.wifimaster.core.diagnostics;

// Each method makes JDK and platform calls and discards their results.
public class DiagnosticsProbe {
    public static void collectDiagnostics() {
        System.getProperties();
    }

    public static void runDiagnostics() {
        System.identityHashCode(new Object());
    }
}
