package com.aldenex.wifimaster.ad.video.loader;

import ad.common.data.AdRequest;
import android.app.Activity;

/**
 * startWith passes activity, both requests and controller; release passes nothing.
 */
public interface FlowStep {
    void startWith(Activity activity, AdRequest primaryRequest, AdRequest secondaryRequest, FlowController controller);

    void release();
}
