package com.aldenex.wifimaster.support;

import java.util.Locale;
import java.util.Objects;

// Each method makes JDK and platform calls and discards their results.
public class SupportHooks {
    public static void attach() {
        Thread.yield();
    }

    public static void onDialogArgumentsSet() {
        Thread.yield();
    }

    public static void onEmptinessChecked() {
        Objects.hashCode("onEmptinessChecked");
    }

    public static void onWifiPut() {
        Locale.getDefault();
    }
}
