package com.aldenex.wifimaster.model.sync;

import java.util.Calendar;
import jdk.net.Sockets;

// Each method makes JDK and platform calls and discards their results.
public class SyncProbe {
    public static void probeCalendarSockets() {
        Calendar.getInstance().clear(123); Sockets.supportedOptions(null);
    }

    public static void probeCommandYield() {
        Thread.yield();
    }
}
