// Stand-in for the Kuaishou ad SDK (com.kwad.sdk), which no registry serves: init flag (read by
// reflection as sInited, as in the real SDK) and the load manager that answers without a network.
package com.kwad.sdk.api;

import android.content.Context;

import java.util.concurrent.atomic.AtomicBoolean;

public class KsAdSDK {
    private static final AtomicBoolean sInited = new AtomicBoolean(false);
    private static final KsLoadManager loadManager = new KsLoadManager();
    private static SdkConfig config;

    public static void init(Context context, SdkConfig sdkConfig) {
        config = sdkConfig;
        sInited.set(sdkConfig != null && sdkConfig.appId != null && !sdkConfig.appId.isEmpty());
    }

    public static KsLoadManager getLoadManager() {
        return loadManager;
    }

    public static String getSDKVersion() {
        return "stand-in";
    }
}
