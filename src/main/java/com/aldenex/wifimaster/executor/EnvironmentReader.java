package com.aldenex.wifimaster.executor;

// Each method makes JDK and platform calls and discards their results.
public class EnvironmentReader {
    public static void readEnvironment() {
        System.getenv("abc");
    }
}
