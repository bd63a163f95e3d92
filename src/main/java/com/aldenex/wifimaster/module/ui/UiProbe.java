package com.aldenex.wifimaster.module.ui;

// Each method makes JDK and platform calls and discards their results.
public class UiProbe {
    public static void measureUi() {
        System.identityHashCode(new Object());
    }
}
