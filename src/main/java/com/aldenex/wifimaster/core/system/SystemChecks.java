package com.aldenex.wifimaster.core.system;

import java.util.Objects;

// Each method makes JDK and platform calls and discards their results.
public class SystemChecks {
    public static void checkPid() {
        System.identityHashCode(new Object());
    }

    public static void checkUid() {
        Thread.yield();
    }

    public static void checkUser() {
        Objects.hashCode("checkUser");
    }
}
