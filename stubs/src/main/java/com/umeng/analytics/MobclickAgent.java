// Stand-in for Umeng's MobclickAgent (com.umeng.analytics): keeps the events it is given in EVENTS
// instead of sending them to Umeng.
package com.umeng.analytics;

import android.app.Activity;
import android.content.Context;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;

public class MobclickAgent {

    /** One entry per event: the event id, followed by its parameters when it has any. */
    public static final List<String> EVENTS = Collections.synchronizedList(new ArrayList<>());

    /** The activity between onResume and onPause, or null. */
    public static volatile String resumedPage;

    public static void onEvent(Context context, String eventId) {
        EVENTS.add(eventId);
    }

    public static void onEvent(Context context, String eventId, Map<String, String> params) {
        EVENTS.add(params == null || params.isEmpty() ? eventId : eventId + " " + params);
    }

    public static void onEventObject(Context context, String eventId, Map<String, Object> params) {
        EVENTS.add(params == null || params.isEmpty() ? eventId : eventId + " " + params);
    }

    public static void onResume(Context context) {
        resumedPage = context instanceof Activity ? context.getClass().getName() : null;
    }

    public static void onPause(Context context) {
        resumedPage = null;
    }
}
