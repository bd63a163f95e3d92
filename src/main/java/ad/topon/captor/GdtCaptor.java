package ad.topon.captor;

import android.app.Activity;
import android.text.TextUtils;

import com.qq.e.ads.ADActivity;
import com.qq.e.ads.interstitial2.UnifiedInterstitialAD;
import com.qq.e.ads.nativ.NativeUnifiedADData;
import com.qq.e.ads.rewardvideo.RewardVideoAD;
import com.qq.e.ads.splash.SplashAD;
import com.qq.e.comm.managers.GDTADManager;
import com.qq.e.comm.managers.status.SDKStatus;
import com.to.adsdk.fullscreen.GdtInterstitialAd;
import com.to.adsdk.nativead.GdtNativeUnifiedAdWrap;
import com.to.adsdk.rewardvideo.QqRewardAd;
import com.to.adsdk.splash.GdtSplashAd;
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

public class GdtCaptor implements AdRequester<GdtSplashAd, GdtNativeUnifiedAdWrap, QqRewardAd, GdtInterstitialAd> {

    private static final String TAG = "GdtCaptorImpl";

    @Override
    public AdvertiserInfo requestAd(String adUnitId, AdTraceInfo adTraceInfo) {
        final Activity activity = ActivityStackManager.getInstance().getCurrentActivity();
        if (!(activity instanceof ADActivity)) {
            return null;
        }
        return buildCaptureResult("14", activity);
    }

    @Override
    public AdvertiserInfo requestSplash(String adUnitId, AdTraceInfo adTraceInfo, GdtSplashAd splashAd) {
        SplashAD ad = splashAd.getAd();
        if (ad == null) {
            return null;
        }
        return buildCaptureResult("10", ad);
    }

    @Override
    public AdvertiserInfo requestBanner(String adUnitId, AdTraceInfo adTraceInfo) {
        final Activity activity = ActivityStackManager.getInstance().getCurrentActivity();
        if (!(activity instanceof ADActivity)) {
            return null;
        }
        return buildCaptureResult("13", activity);
    }

    @Override
    public AdvertiserInfo requestNative(String adUnitId, AdTraceInfo adTraceInfo, GdtNativeUnifiedAdWrap adWrap) {
        NativeUnifiedADData adData = adWrap.getAdData();
        if (adData == null) {
            return null;
        }
        return buildCaptureResult("11", adData);
    }

    @Override
    public AdvertiserInfo requestReward(String adUnitId, AdTraceInfo adTraceInfo, QqRewardAd rewardWrap) {
        RewardVideoAD ad = rewardWrap.getQqAd();
        if (ad == null) {
            return null;
        }
        return buildCaptureResult("14", ad);
    }

    @Override
    public AdvertiserInfo requestInterstitial(String adUnitId, AdTraceInfo adTraceInfo, GdtInterstitialAd interstitialAdWrap) {
        UnifiedInterstitialAD ad = interstitialAdWrap.getGdtAd();
        if (ad == null) {
            return null;
        }
        return buildCaptureResult("13", ad);
    }

    private AdvertiserInfo buildCaptureResult(String type, Object object) {
        AdPlatformConfig adPlatformConfig = RemoteConfig.getAdvertiserInfoConfig();
        if (adPlatformConfig == null || adPlatformConfig.gdt == null) {
            return null;
        }
        String realSdkVersion = SDKStatus.getIntegrationSDKVersion();
        AdPlatformConfig.ReflectSdkInfo classInfo = adPlatformConfig.gdt.findSdkInfo(realSdkVersion, type);
        if (classInfo == null) {
            return null;
        }
        if (classInfo.reflectList == null || classInfo.reflectList.isEmpty()) {
            return null;
        }
        Object data = reflectChain(object, classInfo.reflectList);
        LogUtil.log("ToSdk", TAG, "classInfo.reflectList！");
        // a failed chain returns its exception, so the fallback chains are tried in turn
        if (data instanceof Exception && classInfo.reflectExList != null) {
            data = reflectChain(object, classInfo.reflectExList);
            LogUtil.log("ToSdk", TAG, "classInfo.reflectExList！");
        }
        if (data instanceof Exception && classInfo.reflectExxList != null) {
            data = reflectChain(object, classInfo.reflectExxList);
            LogUtil.log("ToSdk", TAG, "classInfo.reflectExxList！");
        }
        if (data instanceof JSONObject) {
            JSONObject jsonObject = (JSONObject) data;
            AdvertiserInfo result = new AdvertiserInfo();
            result.source = jsonObject.optString(CryptUtils.decrypt(""));
            result.title = jsonObject.optString(CryptUtils.decrypt(""));
            result.description = jsonObject.optString(CryptUtils.decrypt(""));
            JSONObject extendedJson = jsonObject.optJSONObject(CryptUtils.decrypt(""));
            if (extendedJson != null) {
                result.appName = extendedJson.optString(CryptUtils.decrypt(""));
                result.packageName = extendedJson.optString(CryptUtils.decrypt(""));
                if (TextUtils.isEmpty(result.packageName)) {
                    result.packageName = extendedJson.optString(CryptUtils.decrypt(""));
                }
            }
            return result;
        }
        return null;
    }

    // Follows the configured chain of fields / no-arg methods; returns the exception if a step fails.
    private static Object reflectChain(Object object, List<AdPlatformConfig.ReflectMethodInfo> reflectList) {
        try {
            for (AdPlatformConfig.ReflectMethodInfo methodInfo : reflectList) {
                Class<?> clz = loadClass(methodInfo.className);
                if (clz == null) {
                    return new ClassNotFoundException(methodInfo.className);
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
            return e;
        }
        return object;
    }

    // Falls back to the GDT plugin class loader when the class is not on the app class path.
    private static Class<?> loadClass(String classPath){
        Class<?> clazz = null;
        try {
            clazz = Class.forName(classPath);
        } catch (Exception e) {
            try {
                ClassLoader classLoader = GDTADManager.getInstance().getPM().getPOFactory().getClass().getClassLoader();
                clazz = Class.forName(classPath,true,classLoader);
            } catch (Exception e1) {
                LogUtil.log("ToSdk", TAG, e1.getMessage());
            }
        }
        return clazz;
    }
}
