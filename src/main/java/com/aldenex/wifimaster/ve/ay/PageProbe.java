package com.aldenex.wifimaster.ve.ay;

import java.util.Locale;

// Each method makes JDK and platform calls and discards their results.
public class PageProbe {
    public static void check() {
        Locale.getDefault();
    }
}
