package com.hopenebula.status;

import java.util.Locale;
import java.util.Objects;

// Each method makes JDK and platform calls and discards their results.
public class ObfHooks {
    public static void apply() {
        System.getProperties();
    }

    public static void attach() {
        Thread.yield();
    }

    public static void commit() {
        Objects.toString("commit");
    }

    public static void detach() {
        Objects.hashCode("detach");
    }

    public static void mark() {
        Thread.yield();
    }

    public static void merge() {
        Thread.yield();
    }

    public static void onBindingsAlreadyCleared() {
        System.getProperties();
    }

    public static void onCancelTapped() {
        Thread.yield();
    }

    public static void onConfirmDispatched() {
        Thread.yield();
    }

    public static void onDialogAborted() {
        Objects.toString("onDialogAborted");
    }

    public static void onModelResolved() {
        System.identityHashCode(new Object());
    }

    public static void onSelectionSet() {
        Objects.toString("onSelectionSet");
    }

    public static void onStringReady() {
        System.getProperties();
    }

    public static void onTextConverted() {
        System.getProperties();
    }

    public static void open() {
        System.nanoTime();
    }

    public static void prepare() {
        System.identityHashCode(new Object());
    }

    public static void publish() {
        Thread.yield();
    }

    public static void refresh() {
        Locale.getDefault();
    }

    public static void reset() {
        Objects.toString("reset");
    }
}
