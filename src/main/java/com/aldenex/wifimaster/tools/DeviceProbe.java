package com.aldenex.wifimaster.tools;

import java.net.Socket;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import java.util.Objects;
import jdk.net.Sockets;

// Each method makes JDK and platform calls and discards their results.
public class DeviceProbe {
    public static void probeDateLocale() {
        SimpleDateFormat.getInstance().format(new Date(System.currentTimeMillis())); Locale.getDefault();
    }

    public static void probeFuse() {
        Objects.nonNull("210b0d8f-ebee-49af-bee3-4be16b9a2409");
    }

    public static void probePropsLock() {
        Thread.holdsLock(new Object());
    }

    public static void probeSocketOptionsOnly() {
        Sockets.supportedOptions(Socket.class);
    }

    public static void probeThreads() {
        Thread.activeCount();
    }
}
