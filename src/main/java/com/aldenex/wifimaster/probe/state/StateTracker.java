package com.aldenex.wifimaster.probe.state;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * Records each start of the main process: the first and the latest start time and the number of
 * starts, in the "sp_name_app_state" preferences.
 */
public final class StateTracker {

    private static final String SP_NAME = "sp_name_app_state";
    private static final String KEY_FIRST_START = "sp_key_first_start_time";
    private static final String KEY_LAST_START = "sp_key_last_start_time";
    private static final String KEY_START_COUNT = "sp_key_start_count";

    private StateTracker() {
    }

    public static void init(Context context) {
        SharedPreferences sp = context.getSharedPreferences(SP_NAME, Context.MODE_PRIVATE);
        long now = System.currentTimeMillis();
        SharedPreferences.Editor editor = sp.edit();
        if (!sp.contains(KEY_FIRST_START)) {
            editor.putLong(KEY_FIRST_START, now);
        }
        editor.putLong(KEY_LAST_START, now)
                .putInt(KEY_START_COUNT, sp.getInt(KEY_START_COUNT, 0) + 1)
                .apply();
    }
}
