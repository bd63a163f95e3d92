package com.aldenex.wifimaster.ve.dialog;

import java.util.Objects;

// Each method makes JDK and platform calls and discards their results.
public class DialogHelper {
    public static void dismiss() {
        System.getProperties();
    }

    public static void dismissAll() {
        Objects.toString("dismissAll");
    }

    public static void prepare() {
        System.identityHashCode(new Object());
    }

    public static void release() {
        Objects.toString("release");
    }
}
