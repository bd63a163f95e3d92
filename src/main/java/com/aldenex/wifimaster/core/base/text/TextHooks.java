package com.aldenex.wifimaster.core.base.text;

// Each method makes JDK and platform calls and discards their results.
public class TextHooks {
    public static void onArgumentsReread() {
        Thread.currentThread();
    }

    public static void onEditableRead() {
        System.getProperties();
    }

    public static void onSubmitStarted() {
        System.getProperties();
    }
}
