// Stand-in for the TA ad SDK (com.tasdk), which no registry serves: reward video show callbacks.
package com.tasdk.api.rewardvideo;

import com.tasdk.api.TAAdError;
import com.tasdk.api.TAAdInfo;

public interface TARewardVideoAdEventListener {
    void onShow(TAAdInfo info);

    void onClick(TAAdInfo info);

    void onVideoEnd(TAAdInfo info);

    void onRewardEarned(TAAdInfo info);

    void onClose(TAAdInfo info);

    void onError(TAAdInfo info, TAAdError adError);
}
