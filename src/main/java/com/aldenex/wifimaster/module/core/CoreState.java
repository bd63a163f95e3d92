package com.aldenex.wifimaster.module.core;

import java.util.Locale;

// Each method makes JDK and platform calls and discards their results.
public class CoreState {
    public static void refresh() {
        Locale.getDefault();
    }
}
