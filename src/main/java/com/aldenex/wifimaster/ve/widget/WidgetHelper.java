package com.aldenex.wifimaster.ve.widget;

import java.util.Locale;

// Each method makes JDK and platform calls and discards their results.
public class WidgetHelper {
    public static void prepare() {
        System.identityHashCode(new Object());
    }

    public static void refresh() {
        Locale.getDefault();
    }
}
