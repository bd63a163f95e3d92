package com.aldenex.wifimaster.scan.memory;

import java.util.Locale;

// Each method makes JDK and platform calls and discards their results.
public class MemoryScanner {
    public static void refresh() {
        Locale.getDefault();
    }
}
