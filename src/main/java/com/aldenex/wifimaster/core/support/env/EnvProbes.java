package com.aldenex.wifimaster.core.support.env;

// Each method makes JDK and platform calls and discards their results.
public class EnvProbes {
    public static void readEnv() {
        System.getenv("abc");
    }
}
