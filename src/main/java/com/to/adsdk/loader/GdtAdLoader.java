/*
 * Loads ads from one network by initialising its SDK with the waterfall's current code as app id,
 * then handing each format to its own loader class. Feed, full-screen, splash and reward share one
 * shape: a null waterfall ends the call, a failed init calls waterfall.tryNext() and re-enters
 * that format's AdManager method, and an exhausted waterfall sends the listener an AdErrorInfo
 * built with buildResult. Feed ads choose the template or self-rendered loader from the entry's
 * extra JSON, and full-screen video also needs an Activity. Banner and draw video are never loaded
 * here; they only fail over or report ERROR_CODE_NOT_IMPLEMENTED.
 */
package com.to.adsdk.loader;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;
import android.view.ViewGroup;

import androidx.annotation.NonNull;

import app.ad.sdk.ActivityStackManager;
import ad.common.data.AdErrorInfo;
import ad.common.data.AdTraceInfo;
import com.qq.e.ads.cfg.GDTAD;
import com.qq.e.comm.managers.GDTADManager;
import com.qq.e.comm.util.AdError;
import com.to.adsdk.AdManager;
import com.to.adsdk.AdWaterfall;
import com.to.adsdk.splash.GdtSplashAd;
import com.to.adsdk.callback.AdStatusListener;
import com.to.adsdk.ad.loader.AdLoadListener;
import com.to.adsdk.loader.gdt.GdtInterstitialAdLoader;
import com.to.adsdk.loader.gdt.GdtNativeExpressAdLoader;
import com.to.adsdk.loader.gdt.GdtNativeUnifiedAdLoader;
import com.to.adsdk.loader.gdt.GdtRewardVideoAdLoader;
import com.to.base.common.LogUtil;
import com.to.tosdk.SdkConfig;

import org.json.JSONException;
import org.json.JSONObject;

public class GdtAdLoader extends BaseAdLoader {
    private static final String TAG = "GDTAdLoader";

    /**
     * Returns the single instance held by Holder. The JVM initialises Holder once, on the first
     * call, so all callers share one loader without locking.
     */
    public static GdtAdLoader getInstance() {
        return Holder.INSTANCE;
    }

    private GdtAdLoader() {
        LogUtil.i("ToSdk", TAG, "GDTAdLoader", GDTAD.class.getCanonicalName());
    }

    @Override
    public void loadFeedAd(Context context, AdWaterfall waterfall, AdLoadListener listener) {
        // A null waterfall returns without notifying the listener: there is no entry to fail over
        // to, and buildResult needs a waterfall.
        if (null == waterfall) return;
        // getCurrentCode() is passed as the app id. If init fails, the request moves to the next
        // waterfall entry, or the listener gets an error once the waterfall is exhausted.
        if (!initSdk(waterfall.getCurrentCode())) {
            LogUtil.i("ToSdk", TAG, "GDTSDK未初始化!!!");
            // tryNext() moves the waterfall to its next entry when one exists. The same listener
            // is passed on, so the caller's listener follows the request through the chain.
            if (waterfall.tryNext()) {
                AdManager.getInstance().loadAd(context, waterfall, listener);
            } else if (listener != null) {
                listener.onAdError(new AdErrorInfo(1, String.valueOf(ERROR_CODE_NOT_INITED), "GDTSDK未初始化!!!"), buildResult(waterfall));
            }
            return;
        }
        // The entry's extra is read as JSON, and only an isExpressAd value of 1 selects the
        // template loader. For example, {"isExpressAd":1} gives express; {} gives 0 from optInt;
        // malformed text is printed by printStackTrace. The last two both fall back to the
        // self-rendered loader.
        boolean isExpressAd = false;
        String config = waterfall.getCurrentExtra();
        if (!TextUtils.isEmpty(config)) {
            try {
                JSONObject obj = new JSONObject(config);
                int type = obj.optInt("isExpressAd");
                if (type == 1) {
                    isExpressAd = true;
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
        if (isExpressAd) {
            //模板渲染
            new GdtNativeExpressAdLoader(context, waterfall, listener).load();
        } else {
            //自渲染
            new GdtNativeUnifiedAdLoader(context, waterfall, listener).load();
        }
    }

    @Override
    public void loadFullScreenVideoAd(@NonNull Context context, @NonNull AdWaterfall waterfall, AdLoadListener listener) {
        if (null == waterfall) return;
        if (!initSdk(waterfall.getCurrentCode())) {
            LogUtil.i("ToSdk", TAG, "GDTSDK未初始化!!!");
            if (waterfall.tryNext()) {
                AdManager.getInstance().fetchAd(context, waterfall, listener);
            } else if (listener != null) {
                listener.onAdError(new AdErrorInfo(1, String.valueOf(ERROR_CODE_NOT_INITED), "GDTSDK未初始化!!!"), buildResult(waterfall));
            }
            return;
        }
        String token = waterfall.getToken();
        String adCodeId = waterfall.getPreferredId();
        String source = waterfall.getSourceName();
        String appId = waterfall.getPlacementId();
        LogUtil.d("ToSdk", TAG, "开始加载 插屏广告", waterfall);
        // A non-Activity context, such as an Application, does not end the chain. The next entry
        // is tried first, and ERROR_CODE_NOT_ACTIVITY is reported only when none remain.
        if (!(context instanceof Activity)) {
            LogUtil.e("ToSdk", TAG, MSG_NOT_ACTIVITY, waterfall);
            if (waterfall.tryNext()) {
                AdManager.getInstance().fetchAd(context, waterfall, listener);
            } else {
                if (listener != null) {
                    listener.onAdError(new AdErrorInfo(1, String.valueOf(ERROR_CODE_NOT_ACTIVITY), MSG_NOT_ACTIVITY), buildResult(waterfall));
                }
            }
            return;
        }
        new GdtInterstitialAdLoader(context, waterfall, listener).load();
    }

    /**
     * Lazy-holder idiom: INSTANCE is created when getInstance first touches Holder, not when
     * GdtAdLoader itself is loaded.
     */
    static final class Holder {
        static final GdtAdLoader INSTANCE = new GdtAdLoader();
    }

    //广点通
    private boolean initSdk(String appId) {
        LogUtil.i("ToSdk", TAG, "initSDK", "appId = ", appId);
        // Init runs on every load call with the current entry's code, and nothing is cached here.
        // The boolean from GDTADManager.initWith alone decides whether the load goes on or fails
        // over.
        return GDTADManager.getInstance().initWith(ActivityStackManager.getApplication(), appId);
    }

    /**
     * Builds and uploads an event with the given code and ad type. The waterfall may be null, in
     * which case buildRequest leaves its fields out.
     */
    public void reportEvent(String eventCode, String adType, AdWaterfall waterfall) {
        SdkConfig adEvent =
                buildRequest(eventCode, adType, waterfall).build();
        report(adEvent);
    }

    /**
     * Error events carry the network's AdError code as a string in the name field. A null
     * errorInfo still sends the event, only without a code.
     */
    public void reportError(String adType, AdWaterfall waterfall, AdError errorInfo) {
        SdkConfig.Builder builder = buildRequest("9000000040", adType, waterfall);
        if (null != errorInfo) {
            builder.name(String.valueOf(errorInfo.getErrorCode()));
        }
        report(builder.build());
    }

    /**
     * Latency events carry the caller's delay in the builder's delayMillis field, alongside the
     * usual waterfall fields.
     */
    public void reportTime(String adType, AdWaterfall waterfall, long delay) {
        SdkConfig.Builder builder = buildRequest("9000000039", adType, waterfall)
                .delayMillis(delay);
        report(builder.build());
    }

    public SdkConfig.Builder buildRequest(String eventCode, String code, AdWaterfall waterfall) {
        // The waterfall's fields are stored under different builder names: token goes to cookie,
        // preferred id to token, source name to region, placement id to appId, app id to remark
        // and request id to deviceId. The version value "8" matches the ad source in buildResult.
        SdkConfig.Builder builder = new SdkConfig.Builder()
                .sign(eventCode)
                .key(code)
                .version("8");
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

    /**
     * Mirrors buildRequest's field mapping into an AdTraceInfo for listener error callbacks.
     * Unlike buildRequest it has no null branch, so the waterfall must be non-null.
     */
    public AdTraceInfo buildResult(@NonNull AdWaterfall waterfall) {
        return new AdTraceInfo.AdTraceInfoBuilder()
                .withAdSource("8")
                .withAdTraceId(waterfall.getToken())
                .withAdSourceAdId(waterfall.getPreferredId())
                .withAdScene(waterfall.getPlacementId())
                .withExtraInfo(waterfall.getSourceName())
                .withAdPosId(waterfall.getAppId())
                .withAdEntrance(waterfall.getRequestId())
                .build();
    }

    @Override
    public void loadBannerAd(final Context context, final AdWaterfall waterfall, final AdLoadListener listener) {
        String token = waterfall.getToken();
        String adCodeId = waterfall.getPreferredId();
        String source = waterfall.getSourceName();
        String appId = waterfall.getPlacementId();
        LogUtil.i("ToSdk", TAG, "loadBannerAd", "no implementation");
        // Banner ads are not loaded for this network. The next entry is tried through
        // AdManager.requestAd, or ERROR_CODE_NOT_IMPLEMENTED is sent once the chain is exhausted.
        if (waterfall.tryNext()) {
            AdManager.getInstance().requestAd(context, waterfall, listener);
        } else {
            if (listener != null) {
                listener.onAdError(new AdErrorInfo(1, String.valueOf(ERROR_CODE_NOT_IMPLEMENTED), MSG_NOT_IMPLEMENTED), buildResult(waterfall));
            }
        }
    }

    @Override
    public void loadSplashAd(final Activity activity, final AdWaterfall waterfall, ViewGroup container, AdStatusListener listener) {
        // As in the other load methods, a null waterfall ends silently and a failed init moves on.
        if (null == waterfall) return;
        if (!initSdk(waterfall.getCurrentCode())) {
            LogUtil.i("ToSdk", TAG, "GDTSDK未初始化!!!");
            if (waterfall.tryNext()) {
                AdManager.getInstance().showAd(activity, waterfall, container, listener);
            } else if (listener != null) {
                listener.onAdError(new AdErrorInfo(1, String.valueOf(ERROR_CODE_NOT_INITED), "GDTSDK未初始化!!!"), buildResult(waterfall));
            }
            return;
        }
        // After init succeeds, GdtSplashAd receives the activity, waterfall, container and
        // listener and performs the load.
        new GdtSplashAd(activity, waterfall, container, listener).load();
    }

    @Override
    public void loadRewardVideoAd(Context context, AdWaterfall waterfall, AdLoadListener listener) {
        if (null == waterfall) return;
        if (!initSdk(waterfall.getCurrentCode())) {
            LogUtil.i("ToSdk", TAG, "GDTSDK未初始化!!!");
            if (waterfall.tryNext()) {
                AdManager.getInstance().preloadAd(context, waterfall, listener);
            } else if (listener != null) {
                listener.onAdError(new AdErrorInfo(1, String.valueOf(ERROR_CODE_NOT_INITED), "GDTSDK未初始化!!!"), buildResult(waterfall));
            }
            return;
        }
        new GdtRewardVideoAdLoader(context, waterfall, listener).load();
    }

    @Override
    public void loadDrawVideoAd(Context context, AdWaterfall waterfall, com.to.adsdk.callback.AdLoader listener) {
        // Draw video is not loaded for this network. The final error goes through loadAd,
        // the error callback of the draw listener.
        String token = waterfall.getToken();
        String adCodeId = waterfall.getPreferredId();
        String source = waterfall.getSourceName();
        String appId = waterfall.getPlacementId();
        LogUtil.i("ToSdk", TAG, "loadDrawVideoAd", "no implementation", source, adCodeId);
        if (waterfall.tryNext()) {
            // Each format fails over through its own AdManager method. For draw video that is
            // requestLoad, which takes the draw-specific listener type.
            AdManager.getInstance().requestLoad(context, waterfall, listener);
        } else {
            if (listener != null) {
                listener.loadAd(new AdErrorInfo(1, String.valueOf(ERROR_CODE_NOT_IMPLEMENTED), MSG_NOT_IMPLEMENTED), buildResult(waterfall));
            }
        }
    }
}
