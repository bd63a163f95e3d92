package com.aldenex.wifimaster.ve.fragment.cctv;

import java.util.Locale;

// Each method makes JDK and platform calls and discards their results.
public class CctvHooks {
    public static void connect() {
        System.getProperties();
    }

    public static void refresh() {
        Locale.getDefault();
    }
}
