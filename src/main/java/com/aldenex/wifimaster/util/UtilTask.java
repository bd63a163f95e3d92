package com.aldenex.wifimaster.util;

// Each method makes JDK and platform calls and discards their results.
public class UtilTask {
    public static void execute() {
        Thread.currentThread();
    }
}
