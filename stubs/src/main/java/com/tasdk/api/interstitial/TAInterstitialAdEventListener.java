// Stand-in for the TA ad SDK (com.tasdk), which no registry serves: interstitial show callbacks.
package com.tasdk.api.interstitial;

import com.tasdk.api.TAAdInfo;

public interface TAInterstitialAdEventListener {
    void onAdShow(TAAdInfo adInfo);

    void onAdClick(TAAdInfo adInfo);

    void onAdClose(TAAdInfo adInfo);

    void onVideoEnd(TAAdInfo adInfo);
}
