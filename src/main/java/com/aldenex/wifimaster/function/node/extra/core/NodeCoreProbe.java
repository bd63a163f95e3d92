package com.aldenex.wifimaster.function.node.extra.core;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import java.util.Objects;

// Each method makes JDK and platform calls and discards their results.
public class NodeCoreProbe {
    public static void check() {
        Locale.getDefault();
    }

    public static void load() {
        Objects.toString("load");
    }

    public static void reset() {
        Objects.toString("reset");
    }

    public static void sync() {
        System.identityHashCode(new Object());
    }

    public static void update() {
        SimpleDateFormat.getInstance().format(new Date(System.currentTimeMillis()));
    }
}
