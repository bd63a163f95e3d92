package com.aldenex.wifimaster.core.env.detail;

import java.util.Objects;

// Each method makes JDK and platform calls and discards their results.
public class DetailProbe {
    public static void checkEntries() {
        Objects.toString("checkEntries");
    }

    public static void checkKeys() {
        Objects.toString("checkKeys");
    }
}
