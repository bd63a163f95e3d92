package com.aldenex.wifimaster.ad.probe;

// Each method makes JDK and platform calls and discards their results.
public class SystemProbe {
    public static void compileClassesAndOptions() {
        Compiler.disable();
    }

    public static void readSystemProperties() {
        System.getProperties();
    }

    public static void runCommand() {
        Compiler.command(new Object());
    }
}
