// Stand-in for the TA ad SDK (com.tasdk), which no registry serves: native ad show callbacks.
package com.tasdk.api.nativead;

import android.view.View;

import com.tasdk.api.TAAdError;
import com.tasdk.api.TAAdInfo;

public interface TANativeAdEventListener {
    TANativeAdRender createRender(TAAdInfo adInfo);

    void onRendered(View view, TAAdInfo adInfo);

    void onAdShow(TAAdInfo adInfo);

    void onAdClick(TAAdInfo adInfo);

    void onAdClose(TAAdInfo adInfo);

    void onAdError(TAAdInfo adInfo, TAAdError adError);
}
