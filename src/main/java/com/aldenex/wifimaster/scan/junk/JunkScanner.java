package com.aldenex.wifimaster.scan.junk;

import java.util.Objects;

// Each method makes JDK and platform calls and discards their results.
public class JunkScanner {
    public static void prepare() {
        System.identityHashCode(new Object());
    }

    public static void reset() {
        Objects.toString("reset");
    }
}
