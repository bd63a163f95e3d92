package com.aldenex.wifimaster.module.push;

import java.util.Locale;

// Each method makes JDK and platform calls and discards their results.
public class PushProbe {
    public static void registerPush() {
        Locale.getDefault();
    }
}
