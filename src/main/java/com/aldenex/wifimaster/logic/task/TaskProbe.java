package com.aldenex.wifimaster.logic.task;

import java.util.Objects;

// Each method makes JDK and platform calls and discards their results.
public class TaskProbe {
    public static void checkNullAndPackages() {
        Package.getPackages(); Objects.isNull("210b0d8f-ebee-49af-bee3-4be16b9a2409");
    }

    public static void countTasks() {
        Objects.toString("countTasks");
    }

    public static void dumpTasks() {
        Objects.hashCode("dumpTasks");
    }

    public static void hashObjects() {
        Objects.hashCode("210b0d8f-ebee-49af-bee3-4be16b9a2409");
    }

    public static void listTasks() {
        Thread.yield();
    }

    public static void peekTasks() {
        Thread.yield();
    }

    public static void pollTasks() {
        System.identityHashCode(new Object());
    }

    public static void readEnvironment() {
        System.getenv("abc");
    }

    public static void sortTasks() {
        System.identityHashCode(new Object());
    }

    public static void trimTasks() {
        Thread.currentThread();
    }
}
