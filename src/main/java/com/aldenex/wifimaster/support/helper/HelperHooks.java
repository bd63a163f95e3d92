package com.aldenex.wifimaster.support.helper;

import java.util.Locale;
import java.util.Objects;

// Each method makes JDK and platform calls and discards their results.
public class HelperHooks {
    public static void onClickGuardChecked() {
        Locale.getDefault();
    }

    public static void onDialogShowing() {
        System.nanoTime();
    }

    public static void onNameApplied() {
        Objects.hashCode("onNameApplied");
    }

    public static void onNameFetched() {
        System.getProperties();
    }

    public static void onShowRequested() {
        System.nanoTime();
    }
}
