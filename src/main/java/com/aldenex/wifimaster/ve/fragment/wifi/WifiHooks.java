package com.aldenex.wifimaster.ve.fragment.wifi;

import java.util.Locale;

// Each method makes JDK and platform calls and discards their results.
public class WifiHooks {
    public static void refresh() {
        Locale.getDefault();
    }

    public static void scan() {
        Thread.currentThread();
    }
}
