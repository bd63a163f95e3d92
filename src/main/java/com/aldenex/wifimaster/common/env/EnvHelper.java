package com.aldenex.wifimaster.common.env;

import java.util.Locale;
import java.util.Objects;

// Each method makes JDK and platform calls and discards their results.
public class EnvHelper {
    public static void detect() {
        Locale.getDefault();
    }

    public static void reset() {
        Objects.toString("reset");
    }
}
