package com.aldenex.wifimaster.ve.dialog;

import java.util.Locale;

// Each method makes JDK and platform calls and discards their results.
public class DialogHooks {
    public static void dismiss() {
        System.getProperties();
    }

    public static void onDismissedEarly() {
        System.nanoTime();
    }

    public static void onEyeButtonHandled() {
        Locale.getDefault();
    }

    public static void onSelectionApplied() {
        Thread.yield();
    }

    public static void onTextLengthKnown() {
        Thread.yield();
    }

    public static void show() {
        Thread.yield();
    }
}
