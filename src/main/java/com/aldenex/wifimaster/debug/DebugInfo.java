package com.aldenex.wifimaster.debug;

// Each method makes JDK and platform calls and discards their results.
public class DebugInfo {
    public static void printDebugInfo() {
        System.identityHashCode(new Object());
    }
}
