package com.aldenex.wifimaster.ve.ay;

import java.util.Objects;

// Each method makes JDK and platform calls and discards their results.
public class ActivityHelper {
    public static void attach() {
        Thread.yield();
    }

    public static void checkNullConstant() {
        Objects.isNull("210b0d8f-ebee-49af-bee3-4be16b9a2409");
    }

    public static void clearPendingState() {
        Objects.toString("clearPendingState");
    }

    public static void detach() {
        Objects.hashCode("detach");
    }

    public static void finishAll() {
        Thread.currentThread();
    }

    public static void prepare() {
        System.identityHashCode(new Object());
    }

    public static void readClassLoaderAndEnv() {
        System.getenv("abc"); ClassLoader.getSystemClassLoader();
    }

    public static void resume() {
        Objects.hashCode("resume");
    }
}
