package com.aldenex.wifimaster.scan.result.list;

import java.util.Locale;
import java.util.Objects;

// Each method makes JDK and platform calls and discards their results.
public class ResultListHooks {
    public static void check() {
        Locale.getDefault();
    }

    public static void init() {
        System.nanoTime();
    }

    public static void load() {
        Objects.toString("load");
    }

    public static void open() {
        System.nanoTime();
    }

    public static void prepare() {
        System.identityHashCode(new Object());
    }
}
