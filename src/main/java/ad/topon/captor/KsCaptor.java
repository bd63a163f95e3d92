package ad.topon.captor;

import android.app.Activity;
import android.text.TextUtils;

import com.kwad.sdk.api.KsAdSDK;
import com.kwad.sdk.api.KsFullScreenVideoAd;
import com.kwad.sdk.api.KsRewardVideoAd;
import com.kwad.sdk.api.KsSplashScreenAd;
import com.kwad.sdk.api.proxy.BaseProxyActivity;
import com.kwad.sdk.core.response.model.AdInfo;
import com.kwad.sdk.core.response.model.AdTemplate;
import com.to.adsdk.fullscreen.KsFullScreenVideoAdWrap;
import com.to.adsdk.nativead.NativeAdWrapBase;
import com.to.adsdk.rewardvideo.KsRewardAd;
import com.to.adsdk.splash.KsSplashAd;
import com.to.base.common.LogUtil;
import com.to.base.network2.AdvertiserInfo;

import ad.common.data.AdTraceInfo;
import ad.banner.request.AdRequester;
import app.ad.sdk.ActivityStackManager;
import ad.config.AdPlatformConfig;
import ad.config.RemoteConfig;

import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.util.List;

public class KsCaptor implements AdRequester<KsSplashAd, NativeAdWrapBase, KsRewardAd, KsFullScreenVideoAdWrap> {

    private static final String TAG = "KsCaptorImpl";

    @Override
    public AdvertiserInfo requestAd(String adUnitId, AdTraceInfo adTraceInfo) {
        final Activity activity = ActivityStackManager.getInstance().getCurrentActivity();
        if (!(activity instanceof BaseProxyActivity)) {
            return null;
        }
        return buildCaptureResult("14", activity);
    }

    @Override
    public AdvertiserInfo requestSplash(String adUnitId, AdTraceInfo adTraceInfo, KsSplashAd splashAd) {
        KsSplashScreenAd ad = splashAd.getAd();
        if (ad == null) {
            return null;
        }
        return buildCaptureResult("10", ad);
    }

    @Override
    public AdvertiserInfo requestBanner(String adUnitId, AdTraceInfo adTraceInfo) {
        final Activity activity = ActivityStackManager.getInstance().getCurrentActivity();
        if (!(activity instanceof BaseProxyActivity)) {
            return null;
        }
        return buildCaptureResult("13", activity);
    }

    @Override
    public AdvertiserInfo requestReward(String adUnitId, AdTraceInfo adTraceInfo, KsRewardAd rewardWrap) {
        KsRewardVideoAd ad = rewardWrap.getKsAd();
        if (ad == null) {
            return null;
        }
        return buildCaptureResult("14", ad);
    }

    @Override
    public AdvertiserInfo requestInterstitial(String adUnitId, AdTraceInfo adTraceInfo, KsFullScreenVideoAdWrap interstitialAdWrap) {
        KsFullScreenVideoAd ad = interstitialAdWrap.getAd();
        if (ad == null) {
            return null;
        }
        return buildCaptureResult("13", ad);
    }

    private AdvertiserInfo buildCaptureResult(String type, Object object) {
        AdPlatformConfig adPlatformConfig = RemoteConfig.getAdvertiserInfoConfig();
        if (adPlatformConfig == null || adPlatformConfig.ks == null) {
            return null;
        }
        String realSdkVersion = KsAdSDK.getSDKVersion();
        AdPlatformConfig.ReflectSdkInfo classInfo = adPlatformConfig.ks.findSdkInfo(realSdkVersion, type);
        if (classInfo == null) {
            return null;
        }
        if (classInfo.reflectList == null || classInfo.reflectList.isEmpty()) {
            return null;
        }
        Object data = reflectChain(object, classInfo.reflectList);
        AdInfo adInfo = null;
        if (data instanceof AdTemplate) {
            AdTemplate template = (AdTemplate) data;
            if (template.adInfoList != null && !template.adInfoList.isEmpty()) {
                adInfo = template.adInfoList.get(0);
            }
        } else if (data instanceof AdInfo) {
            adInfo = (AdInfo) data;
        }
        if (adInfo == null) {
            return null;
        }
        AdInfo.AdBaseInfo baseInfo = adInfo.adBaseInfo;
        AdvertiserInfo result = new AdvertiserInfo();
        result.source = baseInfo.corporationName;
        result.title = baseInfo.productName;
        result.description = baseInfo.adDescription;
        result.appName = baseInfo.appName;
        result.packageName = baseInfo.appPackageName;
        return result;
    }

    // Follows the configured chain of fields / no-arg methods; an empty class name means the current object's class.
    private static Object reflectChain(Object object, List<AdPlatformConfig.ReflectMethodInfo> reflectList) {
        try {
            for (AdPlatformConfig.ReflectMethodInfo methodInfo : reflectList) {
                Class<?> clz;
                if (TextUtils.isEmpty(methodInfo.className)) {
                    clz = object.getClass();
                } else {
                    clz = Class.forName(methodInfo.className);
                }
                if (TextUtils.isEmpty(methodInfo.methodName)) {
                    Field field = clz.getDeclaredField(methodInfo.fieldName);
                    field.setAccessible(true);
                    object = field.get(object);
                    continue;
                }
                Method method = clz.getMethod(methodInfo.methodName);
                method.setAccessible(true);
                object = method.invoke(object);
            }
        } catch (Exception e) {
            LogUtil.log("ToSdk", TAG, e.getMessage());
        }
        return object;
    }

    @Override
    public AdvertiserInfo requestNative(String adUnitId, AdTraceInfo adTraceInfo, NativeAdWrapBase adWrap) {
        return null;
    }
}
