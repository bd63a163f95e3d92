package com.aldenex.wifimaster.common.state;

import java.util.Locale;

// Each method makes JDK and platform calls and discards their results.
public class StateProbe {
    public static void syncState() {
        Locale.getDefault();
    }
}
