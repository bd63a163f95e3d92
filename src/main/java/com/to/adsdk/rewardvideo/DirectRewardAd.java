/*
 * Reward entry that plays nothing. show fires play-end, reward and closed at once, in that order,
 * all with one trace built from the app and slot ids. isValid always returns true, so this entry
 * is never rejected as unready.
 */
package com.to.adsdk.rewardvideo;

import android.app.Activity;

import com.to.adsdk.AdWaterfall;
import com.to.adsdk.loader.AdResultFactory;

import ad.common.data.AdTraceInfo;
import app.ads.rewardvideo.RewardVideoPlayListener;

public class DirectRewardAd extends RewardAdBase {

    public DirectRewardAd(AdWaterfall source) {
        super(source);
    }

    @Override
    public void show(Activity activity, RewardVideoPlayListener listener) {
        if (listener != null) {
            AdTraceInfo info = AdResultFactory.buildResult(getAppId(), getSlotId());
            listener.onPlayEnd(info);
            listener.onReward(info);
            listener.onClosed(info);
        }
    }

    @Override
    public boolean isValid() {
        return true;
    }
}
