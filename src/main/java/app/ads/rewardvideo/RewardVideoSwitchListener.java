/*
 * Callbacks receiving an old RewardVideoAdWrapper with new ad info, plus readiness and error
 * reports.
 */
package app.ads.rewardvideo;

import ad.common.data.AdErrorInfo;
import ad.common.data.AdTraceInfo;

public interface RewardVideoSwitchListener {
    void onAdSwitched(RewardVideoAdWrapper oldAd, AdTraceInfo newAdInfo);
    void onAdReady(AdTraceInfo info);
    void onAdError(AdErrorInfo error, AdTraceInfo info);
}
