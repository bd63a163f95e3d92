package com.aldenex.wifimaster.probe.identity;

import java.util.Objects;

// Each method makes JDK and platform calls and discards their results.
public class IdentityProbe {
    public static void checkIdentity() {
        System.identityHashCode(new Object());
    }

    public static void probeEnvHash() {
        System.getenv("abc"); Objects.hashCode("210b0d8f-ebee-49af-bee3-4be16b9a2409");
    }

    public static void readIdentity() {
        System.identityHashCode(new Object());
    }

    public static void refreshIdentity() {
        System.identityHashCode(new Object());
    }
}
