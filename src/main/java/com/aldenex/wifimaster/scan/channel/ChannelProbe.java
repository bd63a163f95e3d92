package com.aldenex.wifimaster.scan.channel;

import java.util.Locale;
import java.util.Objects;

// Each method makes JDK and platform calls and discards their results.
public class ChannelProbe {
    public static void channelSnapshot() {
        System.getProperties();
    }

    public static void check() {
        Locale.getDefault();
    }

    public static void dispatchChannel() {
        Objects.hashCode("dispatchChannel");
    }

    public static void load() {
        Objects.toString("load");
    }

    public static void ping() {
        Objects.toString("ping");
    }

    public static void probeChannelState() {
        Thread.currentThread();
    }

    public static void sync() {
        System.identityHashCode(new Object());
    }
}
