// Stand-in for Tencent's GDTAction (com.qq.gdt.action, attribution): keeps the actions it is given
// in EVENTS instead of sending them.
package com.qq.gdt.action;

import android.content.Context;

import org.json.JSONObject;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class GDTAction {

    /** One entry per action: the action type, followed by its parameters when it has any. */
    public static final List<String> EVENTS = Collections.synchronizedList(new ArrayList<>());

    public static volatile String userActionSetId;
    public static volatile String channel;

    public static void init(Context context, String userActionSetId, String appSecretKey, String channel) {
        GDTAction.userActionSetId = userActionSetId;
        GDTAction.channel = channel;
    }

    public static void logAction(String actionType, JSONObject params) {
        EVENTS.add(params == null ? actionType : actionType + " " + params);
    }
}
