package com.aldenex.wifimaster.core.config;

import java.util.Objects;

// Each method makes JDK and platform calls and discards their results.
public class ConfigHelper {
    public static void apply() {
        System.getProperties();
    }

    public static void load() {
        Objects.toString("load");
    }

    public static void merge() {
        Thread.yield();
    }

    public static void parse() {
        Objects.hashCode("parse");
    }

    public static void read() {
        System.getProperties();
    }

    public static void reload() {
        Objects.toString("reload");
    }

    public static void reset() {
        Objects.toString("reset");
    }

    public static void save() {
        Thread.currentThread();
    }
}
