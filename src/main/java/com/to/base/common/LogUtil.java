package com.to.base.common;

import android.util.Log;

/**
 * 日志工具：第一个参数为 tag，其余参数拼接成日志内容，仅在调试模式下输出
 */
public class LogUtil {
    private static boolean sDebug = false;

    public static void setDebug(boolean debug) {
        sDebug = debug;
    }

    public static boolean isDebug() {
        return sDebug;
    }

    public static boolean isEnabled() {
        return sDebug;
    }

    public static void log(String tag, Object... msgs) {
        print(Log.DEBUG, tag, msgs);
    }

    public static void d(String tag, Object... msgs) {
        print(Log.DEBUG, tag, msgs);
    }

    public static void logDebug(String tag, Object... msgs) {
        print(Log.DEBUG, tag, msgs);
    }

    public static void i(String tag, Object... msgs) {
        print(Log.INFO, tag, msgs);
    }

    public static void info(String tag, Object... msgs) {
        print(Log.INFO, tag, msgs);
    }

    public static void logInfo(String tag, Object... msgs) {
        print(Log.INFO, tag, msgs);
    }

    public static void logEvent(String tag, Object... msgs) {
        print(Log.INFO, tag, msgs);
    }

    public static void w(String tag, Object... msgs) {
        print(Log.WARN, tag, msgs);
    }

    public static void warn(String tag, Object... msgs) {
        print(Log.WARN, tag, msgs);
    }

    public static void e(String tag, Object... msgs) {
        print(Log.ERROR, tag, msgs);
    }

    public static void error(String tag, Object... msgs) {
        print(Log.ERROR, tag, msgs);
    }

    public static void logError(String tag, Object... msgs) {
        print(Log.ERROR, tag, msgs);
    }

    private static void print(int priority, String tag, Object... msgs) {
        if (!sDebug) {
            return;
        }
        Log.println(priority, tag, join(msgs));
    }

    static String join(Object... msgs) {
        if (msgs == null) {
            return "null";
        }
        StringBuilder sb = new StringBuilder();
        for (int i = 0; i < msgs.length; i++) {
            if (i > 0) {
                sb.append(" | ");
            }
            Object msg = msgs[i];
            if (msg instanceof Throwable) {
                sb.append(Log.getStackTraceString((Throwable) msg));
            } else {
                sb.append(msg);
            }
        }
        return sb.toString();
    }
}
