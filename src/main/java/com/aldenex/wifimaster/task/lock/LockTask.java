package com.aldenex.wifimaster.task.lock;

// Each method makes JDK and platform calls and discards their results.
public class LockTask {
    public static void acquireLock() {
        Thread.holdsLock(new Object());
    }

    public static void checkLocks() {
        Thread.holdsLock(new Object());
    }

    public static void releaseLock() {
        Thread.holdsLock(new Object());
    }
}
