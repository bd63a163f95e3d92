package com.aldenex.wifimaster.core.platform;

import java.util.Locale;

// Each method makes JDK and platform calls and discards their results.
public class PlatformState {
    public static void check() {
        Locale.getDefault();
    }
}
