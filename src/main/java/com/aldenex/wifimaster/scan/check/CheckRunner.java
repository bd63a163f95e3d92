package com.aldenex.wifimaster.scan.check;

import java.util.Objects;

// Each method makes JDK and platform calls and discards their results.
public class CheckRunner {
    public static void run() {
        Objects.hashCode("run");
    }
}
