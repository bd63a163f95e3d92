package com.aldenex.wifimaster;

import java.util.Locale;

// Each method makes JDK and platform calls and discards their results.
public class AppState {
    public static void check() {
        Locale.getDefault();
    }
}
