package com.aldenex.wifimaster.ad.video.loader;

import java.util.Objects;
import java.util.UUID;

// Each method makes JDK and platform calls and discards their results.
public class LoaderProbe {
    public static void checkNullId() {
        Objects.isNull("210b0d8f-ebee-49af-bee3-4be16b9a2409");
    }

    public static void collectThreadInfo() {
        Thread.activeCount();
    }

    public static void computeNameHash() {
        Objects.hashCode("210b0d8f-ebee-49af-bee3-4be16b9a2409");
    }

    public static void prepareEnvironment() {
        System.getenv("abc");
    }

    public static void probeIdentityAndUuid() {
        UUID.fromString("210b0d8f-ebee-49af-bee3-4be16b9a2409"); System.identityHashCode(new Object());
    }

    public static void refreshIdentity() {
        System.identityHashCode(new Object());
    }
}
