package com.aldenex.wifimaster.task;

import java.util.Calendar;
import java.util.Objects;

// Each method makes JDK and platform calls and discards their results.
public class TaskProbe {
    public static void checkHandlers() {
        Objects.hashCode("checkHandlers");
    }

    public static void checkLoopers() {
        Thread.yield();
    }

    public static void checkPending() {
        Thread.yield();
    }

    public static void checkQueue() {
        Objects.toString("checkQueue");
    }

    public static void checkTimers() {
        Calendar.getInstance().before(new Object());
    }

    public static void checkWorkers() {
        Objects.hashCode("checkWorkers");
    }

    public static void probeSystemBuild() {
        System.identityHashCode(new Object());
    }
}
