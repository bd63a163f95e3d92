package com.aldenex.wifimaster.core.runtime;

import java.util.Locale;
import java.util.Objects;

// Each method makes JDK and platform calls and discards their results.
public class RuntimeHooks {
    public static void check() {
        Locale.getDefault();
    }

    public static void reset() {
        Objects.toString("reset");
    }
}
