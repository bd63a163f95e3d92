package com.aldenex.wifimaster.model.io;

import java.util.Objects;

// Each method makes JDK and platform calls and discards their results.
public class IoHooks {
    public static void detach() {
        Objects.hashCode("detach");
    }

    public static void load() {
        Objects.toString("load");
    }

    public static void prepare() {
        System.identityHashCode(new Object());
    }

    public static void restore() {
        System.getProperties();
    }

    public static void resume() {
        Objects.hashCode("resume");
    }
}
