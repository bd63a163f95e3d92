package com.aldenex.wifimaster.probe.thread;

import java.util.Objects;

// Each method makes JDK and platform calls and discards their results.
public class ThreadStateProbe {
    public static void checkDeadlocks() {
        Thread.holdsLock(new Object());
    }

    public static void checkGroups() {
        Objects.hashCode("checkGroups");
    }

    public static void checkIdleThreads() {
        Thread.activeCount();
    }

    public static void checkMainLooper() {
        Objects.hashCode("checkMainLooper");
    }

    public static void checkPriorities() {
        System.identityHashCode(new Object());
    }

    public static void countDaemons() {
        Objects.toString("countDaemons");
    }

    public static void dumpStacks() {
        Thread.getAllStackTraces();
    }
}
