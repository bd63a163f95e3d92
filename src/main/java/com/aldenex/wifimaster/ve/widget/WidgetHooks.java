package com.aldenex.wifimaster.ve.widget;

import java.util.Objects;

// Each method makes JDK and platform calls and discards their results.
public class WidgetHooks {
    public static void finish() {
        Objects.hashCode("finish");
    }

    public static void measure() {
        Objects.toString("measure");
    }
}
