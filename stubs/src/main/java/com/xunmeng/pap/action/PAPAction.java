// Stand-in for Pinduoduo's PAPAction (com.xunmeng.pap.action, attribution): holds the settings it
// is initialised with.
package com.xunmeng.pap.action;

import android.content.Context;

public class PAPAction {

    public static volatile String appId;
    public static volatile String appSecret;
    public static volatile boolean debug;

    public static void init(Context context, String appId, String appSecret, boolean debug) {
        PAPAction.appId = appId;
        PAPAction.appSecret = appSecret;
        PAPAction.debug = debug;
    }
}
