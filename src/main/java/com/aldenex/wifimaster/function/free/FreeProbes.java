package com.aldenex.wifimaster.function.free;

import java.util.Locale;
import java.util.Objects;

// Each method makes JDK and platform calls and discards their results.
public class FreeProbes {
    public static void check() {
        Locale.getDefault();
    }

    public static void ping() {
        Objects.toString("ping");
    }
}
