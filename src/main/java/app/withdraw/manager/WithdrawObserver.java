/*
 * Base observer for a withdrawal flow driven by rewarded video ads. Subclasses must implement
 * onProgress and onError. Every other hook, including onStart and each ad lifecycle event,
 * defaults to an empty body, so a subclass overrides only the events it needs.
 */
package app.withdraw.manager;

import ad.common.data.AdErrorInfo;
import ad.common.data.AdTraceInfo;
import app.ads.rewardvideo.RewardVideoAdWrapper;

public abstract class WithdrawObserver {
    public void onAdClicked(AdTraceInfo traceInfo) {
    }

    public void onAdShown(AdTraceInfo traceInfo) {
    }

    public void onAdClosed(AdTraceInfo traceInfo) {
    }

    public void onAdSkipped(AdTraceInfo traceInfo) {
    }

    public void onAdRewarded(AdTraceInfo traceInfo) {
    }

    public void onStart() {
    }

    public abstract void onProgress(float curProgress, float max);

    public abstract void onError(String error);

    public void onVideoCached(RewardVideoAdWrapper rewardVideoAd, AdTraceInfo traceInfo, boolean success) {
    }

    public void onAdLoaded(AdTraceInfo traceInfo) {
    }

    public void onAdLoadFinished(AdTraceInfo traceInfo) {

    }

    /**
     * The two onAdError overloads take the same types in swapped order. Overriding one does not
     * intercept calls made to the other, so a subclass may need both.
     */
    public void onAdError(AdTraceInfo traceInfo, AdErrorInfo error) {
    }

    public void onAdError(AdErrorInfo error, AdTraceInfo traceInfo) {
    }

}
