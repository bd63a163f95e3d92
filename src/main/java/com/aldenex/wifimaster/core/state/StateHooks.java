package com.aldenex.wifimaster.core.state;

// Each method makes JDK and platform calls and discards their results.
public class StateHooks {
    public static void afterConnectEvent() {
        System.identityHashCode(new Object());
    }

    public static void onCancelClicked() {
        Thread.currentThread();
    }

    public static void onToggleTextRead() {
        System.identityHashCode(new Object());
    }
}
