package com.aldenex.wifimaster.function.antirub.network;

import java.util.Objects;

// Each method makes JDK and platform calls and discards their results.
public class NetworkChecks {
    public static void checkDevices() {
        System.identityHashCode(new Object());
    }

    public static void checkDns() {
        Thread.currentThread();
    }

    public static void checkGateway() {
        System.getProperties();
    }

    public static void checkLink() {
        Objects.hashCode("checkLink");
    }

    public static void checkProxy() {
        Objects.hashCode("checkProxy");
    }

    public static void checkRoute() {
        System.getProperties();
    }

    public static void checkSignal() {
        Objects.toString("checkSignal");
    }

    public static void checkSpeed() {
        Objects.hashCode("checkSpeed");
    }
}
