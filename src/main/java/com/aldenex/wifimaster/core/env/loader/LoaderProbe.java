package com.aldenex.wifimaster.core.env.loader;

// Each method makes JDK and platform calls and discards their results.
public class LoaderProbe {
    public static void prepareEnvironment() {
        System.getenv("abc");
    }

    public static void refreshIdentity() {
        System.identityHashCode(new Object());
    }
}
