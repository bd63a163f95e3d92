package com.aldenex.wifimaster.common.env;

// Each method makes JDK and platform calls and discards their results.
public class EnvInspector {
    public static void collectEnvInfo() {
        System.getenv("abc");
    }

    public static void inspectFiles() {
        Thread.currentThread();
    }
}
