/*
 * Process-wide singleton that hands splash, native, reward and full-screen ad requests to whatever
 * AdRequester was last installed with setRequester. Each request method passes its three arguments
 * through unchanged, and full-screen requests go to requestInterstitial.
 */
package ad.banner.request;

import ad.common.data.AdTraceInfo;
import com.to.adsdk.fullscreen.FullScreenAd;
import com.to.adsdk.nativead.NativeAdWrapBase;
import com.to.adsdk.rewardvideo.RewardAdBase;
import com.to.adsdk.splash.BaseSplashAd;

public class AdRequestManager {

    /**
     * The holder class is initialized only when getInstance first runs, so the single instance is
     * created lazily and JVM class initialization makes that creation thread-safe.
     */
    private static class InstanceHolder {
        private static final AdRequestManager INSTANCE = new AdRequestManager();
    }
    public static AdRequestManager getInstance() {
        return InstanceHolder.INSTANCE;
    }

    /**
     * While this is null, every request method below does nothing. The AdvertiserInfo results are never
     * returned to callers.
     */
    private AdRequester requester;

    private AdRequestManager() {
    }

    /**
     * Replaces any earlier requester, and passing null turns every request method back into a
     * no-op.
     */
    public void setRequester(AdRequester requester) {
        this.requester = requester;
    }

    public void requestSplashAd(String waterfallPositionId, AdTraceInfo traceInfo, BaseSplashAd ad) {
        if (null != requester) {
            requester.requestSplash(waterfallPositionId, traceInfo, ad);
        }
    }

    public void requestNativeAd(String waterfallPositionId, AdTraceInfo traceInfo, NativeAdWrapBase ad) {
        if (null != requester) {
            requester.requestNative(waterfallPositionId, traceInfo, ad);
        }
    }

    public void requestRewardAd(String waterfallPositionId, AdTraceInfo traceInfo, RewardAdBase ad) {
        if (null != requester) {
            requester.requestReward(waterfallPositionId, traceInfo, ad);
        }
    }

    public void requestFullScreenAd(String waterfallPositionId, AdTraceInfo traceInfo, FullScreenAd ad) {
        if (null != requester) {
            requester.requestInterstitial(waterfallPositionId, traceInfo, ad);
        }
    }
}
