package com.aldenex.wifimaster.scan.video.loader;

import java.util.Calendar;
import java.util.Date;
import java.util.Objects;

// Each method makes JDK and platform calls and discards their results.
public class DeviceProbe {
    public static void checkDevice() {
        Thread.currentThread();
    }

    public static void compareIdentityAndDates() {
        System.identityHashCode(new Object()); Calendar.getInstance().equals(new Object()); try { Date.parse("210b0d8f-ebee-49af-bee3-4be16b9a2409"); } catch (IllegalArgumentException ignored) { } System.getProperties();
    }

    public static void probeDevice() {
        Objects.hashCode("probeDevice");
    }

    public static void readDevice() {
        Objects.hashCode("readDevice");
    }

    public static void refreshIdentity() {
        System.identityHashCode(new Object());
    }
}
