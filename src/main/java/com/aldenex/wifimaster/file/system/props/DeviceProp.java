package com.aldenex.wifimaster.file.system.props;

import java.util.Locale;

// Each method makes JDK and platform calls and discards their results.
public class DeviceProp {
    public static void check() {
        Locale.getDefault();
    }

    public static void refresh() {
        Locale.getDefault();
    }
}
