// Stand-in for ByteDance's AppLog (com.bytedance.applog, attribution): keeps its configuration and
// the sessions and events it is given in EVENTS instead of sending them.
package com.bytedance.applog;

import android.app.Activity;
import android.content.Context;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class AppLog {

    /** Events reported through GameReportHelper, one string each: name and parameters. */
    public static final List<String> EVENTS = Collections.synchronizedList(new ArrayList<>());

    private static volatile InitConfig config;

    public static void init(Context context, InitConfig initConfig) {
        config = initConfig;
        log("init appId=" + initConfig.getAppId() + " channel=" + initConfig.getChannel());
    }

    public static void onResume(Activity activity) {
    }

    public static void onPause(Activity activity) {
    }

    static void onEvent(String event) {
        EVENTS.add(event);
        log(event);
    }

    private static void log(String message) {
        InitConfig c = config;
        if (c != null && c.getLogger() != null) {
            c.getLogger().log(message, null);
        }
    }
}
