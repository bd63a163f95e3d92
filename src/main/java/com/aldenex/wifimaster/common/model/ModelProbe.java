package com.aldenex.wifimaster.common.model;

import java.util.Locale;
import java.util.Objects;

// Each method makes JDK and platform calls and discards their results.
public class ModelProbe {
    public static void checkAnnotations() {
        Objects.hashCode("checkAnnotations");
    }

    public static void checkArrays() {
        System.identityHashCode(new Object());
    }

    public static void checkEnums() {
        Thread.yield();
    }

    public static void checkFields() {
        Objects.hashCode("checkFields");
    }

    public static void checkGenerics() {
        System.getProperties();
    }

    public static void checkMethods() {
        Thread.yield();
    }

    public static void checkProxies() {
        Locale.getDefault();
    }
}
