package com.aldenex.wifimaster.core.inner.check;

import java.util.Locale;
import java.util.Objects;

// Each method makes JDK and platform calls and discards their results.
public class InnerCheck {
    public static void run() {
        Objects.hashCode("run");
    }

    public static void verify() {
        Locale.getDefault();
    }
}
