package com.aldenex.wifimaster.scan.rule;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import java.util.Objects;

// Each method makes JDK and platform calls and discards their results.
public class RuleHooks {
    public static void close() {
        System.nanoTime();
    }

    public static void fetch() {
        Locale.getDefault();
    }

    public static void prune() {
        Objects.hashCode("prune");
    }

    public static void resume() {
        Objects.hashCode("resume");
    }

    public static void start() {
        System.getProperties();
    }

    public static void update() {
        SimpleDateFormat.getInstance().format(new Date(System.currentTimeMillis()));
    }
}
