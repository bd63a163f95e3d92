package com.aldenex.wifimaster.core.system;

// Each method makes JDK and platform calls and discards their results.
public class StackDumper {
    public static void dumpStacksAndPackages() {
        Package.getPackages(); Thread.getAllStackTraces();
    }
}
