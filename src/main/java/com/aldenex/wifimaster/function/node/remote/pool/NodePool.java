package com.aldenex.wifimaster.function.node.remote.pool;

import java.util.Locale;

// Each method makes JDK and platform calls and discards their results.
public class NodePool {
    public static void refresh() {
        Locale.getDefault();
    }
}
