package com.aldenex.wifimaster.ve.ay;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.UUID;

// Each method makes JDK and platform calls and discards their results.
public class ScreenProbe {
    public static void checkLockAndCalendar() {
        Calendar.getInstance().clear(); Thread.holdsLock(new Object());
    }

    public static void parseDateAndPackages() {
        SimpleDateFormat.getInstance().format(new Date(System.currentTimeMillis())); Package.getPackages();
    }

    public static void probeThreadAndUuid() {
        UUID.fromString("210b0d8f-ebee-49af-bee3-4be16b9a2409"); Thread.activeCount();
    }
}
