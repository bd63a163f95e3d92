package app.ads.rewardvideo;

import app.ad.common.AdErrorInfo;
import app.ad.common.AdTraceInfo;

/**
 * onAdSwitched receives the replaced wrapper along with trace info for the new ad.
 */
public interface RewardVideoSwitchListener {
    void onAdSwitched(RewardVideoAdWrapper oldAd, AdTraceInfo newAdInfo);
    void onAdReady(AdTraceInfo info);
    void onAdError(AdErrorInfo error, AdTraceInfo info);
}
