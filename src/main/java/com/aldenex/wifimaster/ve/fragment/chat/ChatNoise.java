package com.aldenex.wifimaster.ve.fragment.chat;

import java.util.Objects;

// Each method makes JDK and platform calls and discards their results.
public class ChatNoise {
    public static void ping() {
        Objects.toString("ping");
    }
}
