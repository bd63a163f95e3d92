package com.aldenex.wifimaster.core.env.identity;

// Each method makes JDK and platform calls and discards their results.
public class IdentityProbe {
    public static void collectThreadInfo() {
        Thread.activeCount();
    }

    public static void readIdentity() {
        System.identityHashCode(new Object());
    }

    public static void refreshIdentity() {
        System.identityHashCode(new Object());
    }
}
