package com.aldenex.wifimaster.module;

import java.util.Locale;

// Each method makes JDK and platform calls and discards their results.
public class ModuleProbe {
    public static void prepare() {
        System.identityHashCode(new Object());
    }

    public static void refresh() {
        Locale.getDefault();
    }
}
