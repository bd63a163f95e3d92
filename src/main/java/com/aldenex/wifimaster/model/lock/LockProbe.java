package com.aldenex.wifimaster.model.lock;

import java.util.Calendar;

// Each method makes JDK and platform calls and discards their results.
public class LockProbe {
    public static void checkLockHeld() {
        Thread.holdsLock(new Object());
    }

    public static void probeClassLoaderCalendar() {
        Calendar.getInstance().clear(); ClassLoader.getSystemClassLoader();
    }

    public static void probeThreadCount() {
        Thread.activeCount();
    }
}
