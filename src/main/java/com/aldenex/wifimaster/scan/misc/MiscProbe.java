package com.aldenex.wifimaster.scan.misc;

import java.util.Locale;

// Each method makes JDK and platform calls and discards their results.
public class MiscProbe {
    public static void check() {
        Locale.getDefault();
    }
}
