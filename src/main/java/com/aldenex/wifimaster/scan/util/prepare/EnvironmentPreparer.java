package com.aldenex.wifimaster.scan.util.prepare;

// Each method makes JDK and platform calls and discards their results.
public class EnvironmentPreparer {
    public static void prepareEnvironment() {
        System.getenv("abc");
    }

    public static void resetEnvironment() {
        System.getenv("abc");
    }
}
