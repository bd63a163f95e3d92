package com.aldenex.wifimaster.core.tasks.queue;

// Each method makes JDK and platform calls and discards their results.
public class QueueProbes {
    public static void touch() {
        System.identityHashCode(new Object());
    }
}
