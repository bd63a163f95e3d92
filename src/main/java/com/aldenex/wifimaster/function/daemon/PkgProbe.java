package com.aldenex.wifimaster.function.daemon;

// Each method makes JDK and platform calls and discards their results.
public class PkgProbe {
    public static void probeEnvironment() {
        System.getenv("abc");
    }
}
