/*
 * Rate-limits actions through one lazily created shared instance. Each tryAcquire call records the
 * current time, and it succeeds only if the previous call was at least the interval ago, whether
 * that call succeeded or failed.
 */
package com.lib.common.utils;

public class ActionThrottler {

    private static ActionThrottler instance = null;

    /**
     * Starts at 0, so the first call on either method succeeds.
     */
    private long lastTimeMillis;

    private static final long THROTTLE_INTERVAL_MS = 500;

    public static final long ONE_SECOND = 1000;

    private ActionThrottler() {
    }

    public static synchronized ActionThrottler getInstance() {
        if (null == instance) {
            instance = new ActionThrottler();
        }
        return instance;
    }

    public boolean tryAcquire() {
        long now = System.currentTimeMillis();
        long duration = now - lastTimeMillis;
        // Failed calls also reset the timestamp. With 500 ms and a success at 1000, a call at 1300
        // fails (300), a call at 1700 fails (400) and a call at 2300 succeeds (600).
        if (duration >= THROTTLE_INTERVAL_MS) {
            lastTimeMillis = now;
            return true;
        }
        lastTimeMillis = now;
        return false;
    }

    public boolean tryAcquireAfter(long afterTimeMillis) {
        long now = System.currentTimeMillis();
        long duration = now - lastTimeMillis;
        if (duration >= afterTimeMillis) {
            lastTimeMillis = now;
            return true;
        }
        lastTimeMillis = now;
        return false;
    }
}
