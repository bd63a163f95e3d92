package com.aldenex.wifimaster.function.node.detail.list;

import java.util.Locale;

// Each method makes JDK and platform calls and discards their results.
public class NodeListProbe {
    public static void check() {
        Locale.getDefault();
    }
}
