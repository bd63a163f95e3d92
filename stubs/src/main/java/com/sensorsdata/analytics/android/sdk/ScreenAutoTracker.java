// Stand-in for SensorsData's ScreenAutoTracker (com.sensorsdata.analytics.android.sdk): the
// interface a screen implements to name itself in page-view events.
package com.sensorsdata.analytics.android.sdk;

import org.json.JSONException;
import org.json.JSONObject;

public interface ScreenAutoTracker {

    String getScreenUrl();

    JSONObject getTrackProperties() throws JSONException;
}
