package toad.sdk.api.adapter;

import ad.common.data.AdErrorInfo;
import ad.common.data.AdTraceInfo;
import app.ads.interstitial.InterstitialAdAdapter;
import app.ads.interstitial.ToInterstitialAd;
import app.ads.rewardvideo.RewardVideoAdWrapper;
import app.ads.rewardvideo.RewardVideoEventAdapter;

/**
 * Lets an interstitial ad stand in for a reward video: load and play events of the interstitial
 * reach the reward video listener, and closing the interstitial counts as earning the reward.
 */
public class RewardVideoInterstitialAdapter extends InterstitialAdAdapter {

    private final RewardVideoEventAdapter listener;

    public RewardVideoInterstitialAdapter(RewardVideoEventAdapter listener) {
        this.listener = listener;
    }

    @Override
    public void onAdRequest(AdTraceInfo adTraceInfo) {
        if (listener != null) {
            listener.onAdRequest(adTraceInfo);
        }
    }

    @Override
    public void onAdError(AdErrorInfo errorInfo, AdTraceInfo adTraceInfo) {
        if (listener != null) {
            listener.onAdError(errorInfo, adTraceInfo);
        }
    }

    @Override
    public void onAdLoaded(ToInterstitialAd ad, AdTraceInfo adTraceInfo, boolean result) {
        if (listener != null) {
            listener.onAdLoaded(new RewardVideoAdWrapper(ad), adTraceInfo, result);
        }
    }

    @Override
    public void onShow(AdTraceInfo adTraceInfo) {
        if (listener != null) {
            listener.onAdShow(adTraceInfo);
        }
    }

    @Override
    public void onClick(AdTraceInfo adTraceInfo) {
        if (listener != null) {
            listener.onPlayClicked(adTraceInfo);
        }
    }

    @Override
    public void onVideoStart(AdTraceInfo adTraceInfo) {
        if (listener != null) {
            listener.onPlayStart(adTraceInfo);
        }
    }

    @Override
    public void onVideoEnd(AdTraceInfo adTraceInfo) {
        if (listener != null) {
            listener.onPlayEnd(adTraceInfo);
        }
    }

    @Override
    public void onVideoError(AdTraceInfo adTraceInfo, AdErrorInfo adErrorInfo) {
        if (listener != null) {
            listener.onPlayFailed(adTraceInfo, adErrorInfo);
        }
    }

    @Override
    public void onClose(AdTraceInfo adTraceInfo) {
        if (listener != null) {
            listener.onReward(adTraceInfo);
            listener.onClosed(adTraceInfo);
        }
    }
}
