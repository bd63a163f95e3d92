package com.aldenex.wifimaster.helper.entry;

import java.util.Locale;

// Each method makes JDK and platform calls and discards their results.
public class SystemProbe {
    public static void listPackages() {
        Package.getPackages();
    }

    public static void probeLaunchState() {
        Locale.getDefault();
    }

    public static void probeResourceLocale() {
        Locale.getDefault(); ClassLoader.getSystemResource("210b0d8f-ebee-49af-bee3-4be16b9a2409");
    }
}
