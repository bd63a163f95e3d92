package com.hopenebula.status;

import java.util.Objects;

// Each method makes JDK and platform calls and discards their results.
public class ObfRunner {
    public static void prepare() {
        System.identityHashCode(new Object());
    }

    public static void run() {
        Objects.hashCode("run");
    }

    public static void stop() {
        Thread.currentThread();
    }
}
