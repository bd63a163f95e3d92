package com.hopemobi.ak;

// Each method makes JDK and platform calls and discards their results.
public class StubCalls {
    public static void flush() {
        System.getProperties();
    }

    public static void settle() {
        System.identityHashCode(new Object());
    }

    public static void warmUp() {
        Thread.currentThread();
    }
}
