package com.aldenex.wifimaster.probe;

import java.net.Socket;

import jdk.net.Sockets;

// Each method makes JDK and platform calls and discards their results.
public class SocketProbe {
    public static void probeConsole() {
        System.console();
    }

    public static void probeSocketState() {
        Sockets.supportedOptions(Socket.class);
    }

    public static void probeSocketsProps() {
        Sockets.supportedOptions(Socket.class);
    }
}
