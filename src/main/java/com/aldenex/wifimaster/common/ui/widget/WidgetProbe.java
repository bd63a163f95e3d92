package com.aldenex.wifimaster.common.ui.widget;

import java.util.Objects;

// Each method makes JDK and platform calls and discards their results.
public class WidgetProbe {
    public static void clear() {
        Thread.currentThread();
    }

    public static void load() {
        Objects.toString("load");
    }

    public static void start() {
        System.getProperties();
    }
}
