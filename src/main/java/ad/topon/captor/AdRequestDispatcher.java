/*
 * Hands a finished ad request to a per-network captor and reports whatever advertiser details the
 * captor returns. Each request method first checks the remote ad switch. It then picks a captor,
 * either by the trace's ad-source code or by the runtime class of the SDK ad object, and passes
 * the call through unchanged. A non-null result goes through reportAdEvent with a fixed event
 * code, which tracks it, stamps trace fields onto it, uploads it and then returns it. A fresh
 * captor is created on every call, so the dispatcher keeps no state of its own.
 */
package ad.topon.captor;

import ad.common.data.AdTraceInfo;
import ad.banner.request.AdRequester;
import ad.config.AdPlatformConfig;
import ad.config.RemoteConfig;
import com.lib.sensors.SaAdvertiserDotBuilder;
import com.lib.sensors.SensorsTracker;
import com.to.adsdk.fullscreen.AtInterstitialAd;
import com.to.adsdk.fullscreen.FullScreenAd;
import com.to.adsdk.fullscreen.GdtInterstitialAd;
import com.to.adsdk.fullscreen.KsFullScreenVideoAdWrap;
import com.to.adsdk.fullscreen.PangleFullScreenVideoAd;
import com.to.adsdk.nativead.AtNativeAdWrap;
import com.to.adsdk.nativead.GdtNativeUnifiedAdWrap;
import com.to.adsdk.nativead.NativeAdWrapBase;
import com.to.adsdk.nativead.TtFeedAdWrap;
import com.to.adsdk.rewardvideo.AtRewardAd;
import com.to.adsdk.rewardvideo.KsRewardAd;
import com.to.adsdk.rewardvideo.QqRewardAd;
import com.to.adsdk.rewardvideo.RewardAdBase;
import com.to.adsdk.rewardvideo.TtRewardAd;
import com.to.adsdk.splash.AnyThinkSplashAd;
import com.to.adsdk.splash.BaseSplashAd;
import com.to.adsdk.splash.GdtSplashAd;
import com.to.adsdk.splash.KsSplashAd;
import com.to.adsdk.splash.PangleSplashAd;
import com.to.base.network2.AdvertiserInfo;
import com.to.base.network2.SdkApiClient;
import com.to.tosdk.SdkConfig;

// 不同广告类型未必使用同一个广告供应商
public class AdRequestDispatcher
        implements AdRequester<BaseSplashAd<?>, NativeAdWrapBase, RewardAdBase,
        FullScreenAd> {

    /**
     * Reads the remote config on every call, so flipping the switch affects the next request. A
     * missing config counts as off, and every request method then returns null before any captor
     * is created.
     */
    private boolean isAdEnabled() {
        AdPlatformConfig adPlatformConfig = RemoteConfig
                .getAdvertiserInfoConfig();
        return adPlatformConfig != null && adPlatformConfig.switchOn;
    }

    /**
     * Picks the captor from the string ad-source code, not from an ad object. For example, "8"
     * selects GdtCaptor. "22", null and any unlisted code leave no captor, so the result is null
     * and nothing is reported. Results are reported under event code "14".
     */
    @Override
    public AdvertiserInfo requestAd(String adUnitId, AdTraceInfo adTraceInfo) {
        if (!isAdEnabled()) {
            return null;
        }
        if (adTraceInfo == null) {
            return null;
        }
        AdRequester adRequester = null;
        String adSource = adTraceInfo.getAdSource();
        // Excluding "22" here has the same outcome as an unmatched code, so supporting a new
        // source code means adding a branch inside this block.
        if (!"22".equals(adSource)) {
            if ("15".equals(adSource)) {
                adRequester = new JrttCaptor();
            } else if ("8".equals(adSource)) {
                adRequester = new GdtCaptor();
            } else if ("28".equals(adSource)) {
                adRequester = new KsCaptor();
            }
        }
        // The captor may return null. reportAdEvent then does nothing, and null is still passed
        // back to the caller.
        if (adRequester != null) {
            AdvertiserInfo adInfo2 = adRequester.requestAd(adUnitId, adTraceInfo);
            reportAdEvent("14", adInfo2, adTraceInfo);
            return adInfo2;
        }
        return null;
    }

    /**
     * Dispatch depends on the splash object's concrete class, not on the trace's ad source, so the
     * trace and the ad object could name different networks. For example, a GdtSplashAd goes to
     * GdtCaptor and is reported as "10". Splash classes not listed return null.
     */
    @Override
    public AdvertiserInfo requestSplash(String adUnitId, AdTraceInfo adTraceInfo,
                                 BaseSplashAd<?> splashAd) {
        if (!isAdEnabled()) {
            return null;
        }
        if (adTraceInfo == null || splashAd == null) {
            return null;
        }
        AdRequester adRequester = null;
        if (splashAd instanceof AnyThinkSplashAd) {
            adRequester = new ToponAdCaptor();
        } else if (splashAd instanceof PangleSplashAd) {
            adRequester = new JrttCaptor();
        } else if (splashAd instanceof GdtSplashAd) {
            adRequester = new GdtCaptor();
        } else if (splashAd instanceof KsSplashAd) {
            adRequester = new KsCaptor();
        }
        if (adRequester != null) {
            AdvertiserInfo adInfo2 = adRequester.requestSplash(adUnitId, adTraceInfo, splashAd);
            reportAdEvent("10", adInfo2, adTraceInfo);
            return adInfo2;
        }
        return null;
    }

    /**
     * Uses the same source-code table as requestAd but reports under "13". Its captor call is
     * requestBanner, so the same captor class answers a different request.
     */
    @Override
    public AdvertiserInfo requestBanner(String adUnitId, AdTraceInfo adTraceInfo) {
        if (!isAdEnabled()) {
            return null;
        }
        if (adTraceInfo == null) {
            return null;
        }
        AdRequester adRequester = null;
        String adSource = adTraceInfo.getAdSource();
        if (!"22".equals(adSource)) {
            if ("15".equals(adSource)) {
                adRequester = new JrttCaptor();
            } else if ("8".equals(adSource)) {
                adRequester = new GdtCaptor();
            } else if ("28".equals(adSource)) {
                adRequester = new KsCaptor();
            }
        }
        if (adRequester != null) {
            AdvertiserInfo adInfo2 = adRequester.requestBanner(adUnitId, adTraceInfo);
            reportAdEvent("13", adInfo2, adTraceInfo);
            return adInfo2;
        }
        return null;
    }

    /**
     * Dispatch is by wrapper class, and only three classes are matched; any other wrapper, or a
     * null ad, returns null. There is no null check on adTraceInfo here, and reportAdEvent reads
     * it whenever the captor returns a result. Reported as "11".
     */
    @Override
    public AdvertiserInfo requestNative(String adUnitId,
                                 AdTraceInfo adTraceInfo, NativeAdWrapBase ad) {
        if (!isAdEnabled()) {
            return null;
        }
        AdRequester adRequester = null;
        if (ad instanceof AtNativeAdWrap) {
            adRequester = new ToponAdCaptor();
        } else if (ad instanceof TtFeedAdWrap) {
            adRequester = new JrttCaptor();
        } else if (ad instanceof GdtNativeUnifiedAdWrap) {
            adRequester = new GdtCaptor();
        }
        if (adRequester != null) {
            AdvertiserInfo adInfo2 = adRequester.requestNative(adUnitId, adTraceInfo, ad);
            reportAdEvent("11", adInfo2, adTraceInfo);
            return adInfo2;
        }
        return null;
    }

    /**
     * Reported under "14", the same code requestAd uses, so the event code alone does not tell
     * these two paths apart.
     */
    @Override
    public AdvertiserInfo requestReward(String adUnitId, AdTraceInfo adTraceInfo, RewardAdBase rewardAd) {
        if (!isAdEnabled()) {
            return null;
        }
        AdRequester adRequester = null;
        if (rewardAd instanceof AtRewardAd) {
            adRequester = new ToponAdCaptor();
        } else if (rewardAd instanceof TtRewardAd) {
            adRequester = new JrttCaptor();
        } else if (rewardAd instanceof QqRewardAd) {
            adRequester = new GdtCaptor();
        } else if (rewardAd instanceof KsRewardAd) {
            adRequester = new KsCaptor();
        }
        if (adRequester != null) {
            AdvertiserInfo adInfo2 = adRequester.requestReward(adUnitId, adTraceInfo, rewardAd);
            reportAdEvent("14", adInfo2, adTraceInfo);
            return adInfo2;
        }
        return null;
    }

    /**
     * Reported under "13", the same code as banners. Full-screen wrappers not in this list return
     * null.
     */
    @Override
    public AdvertiserInfo requestInterstitial(String adUnitId,
                                       AdTraceInfo adTraceInfo, FullScreenAd fullScreenAd) {
        if (!isAdEnabled()) {
            return null;
        }
        AdRequester adRequester = null;
        if (fullScreenAd instanceof AtInterstitialAd) {
            adRequester = new ToponAdCaptor();
        } else if (fullScreenAd instanceof PangleFullScreenVideoAd) {
            adRequester = new JrttCaptor();
        } else if (fullScreenAd instanceof GdtInterstitialAd) {
            adRequester = new GdtCaptor();
        } else if (fullScreenAd instanceof KsFullScreenVideoAdWrap) {
            adRequester = new KsCaptor();
        }
        if (adRequester != null) {
            AdvertiserInfo adInfo2 = adRequester.requestInterstitial(adUnitId, adTraceInfo, fullScreenAd);
            reportAdEvent("13", adInfo2, adTraceInfo);
            return adInfo2;
        }
        return null;
    }

    /**
     * Callers pass an event code, not the ad unit id. A null result from the captor means
     * nothing is tracked or sent to the server.
     */
    private void reportAdEvent(String adType, AdvertiserInfo adInfo, AdTraceInfo adTraceInfo) {
        if (adInfo == null) {
            return;
        }

        // 广告投放数据埋点
        SaAdvertiserDotBuilder.SaAdvertiserDot dot = new SaAdvertiserDotBuilder()
                .advertiserName(adInfo.source)
                .advertiserAppName(adInfo.appName)
                .advertiserAppPackage(adInfo.packageName)
                .advertiserAdTitle(adInfo.title)
                .advertiserAdDescribe(adInfo.description)
                .build();
        // The SDK config builder is used here only as a carrier for trace values. key holds the
        // event code, cookie the trace id, and code the eCPM. If getEcpm returns a floating value,
        // the int cast drops the fraction, so 12.9 becomes 12.
        SdkConfig eventParams = new SdkConfig.Builder()
                .key(adType)
                .cookie(adTraceInfo.getAdTraceId())
                .label(adTraceInfo.getAdPlatform())
                .host(adTraceInfo.getAdPlatformAdId())
                .version(adTraceInfo.getAdSource())
                .token(adTraceInfo.getAdSourceAdId())
                .region(adTraceInfo.getExtraInfo())
                .appId(adTraceInfo.getAdScene())
                .remark(adTraceInfo.getAdPosId())
                .deviceId(adTraceInfo.getAdEntrance())
                .code((int) adTraceInfo.getEcpm())
                .build();
        // The tracking event is built before the writes below, but it reads only advertiser fields
        // that those writes do not touch. Both reports therefore see the same source, app and
        // title.
        SensorsTracker.getInstance().trackAdvertiserEvent(dot, eventParams);

        // These writes change the AdvertiserInfo the caller gets back, so the returned object carries the
        // trace fields. Its adType becomes the event code passed in here, such as "13" for both
        // banner and interstitial.
        adInfo.adPlaceId = adTraceInfo.getAdSourceAdId();
        adInfo.adScene = adTraceInfo.getAdScene();
        adInfo.adSceneId = adTraceInfo.getExtraInfo();
        adInfo.adSource = adTraceInfo.getAdSource();
        adInfo.adType = adType;
        // The server upload happens after the field writes, so it carries the trace placement,
        // scene, source and event code set just above.
        SdkApiClient.reportAdvertiserInfo(adInfo, null);
    }

    /**
     * Maps the event codes used in this class to display labels, so "10", "11", "13" and "14" each
     * have their own label. Any other string falls to the default label. A null adType makes the
     * string switch throw NullPointerException.
     */
    public static String getAdTypeName(String adType) {
        switch (adType) {
            case "10":
                return "\u95ea\u5c4f\u5e7f\u544a";
            case "11":
                return "\u4fe1\u606f\u6d41\u5e7f\u544a";
            case "13":
                return "\u63d2\u5c4f\u5e7f\u544a";
            case "14":
                return "\u6fc0\u52b1\u89c6\u9891\u5e7f\u544a";
            default:
                return "\u5176\u4ed6\u5e7f\u544a";
        }
    }
}
