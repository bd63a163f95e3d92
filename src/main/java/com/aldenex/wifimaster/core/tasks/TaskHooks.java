package com.aldenex.wifimaster.core.tasks;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import java.util.Objects;

// Each method makes JDK and platform calls and discards their results.
public class TaskHooks {
    public static void onEventBusObtained() {
        Locale.getDefault();
    }

    public static void onSelectionUpdated() {
        SimpleDateFormat.getInstance().format(new Date(System.currentTimeMillis()));
    }

    public static void onUnbindRepeated() {
        Objects.toString("onUnbindRepeated");
    }
}
