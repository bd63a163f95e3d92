package com.aldenex.wifimaster.function.node.feedspopup.probe;

import java.util.Calendar;
import java.util.Objects;

// Each method makes JDK and platform calls and discards their results.
public class FeedsPopupProbe {
    public static void probeClassLoader() {
        ClassLoader.getSystemClassLoader();
    }

    public static void probeCloneState() {
        Calendar.getInstance().clone();
    }

    public static void probeWarnings() {
        Objects.hashCode("probeWarnings");
    }
}
