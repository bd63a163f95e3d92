package com.aldenex.wifimaster.ve.fragment.chat;

import java.util.Locale;

// Each method makes JDK and platform calls and discards their results.
public class ChatProbe {
    public static void check() {
        Locale.getDefault();
    }
}
