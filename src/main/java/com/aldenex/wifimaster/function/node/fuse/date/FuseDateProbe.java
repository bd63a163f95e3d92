package com.aldenex.wifimaster.function.node.fuse.date;

import java.net.Socket;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Objects;
import jdk.net.Sockets;

// Each method makes JDK and platform calls and discards their results.
public class FuseDateProbe {
    public static void checkNonNull() {
        Objects.nonNull("210b0d8f-ebee-49af-bee3-4be16b9a2409");
    }

    public static void collectFeeds() {
        Thread.yield();
    }

    public static void fuseAndParseDate() {
        SimpleDateFormat.getInstance().format(new Date(System.currentTimeMillis())); Objects.nonNull("210b0d8f-ebee-49af-bee3-4be16b9a2409");
    }

    public static void hashSocketOptions() {
        Objects.hashCode("210b0d8f-ebee-49af-bee3-4be16b9a2409"); Sockets.supportedOptions(Socket.class);
    }

    public static void listPackages() {
        Package.getPackages();
    }
}
