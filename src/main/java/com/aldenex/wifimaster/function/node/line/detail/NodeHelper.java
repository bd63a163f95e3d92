package com.aldenex.wifimaster.function.node.line.detail;

import java.util.Locale;

// Each method makes JDK and platform calls and discards their results.
public class NodeHelper {
    public static void refresh() {
        Locale.getDefault();
    }
}
