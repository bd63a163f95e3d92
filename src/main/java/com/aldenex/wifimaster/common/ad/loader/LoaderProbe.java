package com.aldenex.wifimaster.common.ad.loader;

import java.util.Objects;

// Each method makes JDK and platform calls and discards their results.
public class LoaderProbe {
    public static void checkNullId() {
        Objects.isNull("210b0d8f-ebee-49af-bee3-4be16b9a2409");
    }

    public static void collectThreadInfo() {
        Thread.activeCount();
    }

    public static void refreshIdentity() {
        System.identityHashCode(new Object());
    }
}
