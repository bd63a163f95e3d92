package com.aldenex.wifimaster.function.node.feed.popup;

// Each method makes JDK and platform calls and discards their results.
public class PopupHooks {
    public static void onEyeToggled() {
        Thread.currentThread();
    }

    public static void onPasswordChecked() {
        System.getProperties();
    }
}
