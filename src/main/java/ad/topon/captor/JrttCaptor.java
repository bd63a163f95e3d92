package ad.topon.captor;

import android.app.Activity;
import android.text.TextUtils;

import com.bytedance.sdk.openadsdk.TTAdSdk;
import com.bytedance.sdk.openadsdk.TTFeedAd;
import com.bytedance.sdk.openadsdk.TTFullScreenVideoAd;
import com.bytedance.sdk.openadsdk.TTRewardVideoAd;
import com.bytedance.sdk.openadsdk.TTSplashAd;
import com.bytedance.sdk.openadsdk.activity.base.TTBaseVideoActivity;
import com.to.adsdk.fullscreen.PangleFullScreenVideoAd;
import com.to.adsdk.nativead.TtFeedAdWrap;
import com.to.adsdk.rewardvideo.TtRewardAd;
import com.to.adsdk.splash.PangleSplashAd;
import com.to.base.common.CryptUtils;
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

import org.json.JSONObject;

public class JrttCaptor implements AdRequester<PangleSplashAd, TtFeedAdWrap, TtRewardAd, PangleFullScreenVideoAd> {

    private static final String TAG = "JrttCaptorImpl";

    @Override
    public AdvertiserInfo requestAd(String adUnitId, AdTraceInfo adTraceInfo) {
        final Activity activity = ActivityStackManager.getInstance().getCurrentActivity();
        if (!(activity instanceof TTBaseVideoActivity)) {
            return null;
        }
        return buildCaptureResult("14", activity);
    }

    @Override
    public AdvertiserInfo requestSplash(String adUnitId, AdTraceInfo adTraceInfo, PangleSplashAd splashAd) {
        TTSplashAd ad = splashAd.getAd();
        if (ad == null) {
            return null;
        }
        return buildCaptureResult("10", ad);
    }

    @Override
    public AdvertiserInfo requestBanner(String adUnitId, AdTraceInfo adTraceInfo) {
        final Activity activity = ActivityStackManager.getInstance().getCurrentActivity();
        if (!(activity instanceof TTBaseVideoActivity)) {
            return null;
        }
        return buildCaptureResult("13", activity);
    }

    @Override
    public AdvertiserInfo requestNative(String adUnitId, AdTraceInfo adTraceInfo, TtFeedAdWrap adWrap) {
        TTFeedAd ad = adWrap.getFeedAd();
        if (ad == null) {
            return null;
        }
        return buildCaptureResult("11", ad);
    }

    @Override
    public AdvertiserInfo requestReward(String adUnitId, AdTraceInfo adTraceInfo, TtRewardAd rewardWrap) {
        TTRewardVideoAd ad = rewardWrap.getTtAd();
        if (ad == null) {
            return null;
        }
        return buildCaptureResult("14", ad);
    }

    @Override
    public AdvertiserInfo requestInterstitial(String adUnitId, AdTraceInfo adTraceInfo, PangleFullScreenVideoAd interstitialAdWrap) {
        TTFullScreenVideoAd ad = interstitialAdWrap.getAd();
        if (ad == null) {
            return null;
        }
        return buildCaptureResult("13", ad);
    }

    private AdvertiserInfo buildCaptureResult(String type, Object object) {
        AdPlatformConfig adPlatformConfig = RemoteConfig.getAdvertiserInfoConfig();
        if (adPlatformConfig == null || adPlatformConfig.jrtt == null) {
            return null;
        }
        String realSdkVersion = TTAdSdk.getAdManager().getSDKVersion();
        AdPlatformConfig.ReflectSdkInfo classInfo = adPlatformConfig.jrtt.findSdkInfo(realSdkVersion, type);
        if (classInfo == null) {
            return null;
        }
        if (classInfo.reflectList == null || classInfo.reflectList.isEmpty()) {
            return null;
        }
        Object data = reflectChain(object, classInfo.reflectList);
        if (data instanceof JSONObject) {
            JSONObject jsonObject = (JSONObject) data;
            AdvertiserInfo result = new AdvertiserInfo();
            result.source = jsonObject.optString(CryptUtils.decrypt(""));
            result.title = jsonObject.optString(CryptUtils.decrypt(""));
            result.description = jsonObject.optString(CryptUtils.decrypt(""));
            JSONObject extendedJson = jsonObject.optJSONObject(CryptUtils.decrypt(""));
            if (extendedJson == null) {
                extendedJson = jsonObject.optJSONObject(CryptUtils.decrypt(""));
            }
            if (extendedJson != null) {
                if (TextUtils.isEmpty(result.source)) {
                    result.source = extendedJson.optString(CryptUtils.decrypt(""));
                }
                result.appName = extendedJson.optString(CryptUtils.decrypt(""));
                result.packageName = extendedJson.optString(CryptUtils.decrypt(""));
            }
            return result;
        }
        return null;
    }

    // Follows the configured chain of fields / no-arg methods starting from the given object.
    private static Object reflectChain(Object object, List<AdPlatformConfig.ReflectMethodInfo> reflectList) {
        try {
            for (AdPlatformConfig.ReflectMethodInfo methodInfo : reflectList) {
                Class<?> clz = Class.forName(methodInfo.className);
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

}
