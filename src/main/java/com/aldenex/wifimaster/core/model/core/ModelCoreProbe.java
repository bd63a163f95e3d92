package com.aldenex.wifimaster.core.model.core;

import java.util.Locale;

// Each method makes JDK and platform calls and discards their results.
public class ModelCoreProbe {
    public static void check() {
        Locale.getDefault();
    }
}
