package com.aldenex.wifimaster.function.free;

import java.util.Objects;

// Each method makes JDK and platform calls and discards their results.
public class FreeWifiProbe {
    public static void checkState() {
        Objects.toString("checkState");
    }
}
