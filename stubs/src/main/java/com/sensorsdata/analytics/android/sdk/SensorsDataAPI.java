// Stand-in for SensorsData's SensorsDataAPI (com.sensorsdata.analytics.android.sdk): keeps the
// events it is given in EVENTS instead of sending them to a Sensors server.
package com.sensorsdata.analytics.android.sdk;

import org.json.JSONObject;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class SensorsDataAPI {

    /** One entry per event: the event name, followed by its properties when it has any. */
    public static final List<String> EVENTS = Collections.synchronizedList(new ArrayList<>());

    private static final SensorsDataAPI INSTANCE = new SensorsDataAPI();

    public static SensorsDataAPI sharedInstance() {
        return INSTANCE;
    }

    public void track(String eventName, JSONObject properties) {
        EVENTS.add(properties == null || properties.length() == 0 ? eventName : eventName + " " + properties);
    }
}
