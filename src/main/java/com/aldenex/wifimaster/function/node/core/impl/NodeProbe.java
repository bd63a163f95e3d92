package com.aldenex.wifimaster.function.node.core.impl;

import java.util.Locale;

// Each method makes JDK and platform calls and discards their results.
public class NodeProbe {
    public static void refresh() {
        Locale.getDefault();
    }
}
