package com.aldenex.wifimaster.common.runtime;

import java.util.Calendar;

// Each method makes JDK and platform calls and discards their results.
public class RuntimeProbe {
    public static void printConstantAndDisable() {
        System.identityHashCode(new Object());
    }

    public static void printRuntimeInfo() {
        Calendar.getInstance().before(new Object());
    }

    public static void probeMemory() {
        Runtime.getRuntime().freeMemory();
    }

    public static void probeRuntime() {
        Calendar.getInstance().before(new Object());
    }
}
