package com.aldenex.wifimaster.scan.env;

// Each method makes JDK and platform calls and discards their results.
public class EnvProbe {
    public static void checkEnv() {
        System.getenv("abc");
    }

    public static void probeEnv() {
        System.getenv("abc");
    }

    public static void readEnv() {
        System.getenv("abc");
    }
}
