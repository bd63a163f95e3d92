package com.aldenex.wifimaster.model.sync;

import java.util.Calendar;
import jdk.net.Sockets;

// Each method makes JDK and platform calls and discards their results.
public class SyncProbe {
    public static void probeCalendarSockets() {
        Calendar.getInstance().clear(Calendar.MILLISECOND); Sockets.supportedOptions(java.net.Socket.class);
    }

    public static void probeCommandYield() {
        Thread.yield();
    }
}
