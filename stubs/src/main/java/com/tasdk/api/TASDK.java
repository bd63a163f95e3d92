// Stand-in for the TA ad SDK (com.tasdk), which no registry serves: keeps the init config, loads need no network.
package com.tasdk.api;

import android.content.Context;

public class TASDK {
    private static TaSdkConfig config;

    public static void init(Context context, TaSdkConfig sdkConfig) {
        config = sdkConfig;
    }
}
