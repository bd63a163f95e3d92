/*
 * Contract for the component that fetches ads: each method takes an ad position id and trace info
 * and returns an AdvertiserInfo. The four typed methods also receive the caller's ad object, and
 * each type parameter binds one ad format.
 */
package ad.banner.request;

import ad.common.data.AdTraceInfo;
import com.to.adsdk.fullscreen.FullScreenAd;
import com.to.adsdk.nativead.NativeAdWrapBase;
import com.to.adsdk.rewardvideo.RewardAdBase;
import com.to.adsdk.splash.BaseSplashAd;
import com.to.base.network2.AdvertiserInfo;

public interface AdRequester<S extends BaseSplashAd<?>, N extends NativeAdWrapBase, R extends RewardAdBase, I extends FullScreenAd> {

    /**
     * Unlike the other four, these two methods take no ad object, and AdRequestManager calls
     * neither of them.
     */
    AdvertiserInfo requestAd(String hypAdPosId, AdTraceInfo traceInfo);

    AdvertiserInfo requestBanner(String hypAdPosId, AdTraceInfo traceInfo);

    AdvertiserInfo requestSplash(String hypAdPosId, AdTraceInfo traceInfo, S ad);

    AdvertiserInfo requestInterstitial(String hypAdPosId, AdTraceInfo traceInfo, I ad);

    AdvertiserInfo requestNative(String hypAdPosId, AdTraceInfo traceInfo, N ad);

    AdvertiserInfo requestReward(String hypAdPosId, AdTraceInfo traceInfo, R ad);

}
