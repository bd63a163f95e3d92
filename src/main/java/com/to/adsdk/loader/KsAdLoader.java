/*
 * Loads ads from a second network, initialising its SDK on first use and caching success in a
 * static flag. Full-screen, splash, draw and reward video call ensureSdkInit with the current code
 * as app id and, if it fails, fail over through tryNext and that format's AdManager method. They
 * then parse the preferred id into a long, where 0 is reported to the listener as a config error
 * without failing over. Draw video is requested straight from KsAdSDK's load manager with its own
 * timing and event reports, while full-screen, splash and reward go to their loader classes. Feed
 * and banner are never loaded here.
 */
package com.to.adsdk.loader;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import app.ad.sdk.ActivityStackManager;
import ad.common.data.AdErrorInfo;
import ad.common.data.AdTraceInfo;
import com.kwad.sdk.api.KsAdSDK;
import com.kwad.sdk.api.KsDrawAd;
import com.kwad.sdk.api.KsLoadManager;
import com.kwad.sdk.api.KsScene;
import com.to.adsdk.AdManager;
import com.to.adsdk.AdWaterfall;
import com.to.adsdk.draw.KsDrawAdWrap;
import com.to.adsdk.splash.KsSplashAd;
import com.to.adsdk.callback.AdStatusListener;
import com.to.adsdk.ad.loader.AdLoadListener;
import com.to.adsdk.loader.ks.KsInterstitialAdLoader;
import com.to.adsdk.loader.ks.KsRewardVideoAdLoader;
import com.to.base.common.LogUtil;
import com.to.tosdk.SdkConfig;

import java.lang.reflect.Field;
import java.util.List;
import java.util.concurrent.atomic.AtomicBoolean;

public class KsAdLoader extends BaseAdLoader {
    public static final String TAG = "KSAdLoader";
    /**
     * Process-wide flag that is set only after a successful init check. Once true, ensureSdkInit
     * returns at once without reflection, and being static it is shared by every caller of the
     * singleton.
     */
    private static AtomicBoolean sdkInited = new AtomicBoolean(false);

    private KsAdLoader() {
        LogUtil.i("ToSdk", TAG, "KSAdLoader", KsAdSDK.getSDKVersion());
    }

    /**
     * 检查初始化：通过反射读取私有字段 com.kwad.sdk.api.KsAdSDK#sInited，
     * 未初始化时调用初始化
     */
    private boolean ensureSdkInit(String appId) {
        // Fast path for every call after the first success.
        if (sdkInited.get()) return true;
        try {
            // KsAdSDK keeps its own init state in a private static AtomicBoolean, read here by
            // reflection, hence setAccessible(true) and get(null) with no instance. A missing
            // class or field, or a field of another type, throws and lands in the catch, which
            // returns false so the load fails over.
            Class clz = Class.forName("com.kwad.sdk.api.KsAdSDK");
            Field fSdkInit = clz.getDeclaredField("sInited");
            AtomicBoolean sInited;
            fSdkInit.setAccessible(true);
            sInited = (AtomicBoolean) fSdkInit.get(null);
            boolean result = sInited.get();
            // If the SDK reports that it is not initialised, init is attempted. initKsSdk returns
            // true as soon as KsAdSDK.init is called with a non-empty app id, so result becomes
            // true without rereading sInited.
            if (!result) {
                boolean initKsSdk = initKsSdk(ActivityStackManager.getApplication(), appId);
                if (initKsSdk) {
                    result = true;
                }
            }
            // Only success is cached, so a failed attempt, for example with an empty app id, is
            // tried again on the next load.
            if (result) {
                sdkInited.set(true);
            }
            return result;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return false;
    }

    /**
     * Same lazy-holder singleton as the other loader: Holder.INSTANCE is built on the first call.
     */
    public static KsAdLoader getInstance() {
        return Holder.INSTANCE;
    }

    @Override
    public void loadFeedAd(Context context, AdWaterfall waterfall, AdLoadListener listener) {
        String token = waterfall.getToken();
        String adCodeId = waterfall.getPreferredId();
        String source = waterfall.getSourceName();
        String appId = waterfall.getPlacementId();

        // Feed ads are not loaded for this network. The next entry is tried through
        // AdManager.loadAd, otherwise ERROR_CODE_NOT_IMPLEMENTED is sent. The waterfall is used
        // without a null check and must be non-null.
        LogUtil.i("ToSdk", TAG, "loadNativeAd", "no implementation", source, adCodeId);
        if (waterfall.tryNext()) {
            AdManager.getInstance().loadAd(context, waterfall, listener);
        } else {
            if (listener != null) {
                listener.onAdError(new AdErrorInfo(1, String.valueOf(ERROR_CODE_NOT_IMPLEMENTED), MSG_NOT_IMPLEMENTED), buildResult(waterfall));
            }
        }
    }

    @Override
    public void loadFullScreenVideoAd(Context context, AdWaterfall waterfall, final AdLoadListener listener) {
        // If init fails, the next entry is tried, or the listener gets an error when none is left.
        if (!ensureSdkInit(waterfall.getCurrentCode())) {
            LogUtil.i("ToSdk", TAG, "KSSDK未初始化!!!");
            if (waterfall.tryNext()) {
                AdManager.getInstance().fetchAd(context, waterfall, listener);
            } else if (listener != null) {
                listener.onAdError(new AdErrorInfo(1, String.valueOf(ERROR_CODE_NOT_INITED), "KSSDK未初始化!!!"), buildResult(waterfall));
            }
            return;
        }
        String token = waterfall.getToken();
        String adCodeId = waterfall.getPreferredId();
        String source = waterfall.getSourceName();
        String appId = waterfall.getPlacementId();

        // A preferred id that is not a plain decimal long parses to 0. For example, "6000001"
        // passes, while "abc" or "" gives 0 and reports ERROR_CODE_CONFIG straight to the
        // listener. Unlike an init failure, tryNext is not called here.
        long adCodeLong = parseAdCodeId(adCodeId);

        if (adCodeLong == 0) {
            LogUtil.e("ToSdk", TAG, "adCodeId error", adCodeId);
            if (listener != null) {
                listener.onAdError(new AdErrorInfo(1, String.valueOf(ERROR_CODE_CONFIG), MSG_CONFIG_ERROR), buildResult(waterfall));
            }
            return;
        }
        // The id is only validated here; KsInterstitialAdLoader receives the waterfall, not the
        // parsed value.
        new KsInterstitialAdLoader(context, waterfall, listener).load();
    }

    @Override
    public void loadBannerAd(final Context context, final AdWaterfall waterfall, final AdLoadListener listener) {
        String token = waterfall.getToken();
        String adCodeId = waterfall.getPreferredId();
        String source = waterfall.getSourceName();
        String appId = waterfall.getPlacementId();
        // Banner ads are not loaded either. Failover goes through AdManager.requestAd, and
        // ERROR_CODE_NOT_IMPLEMENTED is sent once the chain is exhausted.
        LogUtil.i("ToSdk", TAG, "loadBannerAd", "no implementation", source, adCodeId);
        if (waterfall.tryNext()) {
            AdManager.getInstance().requestAd(context, waterfall, listener);
        } else {
            if (listener != null) {
                listener.onAdError(new AdErrorInfo(1, String.valueOf(ERROR_CODE_NOT_IMPLEMENTED), MSG_NOT_IMPLEMENTED), buildResult(waterfall));
            }
        }
    }

    private boolean initKsSdk(Context app, String appId) {
        LogUtil.i("ToSdk", TAG, "initKSSDK", appId);
        // A null or empty app id returns false without calling init. Otherwise KsAdSDK.init is
        // called with notifications shown, and true is returned without inspecting any init
        // result.
        if (!TextUtils.isEmpty(appId)) {
            KsAdSDK.init(app, new com.kwad.sdk.api.SdkConfig.Builder()
                    .appId(appId)
                    .showNotification(true)
                    .build());
            return true;
        }
        return false;
    }

    public void reportEvent(String eventCode, String adType, AdWaterfall waterfall) {
        // Same event upload as the other loader's reportEvent, but built with this class's
        // buildRequest.
        SdkConfig adEvent =
                buildRequest(eventCode, adType, waterfall).build();
        report(adEvent);
    }

    public SdkConfig.Builder buildRequest(String eventCode, String code, AdWaterfall waterfall) {
        // The field mapping is identical to the other loader's buildRequest. Only the version
        // value "28" differs, and it matches the ad source used in buildResult.
        SdkConfig.Builder builder = new SdkConfig.Builder()
                .sign(eventCode)
                .key(code)
                .version("28");
        if (null != waterfall) {
            builder.cookie(waterfall.getToken())
                    .token(waterfall.getPreferredId())
                    .region(waterfall.getSourceName())
                    .appId(waterfall.getPlacementId())
                    .remark(waterfall.getAppId())
                    .deviceId(waterfall.getRequestId());
        }
        return builder;
    }

    public void reportError(String adType, AdWaterfall waterfall, int errorInfo) {
        // The SDK callbacks give a plain int code, so it is always written into name; there is no
        // null case as in the AdError variant.
        SdkConfig.Builder builder = buildRequest("9000000040", adType, waterfall);
        builder.name(String.valueOf(errorInfo));
        report(builder.build());
    }

    public void reportTime(String adType, AdWaterfall waterfall, long delay) {
        // delay is whatever the caller computed. loadDrawVideoAd passes the milliseconds between
        // issuing the request and onDrawAdLoad.
        SdkConfig.Builder builder = buildRequest("9000000039", adType, waterfall)
                .delayMillis(delay);
        report(builder.build());
    }

    public AdTraceInfo buildResult(@NonNull AdWaterfall waterfall) {
        // Same field mapping as buildRequest, written into an AdTraceInfo; it requires a non-null
        // waterfall.
        return new AdTraceInfo.AdTraceInfoBuilder()
                .withAdSource("28")
                .withAdTraceId(waterfall.getToken())
                .withAdSourceAdId(waterfall.getPreferredId())
                .withAdScene(waterfall.getPlacementId())
                .withExtraInfo(waterfall.getSourceName())
                .withAdPosId(waterfall.getAppId())
                .withAdEntrance(waterfall.getRequestId())
                .build();
    }

    /**
     * 转换广告代码id
     *
     * @return 0：判定非法参数
     */
    public long parseAdCodeId(String adCodeId) {
        long adCodeLong = 0;
        try {
            // Long.parseLong throws NumberFormatException for null, empty, whitespace-padded or
            // out-of-range text, so each of these becomes 0. A literal "0" also yields 0 and is
            // rejected the same way, while a negative id such as "-5" passes through.
            adCodeLong = Long.parseLong(adCodeId);
        } catch (NumberFormatException e) {
            e.printStackTrace();
        }
        return adCodeLong;
    }

    @Override
    public void loadSplashAd(Activity activity, AdWaterfall waterfall, ViewGroup container, AdStatusListener listener) {
        if (!ensureSdkInit(waterfall.getCurrentCode())) {
            LogUtil.i("ToSdk", TAG, "KSSDK未初始化!!!");
            if (waterfall.tryNext()) {
                AdManager.getInstance().showAd(activity, waterfall, container, listener);
            } else if (listener != null) {
                listener.onAdError(new AdErrorInfo(1, String.valueOf(ERROR_CODE_NOT_INITED), "KSSDK未初始化!!!"), buildResult(waterfall));
            }
            return;
        }
        String adCodeId = waterfall.getPreferredId();
        String adSource = waterfall.getPlacementId();
        String token = waterfall.getToken();
        long adCodeLong = parseAdCodeId(adCodeId);
        if (adCodeLong == 0) {
            LogUtil.e("ToSdk", TAG, "adCodeId error", adCodeId);
            if (listener != null) {
                listener.onAdError(new AdErrorInfo(1, String.valueOf(ERROR_CODE_CONFIG), MSG_CONFIG_ERROR), buildResult(waterfall));
            }
            return;
        }

        // Unlike the interstitial and reward loaders, KsSplashAd receives the parsed adCodeLong,
        // and load is told which container to fill.
        new KsSplashAd(activity, waterfall, adCodeLong, listener).load(container);
    }

    @Override
    public void loadDrawVideoAd(Context context, AdWaterfall waterfall, com.to.adsdk.callback.AdLoader listener) {
        // Draw video is requested here directly, not through a separate loader class, after the
        // same init and id checks as the other formats.
        if (!ensureSdkInit(waterfall.getCurrentCode())) {
            LogUtil.i("ToSdk", TAG, "KSSDK未初始化!!!");
            if (waterfall.tryNext()) {
                AdManager.getInstance().requestLoad(context, waterfall, listener);
            } else if (listener != null) {
                listener.loadAd(new AdErrorInfo(1, String.valueOf(ERROR_CODE_NOT_INITED), "KSSDK未初始化!!!"), buildResult(waterfall));
            }
            return;
        }
        String adCodeId = waterfall.getPreferredId();
        String appId = waterfall.getPlacementId();
        String token = waterfall.getToken();
        long adCodeLong = parseAdCodeId(adCodeId);
        if (adCodeLong == 0) {
            LogUtil.e("ToSdk", TAG, "adCodeId error", adCodeId);
            if (listener != null) {
                listener.loadAd(new AdErrorInfo(1, String.valueOf(ERROR_CODE_CONFIG), MSG_CONFIG_ERROR), buildResult(waterfall));
            }
            return;
        }
        LogUtil.d("ToSdk", TAG, "开始加载 Draw视频广告", adCodeId);

        // adNum(1) asks for a single ad, which matches onDrawAdLoad using only the first list
        // element.
        KsScene scene = (new KsScene.Builder(adCodeLong)).adNum(1).build();
        // Taken before the request, so the reported delay covers the time until onDrawAdLoad. For
        // example, a start at 1000 and a load at 1450 reports 450.
        long startTime = System.currentTimeMillis();
        KsAdSDK.getLoadManager().loadDrawAd(scene, new KsLoadManager.DrawAdListener() {

            @Override
            public void onError(int code, String msg) {
                LogUtil.d("ToSdk", TAG, "loadDrawAd", "onError", code, msg, adCodeId);
                // A network error is reported with its code, then the chain moves to the next
                // entry through requestLoad. Only when none is left does the listener get the
                // network's own code and message, wrapped with type 3 instead of 1.
                reportError("15", waterfall, code);
                if (waterfall.tryNext()) {
                    AdManager.getInstance().requestLoad(context, waterfall, listener);
                } else {
                    if (listener != null) {
                        listener.loadAd(new AdErrorInfo(3, String.valueOf(code), msg), buildResult(waterfall));
                    }
                }
            }

            @Override
            public void onDrawAdLoad(@Nullable List<KsDrawAd> list) {
                LogUtil.d("ToSdk", TAG, "onDrawAdLoad", adCodeId);
                // A null or empty list counts as no fill. ERROR_CODE_AD_EMPTY goes to the listener
                // without trying the next entry and without a latency report.
                KsDrawAd ksDrawAd = list != null && !list.isEmpty() ? list.get(0) : null;
                if (ksDrawAd == null) {
                    if (listener != null) {
                        listener.loadAd(new AdErrorInfo(1, String.valueOf(ERROR_CODE_AD_EMPTY), MSG_AD_EMPTY), buildResult(waterfall));
                    }
                    return;
                }
                // Latency is reported only for a usable ad, which is then wrapped in KsDrawAdWrap
                // together with its waterfall for the listener.
                long delay = System.currentTimeMillis() - startTime;
                reportTime("15", waterfall, delay);
                if (listener != null) {
                    listener.onLoadResult(new KsDrawAdWrap(ksDrawAd, waterfall));
                }
            }
        });
        // The request event is sent after loadDrawAd is called, once per attempt. Each failover
        // attempt that passes both checks therefore produces its own request event.
        reportEvent("9000000038", "15", waterfall);
    }

    @Override
    public void loadRewardVideoAd(Context context, AdWaterfall waterfall, AdLoadListener listener) {
        // Reward video fails over through AdManager.preloadAd on init failure, rejects a 0 id like
        // the other formats, and otherwise hands the load to KsRewardVideoAdLoader.
        if (!ensureSdkInit(waterfall.getCurrentCode())) {
            LogUtil.i("ToSdk", TAG, "KSSDK未初始化!!!");
            if (waterfall.tryNext()) {
                AdManager.getInstance().preloadAd(context, waterfall, listener);
            } else if (listener != null) {
                listener.onAdError(new AdErrorInfo(1, String.valueOf(ERROR_CODE_NOT_INITED), "KSSDK未初始化!!!"), buildResult(waterfall));
            }
            return;
        }
        String token = waterfall.getToken();
        String adCodeId = waterfall.getPreferredId();
        String source = waterfall.getSourceName();
        String appId = waterfall.getPlacementId();
        long adCodeLong = parseAdCodeId(adCodeId);
        if (adCodeLong == 0) {
            LogUtil.e("ToSdk", TAG, "adCodeId error", adCodeId);
            if (listener != null) {
                listener.onAdError(new AdErrorInfo(1, String.valueOf(ERROR_CODE_CONFIG), MSG_CONFIG_ERROR), buildResult(waterfall));
            }
            return;
        }

        KsRewardVideoAdLoader adLoader = new KsRewardVideoAdLoader(context, waterfall, listener);
        adLoader.load();
    }

    static final class Holder {
        static final KsAdLoader INSTANCE = new KsAdLoader();
    }
}
