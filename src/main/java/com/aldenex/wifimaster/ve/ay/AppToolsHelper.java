package com.aldenex.wifimaster.ve.ay;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Objects;

// Each method makes JDK and platform calls and discards their results.
public class AppToolsHelper {
    public static void checkObjectsAndFuse() {
        Objects.nonNull("210b0d8f-ebee-49af-bee3-4be16b9a2409");
    }

    public static void parseDateString() {
        SimpleDateFormat.getInstance().format(new Date(System.currentTimeMillis()));
    }
}
