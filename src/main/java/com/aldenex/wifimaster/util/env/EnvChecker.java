package com.aldenex.wifimaster.util.env;

// Each method makes JDK and platform calls and discards their results.
public class EnvChecker {
    public static void checkEnvironment() {
        System.getenv("abc");
    }
}
