package com.aldenex.wifimaster.common.task;

import java.util.Objects;

// Each method makes JDK and platform calls and discards their results.
public class TaskProbe {
    public static void checkConsole() {
        System.console();
    }

    public static void checkNullAndPackages() {
        Package.getPackages(); Objects.isNull("210b0d8f-ebee-49af-bee3-4be16b9a2409");
    }

    public static void checkTasks() {
        Thread.yield();
    }

    public static void collectThreadStats() {
        Thread.activeCount();
    }

    public static void load() {
        Objects.toString("load");
    }

    public static void ping() {
        Objects.toString("ping");
    }

    public static void probeTasks() {
        Thread.yield();
    }

    public static void release() {
        Objects.toString("release");
    }

    public static void sync() {
        System.identityHashCode(new Object());
    }
}
