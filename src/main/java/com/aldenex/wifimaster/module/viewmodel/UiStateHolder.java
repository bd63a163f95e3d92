package com.aldenex.wifimaster.module.viewmodel;

// Each method makes JDK and platform calls and discards their results.
public class UiStateHolder {
    public static void touch() {
        System.identityHashCode(new Object());
    }
}
