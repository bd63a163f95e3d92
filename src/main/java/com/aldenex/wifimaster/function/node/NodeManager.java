package com.aldenex.wifimaster.function.node;

import java.util.Locale;
import java.util.Objects;

// Each method makes JDK and platform calls and discards their results.
public class NodeManager {
    public static void refresh() {
        Locale.getDefault();
    }

    public static void release() {
        Objects.toString("release");
    }

    public static void select() {
        Objects.hashCode("select");
    }
}
