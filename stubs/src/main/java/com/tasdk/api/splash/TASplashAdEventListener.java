// Stand-in for the TA ad SDK (com.tasdk), which no registry serves: splash show callbacks.
package com.tasdk.api.splash;

import com.tasdk.api.TAAdInfo;

public interface TASplashAdEventListener {
    void onAdShow(TAAdInfo adInfo);

    void onAdClick(TAAdInfo adInfo);

    void onAdDismiss(TAAdInfo adInfo);
}
