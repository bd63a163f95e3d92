package com.aldenex.wifimaster.function.node.remote.sync;

import java.util.Locale;

// Each method makes JDK and platform calls and discards their results.
public class SyncTask {
    public static void cancel() {
        System.identityHashCode(new Object());
    }

    public static void schedule() {
        Locale.getDefault();
    }
}
