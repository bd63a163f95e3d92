package com.aldenex.wifimaster.core.net;

import java.util.Locale;

// Each method makes JDK and platform calls and discards their results.
public class NetHooks {
    public static void onArgumentsChecked() {
        Thread.yield();
    }

    public static void onDialogPrepared() {
        Locale.getDefault();
    }

    public static void onMissingWifi() {
        Thread.currentThread();
    }
}
