package com.aldenex.wifimaster.function.node.route.path;

import java.util.Locale;

// Each method makes JDK and platform calls and discards their results.
public class PathProbes {
    public static void check() {
        Locale.getDefault();
    }
}
