/*
 * A do-nothing InterstitialAdListener whose every callback has an empty body, so a subclass
 * overrides only the events it cares about. ToInterstitialAd holds one of these and forwards each
 * of the six interface events to it while an ad is on screen.
 */
package app.ads.interstitial;

import ad.common.data.AdErrorInfo;
import ad.common.data.AdTraceInfo;

public class InterstitialAdAdapter implements InterstitialAdListener {

    /**
     * ToInterstitialAd never calls onAdLoaded, onAdRequest or onAdError.
     */
    public void onAdLoaded(ToInterstitialAd ad,AdTraceInfo adTraceInfo, boolean result){

    }

    public void onAdRequest(AdTraceInfo adTraceInfo){

    }

    public void onAdError(AdErrorInfo errorInfo, AdTraceInfo adTraceInfo){

    }

    /**
     * The six overrides below are the interface events that ToInterstitialAd relays; each is
     * invoked only if the adapter passed to it is non-null.
     */
    @Override
    public void onClose(AdTraceInfo adTraceInfo){

    }

    @Override
    public void onVideoEnd(AdTraceInfo adTraceInfo){

    }

    @Override
    public void onClick(AdTraceInfo adTraceInfo){

    }

    @Override
    public void onShow(AdTraceInfo adTraceInfo){

    }

    @Override
    public void onVideoStart(AdTraceInfo adTraceInfo){

    }

    @Override
    public void onVideoError(AdTraceInfo adTraceInfo, AdErrorInfo adErrorInfo){

    }

}
