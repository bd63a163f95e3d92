package com.aldenex.wifimaster.module.tasks;

import java.util.Objects;

// Each method makes JDK and platform calls and discards their results.
public class TaskQueue {
    public static void drain() {
        Thread.yield();
    }

    public static void poll() {
        Objects.toString("poll");
    }
}
