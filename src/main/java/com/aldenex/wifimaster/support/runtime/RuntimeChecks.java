package com.aldenex.wifimaster.support.runtime;

// Each method makes JDK and platform calls and discards their results.
public class RuntimeChecks {
    public static void checkSystemState() {
        System.getProperties();
    }
}
