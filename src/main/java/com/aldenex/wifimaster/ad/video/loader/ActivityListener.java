/*
 * Single-method callback receiving an Activity; FlowController.onDispatch takes one.
 */
package com.aldenex.wifimaster.ad.video.loader;

import android.app.Activity;

public interface ActivityListener {
    void onActivityReady(Activity activity);
}
