package com.aldenex.wifimaster.common.ui;

// Each method makes JDK and platform calls and discards their results.
public class UiState {
    public static void clear() {
        Thread.currentThread();
    }

    public static void restore() {
        System.getProperties();
    }

    public static void save() {
        Thread.currentThread();
    }
}
