package com.lib.common.utils;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * 日期字符串与“是否今天”判断
 */
public class DateUtils {
    private static final String DAY_PATTERN = "yyyyMMdd";
    private static final String DATE_PATTERN = "yyyy-MM-dd";

    /**
     * 今天，形如 20200101，可直接与存下的日期比较
     */
    public static String today() {
        return new SimpleDateFormat(DAY_PATTERN, Locale.US).format(new Date());
    }

    public static String formatDate(long timeMillis) {
        return new SimpleDateFormat(DATE_PATTERN, Locale.US).format(new Date(timeMillis));
    }

    public static boolean isToday(long timeMillis) {
        SimpleDateFormat format = new SimpleDateFormat(DAY_PATTERN, Locale.US);
        return format.format(new Date(timeMillis)).equals(format.format(new Date()));
    }
}
