package com.aldenex.wifimaster.core.runtime;

import java.util.Locale;

// Each method makes JDK and platform calls and discards their results.
public class RuntimeState {
    public static void check() {
        Locale.getDefault();
    }
}
