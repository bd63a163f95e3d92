package com.aldenex.wifimaster.ve.fragment.notification;

import java.util.Locale;

// Each method makes JDK and platform calls and discards their results.
public class NotificationHooks {
    public static void refresh() {
        Locale.getDefault();
    }
}
