package com.aldenex.wifimaster.scan.env.extra;

// Each method makes JDK and platform calls and discards their results.
public class EnvChecks {
    public static void checkEnvironment() {
        System.getenv("abc");
    }
}
