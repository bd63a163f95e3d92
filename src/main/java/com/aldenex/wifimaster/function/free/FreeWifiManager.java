package com.aldenex.wifimaster.function.free;

import java.util.Locale;

// Each method makes JDK and platform calls and discards their results.
public class FreeWifiManager {
    public static void refresh() {
        Locale.getDefault();
    }
}
