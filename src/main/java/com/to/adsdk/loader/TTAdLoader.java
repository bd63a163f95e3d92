/*
 * Loads ads from the Pangle SDK for one waterfall entry at a time. Each load method first makes
 * sure the SDK is initialised, using the entry's current code and weight as app id and name. If
 * that fails, or the format is not served, it advances the waterfall with tryNext and hands the
 * entry back to AdManager, or reports an error once no entries remain. Feed, full-screen and
 * reward loads go to per-format loader classes, while splash and draw video are requested here
 * directly. Around each direct request it reports a request event, the elapsed time on success and
 * the error code on failure, and it builds trace records with source fixed at "15".
 */
package com.to.adsdk.loader;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;
import android.view.ViewGroup;

import androidx.annotation.MainThread;
import androidx.annotation.NonNull;

import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.TTAdConfig;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTAdSdk;
import com.bytedance.sdk.openadsdk.TTNativeExpressAd;
import com.bytedance.sdk.openadsdk.TTSplashAd;

import com.to.adsdk.AdManager;
import com.to.adsdk.AdWaterfall;
import com.to.adsdk.draw.TtDrawAdWrap;
import com.to.adsdk.splash.PangleSplashAd;
import com.to.adsdk.callback.AdStatusListener;
import com.to.adsdk.ad.loader.AdLoadListener;
import com.to.adsdk.loader.pangle.PangleInterstitialExpressLoader;
import com.to.adsdk.loader.pangle.PangleInterstitialFullScreenLoader;
import com.to.adsdk.loader.pangle.PangleNativeExpressLoader;
import com.to.adsdk.loader.pangle.PangleNativeFeedLoader;
import com.to.adsdk.loader.pangle.PangleRewardVideoLoader;
import com.to.base.common.DensityUtil;
import com.to.base.common.LogUtil;
import com.to.tosdk.SdkConfig;

import app.ad.sdk.ActivityStackManager;
import ad.common.data.AdErrorInfo;
import ad.common.data.AdTraceInfo;
import ad.banner.request.AdRequestManager;

import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 穿山甲
 */
public class TTAdLoader extends BaseAdLoader {

    public static final String TAG = "TTAdLoader";


    static final class InstanceHolder {
        static final TTAdLoader instance = new TTAdLoader();
    }

    // initialization-on-demand holder idiom
    public static TTAdLoader getInstance() {
        return InstanceHolder.instance;
    }

    /**
     * Returns false only when app id or name is empty. Otherwise it calls TTAdSdk.init and returns
     * true without checking the outcome of initialisation.
     */
    private boolean initSdk(String appId, String appName) {
        if (TextUtils.isEmpty(appId) || TextUtils.isEmpty(appName)) {
            return false;
        }

        LogUtil.d("ToSdk", TAG, "initTTAdSdk start", appId, appName);
        TTAdSdk.init(ActivityStackManager.getApplication(),
                new TTAdConfig.Builder()
                        .appId(appId)
                        .useTextureView(true) //使用TextureView控件播放视频,默认为SurfaceView,当有SurfaceView冲突的场景，可以使用TextureView
                        .appName(appName)
                        .titleBarTheme(1) //落地页主题
                        .allowShowNotify(true) //是否允许sdk展示通知栏提示
                        .allowShowPageWhenScreenLock(true) //是否在锁屏场景支持展示广告落地页
                        .debug(LogUtil.isDebug()) //是否显示debug日志
                        .directDownloadNetworkType(new int[]{4, 5}) //允许直接下载的网络类型
                        .supportMultiProcess(false) //是否支持多进程
                        .build());

        LogUtil.d("ToSdk", TAG, "initTTAdSdk end");
        return true;
    }

    /**
     * Skips initialisation when the SDK already reports success and otherwise attempts it, so a
     * later call can retry if an earlier init did not take. Callers pass the waterfall entry's
     * current code and weight as app id and app name.
     */
    private boolean isSdkReady(String appId, String appName) {
        boolean success = TTAdSdk.isInitSuccess();
        if (!success) {
            success = initSdk(appId, appName);
        }
        return success;
    }

    /**
     * Private, so the only instance comes from the holder. Building it asks the SDK manager for
     * its version, which happens on the first getInstance call.
     */
    private TTAdLoader() {

        LogUtil.d("ToSdk", TAG, "TTAdLoader", TTAdSdk.getAdManager().getSDKVersion());

    }


    /**
     * 穿山甲 开屏广告
     */
    @Override
    public void loadSplashAd(@NonNull Activity activity, @NonNull final AdWaterfall waterfall, final ViewGroup container, final AdStatusListener statusListener) {

        // A null waterfall returns without calling statusListener. An SDK that cannot be
        // initialised moves on to the next entry, or reports an error when none is left.
        if (waterfall == null) return;
        // The fallback re-enters AdManager.showAd with the same waterfall, which tryNext has
        // already moved on, so the next network handles the splash.
        if (!isSdkReady(waterfall.getCurrentCode(), waterfall.getCurrentWeight())) {
            LogUtil.d("ToSdk", TAG, "穿山甲SDK未初始化!!!");
            if (waterfall.tryNext()) {
                AdManager.getInstance().showAd(activity, waterfall, container, statusListener);
            } else if (statusListener != null) {
                statusListener.onAdError(new AdErrorInfo(1, String.valueOf(ERROR_CODE_NOT_INITED), "穿山甲SDK未初始化!!!"), buildAdRequest(waterfall));
            }
            return;
        }
        final String codeId = waterfall.getPreferredId();

        final String cp = waterfall.getPlacementId();
        final String sessionToken = waterfall.getToken();

        // The ad native is created from the activity, and the requested image size comes from the
        // waterfall's width and height.
        final TTAdNative ttAdNative = TTAdSdk.getAdManager().createAdNative(activity);
        AdSlot adSlot = new AdSlot.Builder()
                .setCodeId(codeId) //广告位id
                .setSupportDeepLink(true)
                .setImageAcceptedSize(waterfall.getWidth(), waterfall.getHeight())
                .build();
        LogUtil.i("ToSdk", TAG, "开始加载 开屏广告", codeId);
        // onAdRequest fires before the network request is made, so it runs even if loading later
        // fails.
        if (statusListener != null) {
            statusListener.onAdRequest(buildAdRequest(waterfall));
        }
        // Start time for the elapsed report sent from onSplashAdLoad.
        final long currentTime = System.currentTimeMillis();
        // The final argument 5000 is the SDK's splash load timeout in milliseconds; when it runs
        // out, onTimeout is called instead of onError.
        ttAdNative.loadSplashAd(adSlot, new TTAdNative.SplashAdListener() {
            @MainThread
            @Override
            public void onError(int code, String message) {
                LogUtil.e("ToSdk", TAG, "loadSplashAd onAdError", code, message, codeId);
                reportErrorCode("10", waterfall, code);
                // After the network's code is reported under label "10", the splash moves to the
                // next entry. Only the last entry passes the error on, tagged 3 with the SDK's own
                // code and message.
                if (waterfall.tryNext()) {
                    AdManager.getInstance().showAd(activity, waterfall, container, statusListener);
                } else {
                    if (statusListener != null) {
                        statusListener.onAdError(new AdErrorInfo(3, String.valueOf(code), message), buildAdRequest(waterfall));
                    }
                }
            }

            //启动超时回调
            @MainThread
            @Override
            public void onTimeout() {
                // Unlike onError, a timeout does not advance the waterfall: the listener gets
                // error -9999 directly, and the same code is reported.
                LogUtil.e("ToSdk", TAG, "loadSplashAd onTimeout");
                if (statusListener != null) {
                    statusListener.onAdError(new AdErrorInfo(1, String.valueOf(-9999), "time out"), buildAdRequest(waterfall));
                }
                reportErrorCode("10", waterfall, -9999);
            }

            @MainThread
            @Override
            public void onSplashAdLoad(TTSplashAd ad) {
                LogUtil.i("ToSdk", TAG, "loadSplashAd onSplashAdLoad");

                // The loaded ad is wrapped and registered with AdRequestManager under its
                // placement id before onAdLoaded, and only when a listener exists. Without a
                // listener the ad is not handed on, but the elapsed time is still reported.
                if (statusListener != null) {
                    PangleSplashAd splashAd = new PangleSplashAd(waterfall, ad, statusListener);
                    AdRequestManager.getInstance().requestSplashAd(splashAd.getPlacementId(), buildAdRequest(waterfall), splashAd);
                    statusListener.onAdLoaded(splashAd, buildAdRequest(waterfall));
                }
                reportElapsed("10", waterfall, System.currentTimeMillis() - currentTime);
            }

        }, 5000);
        // The request event is sent as soon as the load call is issued, so it is reported whether
        // or not the ad later arrives.
        reportEvent("9000000038", "10", waterfall);
    }


    /**
     * Static, with the source fixed at "15", unlike the ad-info-driven variant used for other
     * networks. waterfall must not be null, since it is read without a check.
     */
    public static AdTraceInfo buildAdRequest(@NonNull AdWaterfall waterfall) {
        /* 15 穿山甲 8 广点通 28 快手 */
        return new AdTraceInfo.AdTraceInfoBuilder()
                .withAdSource("15")
                .withAdTraceId(waterfall.getToken())
                .withAdSourceAdId(waterfall.getPreferredId())
                .withAdScene(waterfall.getPlacementId())
                .withExtraInfo(waterfall.getSourceName())
                .withAdPosId(waterfall.getAppId())
                .withAdEntrance(waterfall.getRequestId())
                .build();
    }

    /**
     * 穿山甲 广告数据上报
     */
    public void reportEvent(String sign/*string	事件标识*/,
                            String label/*string	广告类型*/,
                            AdWaterfall waterfall) {

        report(createEventBuilder(sign, label, waterfall).build());
    }

    /**
     * Reports an error under sign "9000000040" with the numeric code stored as name; for example,
     * a timeout gives name "-9999".
     */
    public void reportErrorCode(String label/*string	广告类型*/,
                                AdWaterfall waterfall, int errorCode) {

        SdkConfig.Builder builder = createEventBuilder("9000000040", label, waterfall);
        builder.name(String.valueOf(errorCode));
        report(builder.build());
    }

    /**
     * 穿山甲 耗时上报
     */
    public void reportElapsed(String label/*string	广告类型*/,
                              AdWaterfall waterfall,
                              long elapsed/*long	耗时*/) {

        report(createEventBuilder("9000000039", label, waterfall)
                .delayMillis(elapsed) //耗时数据
                .build());
    }

    /**
     * Fills version with "15" and token with the preferred id. When waterfall is null its fields
     * are skipped, leaving only sign, key and version.
     */
    public SdkConfig.Builder createEventBuilder(String sign/*string	事件标识*/,
                                                 String label/*string	广告类型*/,
                                                 AdWaterfall waterfall) {

        /* 15 穿山甲 8 广点通 28 快手 */
        SdkConfig.Builder builder = new SdkConfig.Builder()
                .sign(sign)
                .key(label)
                .version("15");

        if (waterfall != null) {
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
     * 穿山甲 信息流广告
     */
    @Override
    public void loadFeedAd(Context context, AdWaterfall item, AdLoadListener adLoadListener) {
        if (item == null) return;
        if (!isSdkReady(item.getCurrentCode(), item.getCurrentWeight())) {
            LogUtil.d("ToSdk", TAG, "穿山甲SDK未初始化!!!");
            if (item.tryNext()) {
                AdManager.getInstance().loadAd(context, item, adLoadListener);
            } else if (adLoadListener != null) {
                adLoadListener.onAdError(new AdErrorInfo(1, String.valueOf(ERROR_CODE_NOT_INITED), "穿山甲SDK未初始化!!!"), buildAdRequest(item));
            }
            return;
        }

        //是否模板 穿山甲
        boolean isTemplate = false;
        // The current entry's extra is JSON. {"isExpressAd":1} selects the template loader, while
        // 0, a missing key, empty extra or unparsable JSON all fall back to the self-rendered
        // feed, because optInt returns 0 and the catch leaves isTemplate false.
        String extra = item.getCurrentExtra();
        if (!TextUtils.isEmpty(extra)) {
            try {
                JSONObject jsonObject = new JSONObject(extra);
                int ind = jsonObject.optInt("isExpressAd"); //0/1
                isTemplate = ind == 1;
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
        if (isTemplate) { //模板

            new PangleNativeExpressLoader(context, item, adLoadListener).load();
        } else { //自渲染

            new PangleNativeFeedLoader(context, item, adLoadListener).load();
        }
    }

    @Override
    public void loadFullScreenVideoAd(Context context, AdWaterfall item, AdLoadListener adLoadListener) {
        if (item == null) return;
        if (!isSdkReady(item.getCurrentCode(), item.getCurrentWeight())) {
            LogUtil.d("ToSdk", TAG, "穿山甲SDK未初始化!!!");
            // The not-ready fallback re-enters through AdManager.fetchAd here; each format returns
            // through its own AdManager entry point.
            if (item.tryNext()) {
                AdManager.getInstance().fetchAd(context, item, adLoadListener);
            } else if (adLoadListener != null) {
                adLoadListener.onAdError(new AdErrorInfo(1, String.valueOf(ERROR_CODE_NOT_INITED), "穿山甲SDK未初始化!!!"), buildAdRequest(item));
            }
            return;
        }

        // Uses the same parsing pattern keyed on isFullScreenVideo, but with the branches
        // reversed: {"isFullScreenVideo":1} picks the full-screen loader, and everything else,
        // including no extra, picks the express interstitial loader.
        boolean isTemplate = false;
        String extra = item.getCurrentExtra();
        JSONObject jsonObject = null;
        if (!TextUtils.isEmpty(extra)) {
            try {
                jsonObject = new JSONObject(extra);
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
        if (jsonObject != null) {
            int ind = jsonObject.optInt("isFullScreenVideo"); //0/1
            isTemplate = ind == 1;
        }

        if (!isTemplate) {

            new PangleInterstitialExpressLoader(context, item, adLoadListener).load();
        } else {

            new PangleInterstitialFullScreenLoader(context, item, adLoadListener).load();
        }
    }

    @Override
    public void loadBannerAd(Context context, AdWaterfall item, final AdLoadListener adLoadListener) {
        // This network does not serve banners, so the method always advances the waterfall through
        // AdManager.requestAd, or reports not-implemented when no entry is left. item is read
        // without a null check.
        String sessionToken = item.getToken();
        String preferredId = item.getPreferredId();
        String sourceName = item.getSourceName();
        String placementId = item.getPlacementId();

        LogUtil.d("ToSdk", TAG, "loadBannerAd", "no implementation", sourceName, preferredId);
        if (item.tryNext()) {
            AdManager.getInstance().requestAd(context, item, adLoadListener);
        } else if (adLoadListener != null) {
            adLoadListener.onAdError(new AdErrorInfo(1, String.valueOf(ERROR_CODE_NOT_IMPLEMENTED), MSG_NOT_IMPLEMENTED), buildAdRequest(item));
        }
    }

    @Override
    public void loadRewardVideoAd(Context context, AdWaterfall item, AdLoadListener adLoadListener) {
        if (item == null) return;
        // Reward video has no format choice: once the SDK is ready the entry goes to
        // PangleRewardVideoLoader, and the not-ready fallback re-enters through preloadAd.
        if (!isSdkReady(item.getCurrentCode(), item.getCurrentWeight())) {
            LogUtil.d("ToSdk", TAG, "穿山甲SDK未初始化!!!");
            if (item.tryNext()) {
                AdManager.getInstance().preloadAd(context, item, adLoadListener);
            } else if (adLoadListener != null) {
                adLoadListener.onAdError(new AdErrorInfo(1, String.valueOf(ERROR_CODE_NOT_INITED), "穿山甲SDK未初始化!!!"), buildAdRequest(item));
            }
            return;
        }
        new PangleRewardVideoLoader(context, item, adLoadListener).load();
    }

    @Override
    public void loadDrawVideoAd(Context context, AdWaterfall item, com.to.adsdk.callback.AdLoader adLoadListener) {
        if (item == null) return;
        if (!isSdkReady(item.getCurrentCode(), item.getCurrentWeight())) {
            LogUtil.d("ToSdk", TAG, "穿山甲SDK未初始化!!!");
            if (item.tryNext()) {
                AdManager.getInstance().requestLoad(context, item, adLoadListener);
            } else if (adLoadListener != null) {
                adLoadListener.loadAd(new AdErrorInfo(1, String.valueOf(ERROR_CODE_NOT_INITED), "穿山甲SDK未初始化!!!"), buildAdRequest(item));
            }
            return;
        }


        final String codeId = item.getPreferredId();

        final String cp = item.getPlacementId();
        final String sessionToken = item.getToken();
        final AdWaterfall waterfall = item;

        // Express view size is the dp constants converted to pixels, with a 640x320 image size.
        // One ad is requested, since only the first result is used.
        AdSlot adSlot = new AdSlot.Builder()
                .setCodeId(codeId) //广告位id
                //模板 视频的宽高
                .setExpressViewAcceptedSize(DensityUtil.dp2px(DensityUtil.EXPRESS_WIDTH), DensityUtil.dp2px(DensityUtil.EXPRESS_HEIGHT))

                .setImageAcceptedSize(640, 320)
                .setAdCount(1)
                .build();

        final TTAdNative ttAdNative = TTAdSdk.getAdManager().createAdNative(context);
        final long currentTime = System.currentTimeMillis();
        ttAdNative.loadExpressDrawFeedAd(adSlot, new TTAdNative.NativeExpressAdListener() {

            @Override
            public void onError(int code, String message) {
                LogUtil.e("ToSdk", TAG, "loadDrawVideoAd onAdError", code, message, codeId);
                // Draw failures are reported under label "15" and retried on the next entry
                // through requestLoad. The final failure goes to loadAd, tagged 3 with the SDK's
                // code.
                reportErrorCode("15", waterfall, code);
                if (waterfall.tryNext()) {
                    AdManager.getInstance().requestLoad(context, waterfall, adLoadListener);
                } else {
                    if (adLoadListener != null) {
                        adLoadListener.loadAd(new AdErrorInfo(3, String.valueOf(code), message), buildAdRequest(item));
                    }
                }
            }

            @Override
            public void onNativeExpressAdLoad(List<TTNativeExpressAd> ads) {
                // A null or empty list yields ERROR_CODE_AD_EMPTY through loadAd, without trying
                // the next entry and without an elapsed report.
                TTNativeExpressAd ad = null;
                if (ads != null && !ads.isEmpty()) {
                    ad = ads.get(0);
                }
                if (ad == null) {
                    if (adLoadListener != null) {
                        adLoadListener.loadAd(new AdErrorInfo(1, String.valueOf(ERROR_CODE_AD_EMPTY), MSG_AD_EMPTY), buildAdRequest(item));
                    }
                    return;
                }

                // Elapsed time is reported before the first ad is wrapped with its waterfall and
                // passed to onLoadResult.
                reportElapsed("15", waterfall, System.currentTimeMillis() - currentTime);
                if (adLoadListener != null) {
                    adLoadListener.onLoadResult(new TtDrawAdWrap(ad, waterfall));
                }
            }
        });
        // As with splash, the request event is sent once the load call has been issued.
        reportEvent("9000000038", "15", waterfall);
    }
}
