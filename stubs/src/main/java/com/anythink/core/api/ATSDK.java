// Stand-in for the TopOn (AnyThink) ad SDK (com.anythink), which no registry serves: init state.
package com.anythink.core.api;

import android.content.Context;

public class ATSDK {
    private static String appId;
    private static boolean networkLogDebug;

    public static void init(Context context, String id, String key) {
        appId = id;
    }

    public static void setNetworkLogDebug(boolean debug) {
        networkLogDebug = debug;
    }

    public static void integrationChecking(Context context) {
        android.util.Log.i("anythink", "stand-in SDK, app id " + appId + ", no network adapters");
    }

    public static String getSDKVersionName() {
        return "stand-in";
    }
}
