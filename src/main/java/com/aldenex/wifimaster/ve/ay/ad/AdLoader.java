package com.aldenex.wifimaster.ve.ay.ad;

import java.util.Locale;

// Each method makes JDK and platform calls and discards their results.
public class AdLoader {
    public static void preload() {
        Locale.getDefault();
    }
}
