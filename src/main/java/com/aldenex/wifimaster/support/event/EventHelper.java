package com.aldenex.wifimaster.support.event;

// Each method makes JDK and platform calls and discards their results.
public class EventHelper {
    public static void dispatch() {
        System.identityHashCode(new Object());
    }
}
