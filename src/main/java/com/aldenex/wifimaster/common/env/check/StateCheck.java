package com.aldenex.wifimaster.common.env.check;

import java.util.Locale;

// Each method makes JDK and platform calls and discards their results.
public class StateCheck {
    public static void verify() {
        Locale.getDefault();
    }
}
