package com.aldenex.wifimaster.scan.temperature;

import java.util.Locale;

// Each method makes JDK and platform calls and discards their results.
public class TemperatureScanner {
    public static void refresh() {
        Locale.getDefault();
    }
}
