/*
 * Digs the ad-network objects out of mediation-level ad wrappers so the per-network captors can
 * build an AdvertiserInfo from them. Each request method loads the remote config and picks the
 * reflection recipe for the running SDK version. It walks that recipe with resolveAdObject to
 * reach an adapter object, then branches on the adapter's class. It reads one private field named
 * by the matching platform entry and passes the wrapped result to JrttCaptor, GdtCaptor or
 * KsCaptor. Missing config, a failed lookup or any reflection exception ends in a null return;
 * nothing is thrown to the caller.
 */
package ad.topon.captor;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;

import com.anythink.core.api.ATSDK;
import com.anythink.network.baidu.BaiduATSplashAdapter;
import com.anythink.network.gdt.GDTATInterstitialAdapter;
import com.anythink.network.gdt.GDTATNativeAd;
import com.anythink.network.gdt.GDTATRewardedVideoAdapter;
import com.anythink.network.gdt.GDTATSplashAdapter;
import com.anythink.network.ks.KSATInterstitialAdapter;
import com.anythink.network.ks.KSATRewardedVideoAdapter;
import com.anythink.network.ks.KSATSplashAdapter;
import com.anythink.network.toutiao.TTATInterstitialAdapter;
import com.anythink.network.toutiao.TTATNativeAd;
import com.anythink.network.toutiao.TTATRewardedVideoAdapter;
import com.anythink.network.toutiao.TTATSplashAdapter;
import com.anythink.splashad.api.ATSplashAd;
import com.bytedance.sdk.openadsdk.TTFeedAd;
import com.bytedance.sdk.openadsdk.TTFullScreenVideoAd;
import com.bytedance.sdk.openadsdk.TTRewardVideoAd;
import com.bytedance.sdk.openadsdk.TTSplashAd;
import com.kwad.sdk.api.KsFullScreenVideoAd;
import com.kwad.sdk.api.KsRewardVideoAd;
import com.kwad.sdk.api.KsSplashScreenAd;
import com.qq.e.ads.interstitial2.UnifiedInterstitialAD;
import com.qq.e.ads.nativ.NativeUnifiedADData;
import com.qq.e.ads.rewardvideo.RewardVideoAD;
import com.qq.e.ads.splash.SplashAD;
import com.to.adsdk.fullscreen.AtInterstitialAd;
import com.to.adsdk.fullscreen.GdtInterstitialAd;
import com.to.adsdk.fullscreen.KsFullScreenVideoAdWrap;
import com.to.adsdk.fullscreen.PangleFullScreenVideoAd;
import com.to.adsdk.nativead.AtNativeAdWrap;
import com.to.adsdk.nativead.GdtNativeUnifiedAdWrap;
import com.to.adsdk.nativead.TtFeedAdWrap;
import com.to.adsdk.rewardvideo.AtRewardAd;
import com.to.adsdk.rewardvideo.KsRewardAd;
import com.to.adsdk.rewardvideo.QqRewardAd;
import com.to.adsdk.rewardvideo.TtRewardAd;
import com.to.adsdk.splash.AnyThinkSplashAd;
import com.to.adsdk.splash.GdtSplashAd;
import com.to.adsdk.splash.KsSplashAd;
import com.to.adsdk.splash.PangleSplashAd;
import com.to.base.common.LogUtil;
import com.to.base.network2.AdvertiserInfo;

import ad.common.data.AdTraceInfo;
import ad.common.data.activity.BaseSplashActivity;
import ad.banner.request.AdRequester;
import app.ad.sdk.ActivityStackManager;
import ad.config.AdPlatformConfig;
import ad.config.RemoteConfig;

import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.util.List;

/**
 * Stateless; every call re-reads the remote config and builds fresh captors, so results follow the
 * config and SDK version in force at call time.
 */
public class ToponAdCaptor implements
        AdRequester<AnyThinkSplashAd, AtNativeAdWrap, AtRewardAd, AtInterstitialAd> {

    /**
     * Keys passed to findByClassName to pick the config entry whose fieldName holds the network ad
     * inside the matching adapter class.
     */
    private static final String GDT_PLATFORM = "gdt";
    private static final String KS_PLATFORM = "ks";
    private static final String JRTT_PLATFORM = "jrtt";
    /**
     * Log tag for every message from this class; the log channel is always "ToSdk".
     */
    private static final String TAG = "ATCaptorImpl";

    /**
     * Splash needs the most preconditions: config, an "at" section, a recipe for this SDK version,
     * non-empty reflectList and reflectExList, a BaseSplashActivity on top of the stack, and a
     * loaded ATSplashAd. If any one fails, the method returns null before any reflection.
     */
    @Override
    public AdvertiserInfo requestSplash(String posId, AdTraceInfo traceInfo, AnyThinkSplashAd anyThinkSplashAd) {
        // May be null before remote config has arrived, which means no capture.
        AdPlatformConfig config = RemoteConfig.getAdvertiserInfoConfig();
        if (config == null) {
            return null;
        }
        AdPlatformConfig.AtInterface atConfig = config.at;
        if (atConfig == null) {
            return null;
        }
        // The recipe is keyed by the running SDK version string, so field and method names can
        // differ per release without code changes.
        String sdkVersion = ATSDK.getSDKVersionName();
        LogUtil.log("ToSdk", TAG, "Topon Sdk Version = " + sdkVersion);
        AdPlatformConfig.ReflectSdkInfo splashInfo = atConfig.getSplashInfo(sdkVersion);
        if (splashInfo == null) {
            return null;
        }

        List<AdPlatformConfig.ReflectMethodInfo> splashInfoList = splashInfo.reflectList;
        if (splashInfoList == null || splashInfoList.isEmpty()) {
            return null;
        }

        // Only checked for presence here; an empty or null list still aborts the request.
        List<AdPlatformConfig.ReflectMethodInfo> exList = splashInfo.reflectExList;
        if (exList == null || exList.isEmpty()) {
            return null;
        }

        // The current activity is passed as the Context to any method step in the recipe, and it
        // must be the splash activity.
        Activity activity = ActivityStackManager.getInstance().getCurrentActivity();
        if (!(activity instanceof BaseSplashActivity)) {
            return null;
        }

        ATSplashAd ad = anyThinkSplashAd.getAd();
        if (ad == null) {
            return null;
        }

        // Resolution stops early on a reflection error and returns the last object reached, so a
        // partial walk usually matches none of the branches below and gives null.
        Object result = resolveAdObject(ad, splashInfo.reflectList, activity);

        try {
            // The branch is chosen by the adapter's runtime type. For example, a TTATSplashAdapter
            // uses the JRTT_PLATFORM entry and produces a TTSplashAd for JrttCaptor.
            if (result instanceof TTATSplashAdapter) {
                // If no entry matches, reflectMethodInfo is null and the next line throws; the
                // catch logs it and the method returns null.
                AdPlatformConfig.ReflectMethodInfo reflectMethodInfo = splashInfo.findByClassName(
                        JRTT_PLATFORM);
                // getDeclaredField only searches the named class itself, so the configured field
                // must be declared on TTATSplashAdapter and not on a superclass.
                Field field = TTATSplashAdapter.class.getDeclaredField(
                        reflectMethodInfo.fieldName);
                field.setAccessible(true);
                // A type mismatch here throws ClassCastException, which the catch below handles
                // like any other lookup failure.
                TTSplashAd splashAd = (TTSplashAd) field.get(result);
                JrttCaptor adCaptor = new JrttCaptor();
                // The wrapper is built with a null first argument; only the network ad object is
                // supplied for capture.
                return adCaptor.requestSplash(posId, traceInfo, new PangleSplashAd(null, splashAd));
            } else if (result instanceof GDTATSplashAdapter) {
                AdPlatformConfig.ReflectMethodInfo reflectMethodInfo = splashInfo.findByClassName(
                        GDT_PLATFORM);
                Field field = GDTATSplashAdapter.class.getDeclaredField(reflectMethodInfo.fieldName);
                field.setAccessible(true);
                SplashAD splashAd = (SplashAD) field.get(result);
                GdtCaptor adCaptor = new GdtCaptor();
                return adCaptor.requestSplash(posId, traceInfo, new GdtSplashAd(null, splashAd));
            } else if (result instanceof KSATSplashAdapter) {
                AdPlatformConfig.ReflectMethodInfo reflectMethodInfo = splashInfo.findByClassName(
                        KS_PLATFORM);
                Field field = KSATSplashAdapter.class.getDeclaredField(reflectMethodInfo.fieldName);
                field.setAccessible(true);
                KsSplashScreenAd splashAd = (KsSplashScreenAd) field.get(result);
                KsCaptor adCaptor = new KsCaptor();
                return adCaptor.requestSplash(posId, traceInfo, new KsSplashAd(null, splashAd));
            } else if (result instanceof BaiduATSplashAdapter) {

            }
        } catch (Exception e) {
            // Only the exception message is logged, which may be null for some exceptions.
            LogUtil.log("ToSdk", TAG, e.getMessage());
        }

        return null;
    }

    /**
     * Banner capture is not handled for this mediation layer; the result is always null.
     */
    @Override
    public AdvertiserInfo requestBanner(String posId, AdTraceInfo traceInfo) {
        return null;
    }

    /**
     * Follows the same checks as splash but needs no activity. It handles only the TTATNativeAd
     * and GDTATNativeAd types; any other resolved type returns null.
     */
    @Override
    public AdvertiserInfo requestNative(String posId, AdTraceInfo traceInfo, AtNativeAdWrap atNativeAdWrap) {
        AdPlatformConfig config = RemoteConfig.getAdvertiserInfoConfig();
        if (config == null) {
            return null;
        }
        AdPlatformConfig.AtInterface atConfig = config.at;
        if (atConfig == null) {
            return null;
        }
        String sdkVersion = ATSDK.getSDKVersionName();
        LogUtil.log("ToSdk", TAG, "Topon Sdk Version = " + sdkVersion);
        AdPlatformConfig.ReflectSdkInfo nativeInfo = atConfig.getNativeInfo(sdkVersion);
        if (nativeInfo == null) {
            return null;
        }

        List<AdPlatformConfig.ReflectMethodInfo> nativeInfoList = nativeInfo.reflectList;
        if (nativeInfoList == null || nativeInfoList.isEmpty()) {
            return null;
        }

        List<AdPlatformConfig.ReflectMethodInfo> exList = nativeInfo.reflectExList;
        if (exList == null || exList.isEmpty()) {
            return null;
        }

        // A null Context is passed, so a method step in the native recipe receives null as its
        // Context argument.
        Object result = resolveAdObject(atNativeAdWrap.getNativeAd(), nativeInfo.reflectList, null);

        try {
            // The native branches test the resolved native-ad object itself rather than an
            // adapter, and read the network's feed or unified data object from it.
            if (result instanceof TTATNativeAd) {
                AdPlatformConfig.ReflectMethodInfo reflectMethodInfo = nativeInfo.findByClassName(
                        JRTT_PLATFORM);
                Field field = TTATNativeAd.class.getDeclaredField(
                        reflectMethodInfo.fieldName);
                field.setAccessible(true);
                TTFeedAd nativeAd = (TTFeedAd) field.get(result);
                JrttCaptor adCaptor = new JrttCaptor();
                return adCaptor.requestNative(posId, traceInfo, new TtFeedAdWrap(null, null, nativeAd));
            } else if (result instanceof GDTATNativeAd) {
                AdPlatformConfig.ReflectMethodInfo reflectMethodInfo = nativeInfo.findByClassName(
                        GDT_PLATFORM);
                Field field = GDTATNativeAd.class.getDeclaredField(reflectMethodInfo.fieldName);
                field.setAccessible(true);
                NativeUnifiedADData nativeData = (NativeUnifiedADData) field.get(result);
                GdtCaptor adCaptor = new GdtCaptor();
                return adCaptor.requestNative(posId, traceInfo, new GdtNativeUnifiedAdWrap(null, nativeData));
            }
        } catch (Exception e) {
            LogUtil.log("ToSdk", TAG, e.getMessage());
        }

        return null;
    }

    /**
     * Reward capture resolves from the wrapper's mediation ad and covers three adapter types, each
     * read through its platform entry.
     */
    @Override
    public AdvertiserInfo requestReward(String posId, AdTraceInfo traceInfo, AtRewardAd atRewardAd) {
        AdPlatformConfig config = RemoteConfig.getAdvertiserInfoConfig();
        if (config == null) {
            return null;
        }
        AdPlatformConfig.AtInterface atConfig = config.at;
        if (atConfig == null) {
            return null;
        }
        String sdkVersion = ATSDK.getSDKVersionName();
        LogUtil.log("ToSdk", TAG, "Topon Sdk Version = " + sdkVersion);
        AdPlatformConfig.ReflectSdkInfo rewardInfo = atConfig.getRewardInfo(sdkVersion);
        if (rewardInfo == null) {
            return null;
        }

        List<AdPlatformConfig.ReflectMethodInfo> rewardInfoList = rewardInfo.reflectList;
        if (rewardInfoList == null || rewardInfoList.isEmpty()) {
            return null;
        }

        List<AdPlatformConfig.ReflectMethodInfo> exList = rewardInfo.reflectExList;
        if (exList == null || exList.isEmpty()) {
            return null;
        }


        // The application context stands in for an activity here, so reward capture does not
        // depend on which screen is in front.
        Object adapter = resolveAdObject(atRewardAd.getAtAd(), rewardInfo.reflectList,
                ActivityStackManager.getApplication());
        // Logs the resolved object before the type checks, which shows which adapter type was
        // reached when no branch matches.
        LogUtil.log("ToSdk", TAG, "adapter = " + adapter);

        try {
            // For example, a GDTATRewardedVideoAdapter selects GDT_PLATFORM, reads a RewardVideoAD
            // and hands a QqRewardAd to GdtCaptor. The other two branches follow the same pattern.
            if (adapter instanceof TTATRewardedVideoAdapter) {
                AdPlatformConfig.ReflectMethodInfo reflectMethodInfo = rewardInfo.findByClassName(
                        JRTT_PLATFORM);
                Field field = TTATRewardedVideoAdapter.class.getDeclaredField(
                        reflectMethodInfo.fieldName);
                field.setAccessible(true);
                TTRewardVideoAd rewardVideoAd = (TTRewardVideoAd) field.get(adapter);
                JrttCaptor adCaptor = new JrttCaptor();
                return adCaptor.requestReward(posId, traceInfo,
                        new TtRewardAd(rewardVideoAd, null));
            } else if (adapter instanceof GDTATRewardedVideoAdapter) {
                AdPlatformConfig.ReflectMethodInfo reflectMethodInfo = rewardInfo.findByClassName(
                        GDT_PLATFORM);
                Field field = GDTATRewardedVideoAdapter.class.getDeclaredField(
                        reflectMethodInfo.fieldName);
                field.setAccessible(true);
                RewardVideoAD rewardVideoAd = (RewardVideoAD) field.get(adapter);
                GdtCaptor adCaptor = new GdtCaptor();
                return adCaptor.requestReward(posId, traceInfo,
                        new QqRewardAd(rewardVideoAd, null));
            } else if (adapter instanceof KSATRewardedVideoAdapter) {
                AdPlatformConfig.ReflectMethodInfo reflectMethodInfo = rewardInfo.findByClassName(
                        KS_PLATFORM);
                Field field = KSATRewardedVideoAdapter.class.getDeclaredField(
                        reflectMethodInfo.fieldName);
                field.setAccessible(true);
                KsRewardVideoAd rewardVideoAd = (KsRewardVideoAd) field.get(adapter);
                KsCaptor adCaptor = new KsCaptor();
                return adCaptor.requestReward(posId, traceInfo, new KsRewardAd(rewardVideoAd,
                        null));
            }
        } catch (Exception e) {
            LogUtil.log("ToSdk", TAG, e.getMessage());
        }

        return null;
    }

    /**
     * Interstitial capture mirrors reward capture. It maps adapters to full-screen video or
     * unified interstitial objects, and each result comes back through the matching captor's
     * requestInterstitial.
     */
    @Override
    public AdvertiserInfo requestInterstitial(String posId, AdTraceInfo traceInfo, AtInterstitialAd atInterstitialAd) {
        AdPlatformConfig config = RemoteConfig.getAdvertiserInfoConfig();
        if (config == null) {
            return null;
        }
        AdPlatformConfig.AtInterface atConfig = config.at;
        if (atConfig == null) {
            return null;
        }
        String sdkVersion = ATSDK.getSDKVersionName();
        // Unlike the other request methods, the version is not logged before its recipe is looked
        // up.
        AdPlatformConfig.ReflectSdkInfo atInfo = atConfig.getInterstitialInfo(sdkVersion);
        if (atInfo == null) {
            return null;
        }

        List<AdPlatformConfig.ReflectMethodInfo> interstitialInfoList = atInfo.reflectList;
        if (interstitialInfoList == null || interstitialInfoList.isEmpty()) {
            return null;
        }

        List<AdPlatformConfig.ReflectMethodInfo> exList = atInfo.reflectExList;
        if (exList == null || exList.isEmpty()) {
            return null;
        }

        // The application context is used for method steps, as in reward capture.
        Object adapter = resolveAdObject(atInterstitialAd.getAtInterstitial(), atInfo.reflectList,
                ActivityStackManager.getApplication());
        try {
            // Pangle and Ks interstitial adapters yield full-screen video ads, while the GDT
            // adapter yields a UnifiedInterstitialAD.
            if (adapter instanceof TTATInterstitialAdapter) {
                AdPlatformConfig.ReflectMethodInfo reflectMethodInfo = atInfo.findByClassName(
                        JRTT_PLATFORM);
                Field field = TTATInterstitialAdapter.class.getDeclaredField(
                        reflectMethodInfo.fieldName);
                field.setAccessible(true);
                TTFullScreenVideoAd fullScreenVideoAd = (TTFullScreenVideoAd) field.get(adapter);
                JrttCaptor adCaptor = new JrttCaptor();
                return adCaptor.requestInterstitial(posId, traceInfo,
                        new PangleFullScreenVideoAd(null, fullScreenVideoAd));
            } else if (adapter instanceof GDTATInterstitialAdapter) {
                AdPlatformConfig.ReflectMethodInfo reflectMethodInfo = atInfo.findByClassName(
                        GDT_PLATFORM);
                Field field = GDTATInterstitialAdapter.class.getDeclaredField(
                        reflectMethodInfo.fieldName);
                field.setAccessible(true);
                UnifiedInterstitialAD interstitialad = (UnifiedInterstitialAD) field.get(adapter);
                GdtCaptor adCaptor = new GdtCaptor();
                return adCaptor.requestInterstitial(posId, traceInfo,
                        new GdtInterstitialAd(null, interstitialad));
            } else if (adapter instanceof KSATInterstitialAdapter) {
                AdPlatformConfig.ReflectMethodInfo reflectMethodInfo = atInfo.findByClassName(
                        KS_PLATFORM);
                Field field = KSATInterstitialAdapter.class.getDeclaredField(
                        reflectMethodInfo.fieldName);
                field.setAccessible(true);
                KsFullScreenVideoAd fullScreenVideoAd = (KsFullScreenVideoAd) field.get(adapter);
                KsCaptor adCaptor = new KsCaptor();
                return adCaptor.requestInterstitial(posId, traceInfo,
                        new KsFullScreenVideoAdWrap(fullScreenVideoAd, null));
            }
        } catch (Exception e) {
            LogUtil.log("ToSdk", TAG, e.getMessage());
        }

        return null;
    }

    /**
     * Follows a chain of reflective steps from root, each step replacing the current object. For
     * example, a first entry with a blank className and fieldName "a" reads field a declared on
     * root's runtime class. A second entry with className C and methodName "b" then calls
     * C.b(context, true) on that value. The object reached at the end, or at the first failing
     * step, is returned.
     */
    private static Object resolveAdObject(
            Object root, List<AdPlatformConfig.ReflectMethodInfo> reflectList, Context context) {
        // Starting from root means an empty list returns root unchanged, though the callers have
        // already rejected empty lists.
        Object result = root;
        try {
            // The order of entries is significant, because each step operates on the previous
            // step's output.
            for (AdPlatformConfig.ReflectMethodInfo info : reflectList) {
                Class clazz;
                // When the current object is null, getClass throws here; the catch ends the walk
                // and returns null.
                if (TextUtils.isEmpty(info.className)) {
                    // 使用当前对象的类, 寻找当前对象的属性字段
                    clazz = result.getClass();
                } else {
                    // 使用指定的类路径, 寻找属性或者调用方法
                    clazz = Class.forName(info.className);
                }
                Field field;
                // A blank methodName means a field read; otherwise the step is a method call.
                if (TextUtils.isEmpty(info.methodName)) {
                    // 寻找字段属性
                    field = clazz.getDeclaredField(info.fieldName);
                    field.setAccessible(true);
                    result = field.get(result);
                } else {
                    // 调用方法
                    Method method = clazz.getDeclaredMethod(info.methodName, Context.class,
                            boolean.class);
                    // Only a method declared on clazz with the exact parameters (Context, boolean)
                    // is found; other overloads or inherited methods make getDeclaredMethod throw.
                    method.setAccessible(true);
                    // The boolean argument is always true, and a null context is passed through as
                    // is.
                    result = method.invoke(result, context, true);
                }
            }
        } catch (Exception e) {
            LogUtil.log("ToSdk", TAG, e.getMessage());
        }
        // After any exception this is the last object successfully reached, not necessarily null.
        return result;
    }

    /**
     * A generic request without a concrete ad object cannot be resolved, so it always returns
     * null.
     */
    @Override
    public AdvertiserInfo requestAd(String posId, AdTraceInfo adTraceInfo) {
        return null;
    }
}
