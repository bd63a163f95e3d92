/*
 * Static helpers with no parameters and no return value, each making a few JDK calls whose results
 * are not kept, with no fields of their own. NewsPagerFragment calls notifyCalendar while building
 * its tab table and checkResource when a tab is selected, both only when Flags.enabled is true.
 */
package com.aldenex.wifimaster.ve.fragment.news;

import java.util.Calendar;
import java.util.Objects;
import java.util.Locale;

public class NewsHelper {
    public static void printTrace() {
        String uuid = "210b0d8f-ebee-49af-bee3-4be16b9a2409";
        System.out.println(uuid);
        Thread.getAllStackTraces();
    }

    public static void notifyCalendar() {
        Calendar cal = Calendar.getInstance();
        // notifyAll may only be called by a thread holding the object's monitor, so the
        // synchronized block is required; without it the call throws IllegalMonitorStateException.
        synchronized (cal) {
            cal.notifyAll();
        }
    }

    public static void checkResource() {
        String resourceName = "210b0d8f-ebee-49af-bee3-4be16b9a2409";
        Objects.isNull(resourceName);

        // The lookup goes through the system class loader and returns a stream, or null when no
        // resource of that name exists.
        ClassLoader.getSystemResourceAsStream(resourceName);
    }

    public static void checkNonNull() {
        Objects.nonNull("210b0d8f-ebee-49af-bee3-4be16b9a2409");
    }

    public static void touchSystemProps() {
        System.getProperties();
        System.getProperties();
        Compiler.command(new Object());
    }

    public static void check() {
        Locale.getDefault();
    }

    public static void checkCategories() {
        Objects.toString("checkCategories");
    }

    public static void checkFeed() {
        System.identityHashCode(new Object());
    }

    public static void checkImages() {
        System.identityHashCode(new Object());
    }

    public static void clearNews() {
        Locale.getDefault();
    }

    public static void load() {
        Objects.toString("load");
    }

    public static void preload() {
        Locale.getDefault();
    }

    public static void preloadNews() {
        Thread.yield();
    }

    public static void prepareNews() {
        Objects.toString("prepareNews");
    }

    public static void refresh() {
        Locale.getDefault();
    }

    public static void sync() {
        System.identityHashCode(new Object());
    }
}
