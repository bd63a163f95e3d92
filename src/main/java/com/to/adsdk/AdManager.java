/*
 * Routes ad requests to an ad-network loader chosen from the AdWaterfall's current ad type.
 * Banner, full-screen video, feed, reward video, draw video and splash requests all follow the
 * same steps. getAdLoader resolves a loader, stepping through the waterfall with tryNext until a
 * known type is found or the entries run out. If no loader is found, the caller's listener gets
 * one config-error callback whose trace info comes from buildAdInfo. showAd additionally rejects
 * users flagged as abnormal, limits onAdClose to a single delivery, and makes the container
 * visible before the splash load.
 */
package com.to.adsdk;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;

import com.to.adsdk.callback.AdStatusListener;
import com.to.adsdk.loader.AnythinkAdLoader;
import com.to.adsdk.loader.BaseAdLoader;
import com.to.adsdk.loader.GdtAdLoader;
import com.to.adsdk.loader.KsAdLoader;
import com.to.adsdk.loader.TAAdLoader;
import com.to.adsdk.loader.TTAdLoader;
import com.to.adsdk.ad.loader.AdLoadListener;
import com.to.adsdk.splash.BaseSplashAd;
import com.to.base.common.LogUtil;
import com.to.base.common.ThreadUtils;
import com.to.tosdk.SdkConfig;
import ad.common.data.AdErrorInfo;
import ad.common.data.AdTraceInfo;
import app.ads.abnormal.AbnormalUserChecker;

public class AdManager {
    public static final String TAG = "AdManager";

    /**
     * Holder-class idiom: the JVM creates INSTANCE on the first getInstance call, and class
     * initialization makes that creation thread-safe.
     */
    static final class AdManagerHolder {
        static final AdManager INSTANCE = new AdManager();
    }

    public static AdManager getInstance() {
        return AdManagerHolder.INSTANCE;
    }

    /**
     * Starts a banner load. Resolving the loader may advance the waterfall, so the load runs on
     * whichever entry resolved. On failure nothing is loaded, and the listener gets
     * ERROR_CODE_CONFIG as text plus MSG_CONFIG_ERROR.
     */
    public void requestAd(Context context, AdWaterfall adWaterfall, AdLoadListener adLoadListener) {
        com.to.adsdk.loader.AdLoader adLoader = getAdLoader(adWaterfall);
        if (adLoader == null) {
            if (adLoadListener != null) {
                adLoadListener.onAdError(new AdErrorInfo(1, String.valueOf(BaseAdLoader.ERROR_CODE_CONFIG), BaseAdLoader.MSG_CONFIG_ERROR), buildAdInfo(adWaterfall));
            }
            return;
        }
        adLoader.loadBannerAd(context, adWaterfall, adLoadListener);
    }

    /**
     * Same resolve-or-fail steps as requestAd, but starts a full-screen video load.
     */
    public void fetchAd(@NonNull Context context,
                        @NonNull AdWaterfall adWaterfall,
                        AdLoadListener loadListener) {
        com.to.adsdk.loader.AdLoader adLoader = getAdLoader(adWaterfall);
        if (adLoader == null) {
            if (loadListener != null) {
                loadListener.onAdError(new AdErrorInfo(1, String.valueOf(BaseAdLoader.ERROR_CODE_CONFIG), BaseAdLoader.MSG_CONFIG_ERROR), buildAdInfo(adWaterfall));
            }
            return;
        }

        adLoader.loadFullScreenVideoAd(context, adWaterfall, loadListener);
    }

    /**
     * Same resolve-or-fail steps, starting a feed ad load.
     */
    public void loadAd(@NonNull Context context,
                       @NonNull AdWaterfall adWaterfall,
                       AdLoadListener loadListener) {
        com.to.adsdk.loader.AdLoader adLoader = getAdLoader(adWaterfall);
        if (adLoader == null) {
            if (loadListener != null) {
                loadListener.onAdError(new AdErrorInfo(1, String.valueOf(BaseAdLoader.ERROR_CODE_CONFIG), BaseAdLoader.MSG_CONFIG_ERROR), buildAdInfo(adWaterfall));
            }
            return;
        }

        adLoader.loadFeedAd(context, adWaterfall, loadListener);
    }

    /**
     * Same resolve-or-fail steps, starting a reward video load.
     */
    public void preloadAd(Context context, AdWaterfall adWaterfall, AdLoadListener adLoadListener) {
        com.to.adsdk.loader.AdLoader adLoader = getAdLoader(adWaterfall);
        if (adLoader == null) {
            if (adLoadListener != null) {
                adLoadListener.onAdError(new AdErrorInfo(1, String.valueOf(BaseAdLoader.ERROR_CODE_CONFIG), BaseAdLoader.MSG_CONFIG_ERROR), buildAdInfo(adWaterfall));
            }
            return;
        }
        adLoader.loadRewardVideoAd(context, adWaterfall, adLoadListener);
    }

    /**
     * Draw video variant; its callback type reports the config error through loadAd rather than
     * onAdError.
     */
    public void requestLoad(Context context, AdWaterfall adWaterfall, com.to.adsdk.callback.AdLoader adLoadListener) {
        com.to.adsdk.loader.AdLoader adLoader = getAdLoader(adWaterfall);
        if (adLoader == null) {
            if (adLoadListener != null) {
                adLoadListener.loadAd(new AdErrorInfo(1, String.valueOf(BaseAdLoader.ERROR_CODE_CONFIG), BaseAdLoader.MSG_CONFIG_ERROR), buildAdInfo(adWaterfall));
            }
            return;
        }
        adLoader.loadDrawVideoAd(context, adWaterfall, adLoadListener);
    }

    /**
     * Field names do not line up: token becomes the trace id, placementId the scene, sourceName
     * the extra info, appId the position id, and requestId the entrance. A null waterfall yields
     * an info built with nothing set.
     */
    public static AdTraceInfo buildAdInfo(AdWaterfall adWaterfall) {
        AdTraceInfo.AdTraceInfoBuilder builder = new AdTraceInfo.AdTraceInfoBuilder();
        if (adWaterfall != null) {
            builder.withAdTraceId(adWaterfall.getToken())
                    .withAdScene(adWaterfall.getPlacementId())
                    .withExtraInfo(adWaterfall.getSourceName())
                    .withAdPosId(adWaterfall.getAppId())
                    .withAdEntrance(adWaterfall.getRequestId());
        }
        return builder.build();
    }

    /**
     * Another cross-named mapping: the event id is passed as sign, token as cookie, preferredId as
     * token, sourceName as region, placementId as appId, appId as remark, and requestId as
     * deviceId. Keep this mapping intact when editing either side.
     */
    public static void reportEvent(String eventId, AdWaterfall adWaterfall) {
        SdkConfig.Builder builder = new SdkConfig.Builder().sign(eventId);
        if (adWaterfall != null) {
            builder.cookie(adWaterfall.getToken())
                    .token(adWaterfall.getPreferredId())
                    .region(adWaterfall.getSourceName())
                    .appId(adWaterfall.getPlacementId())
                    .remark(adWaterfall.getAppId())
                    .deviceId(adWaterfall.getRequestId());
        }
        AdEventReporter.uploadAdEvent(builder.build());
    }

    public void showAd(Activity activity, AdWaterfall adWaterfall, ViewGroup viewGroup, AdStatusListener adStatusListener) {
        // Checked before any loader lookup, so a flagged user never advances the waterfall and
        // gets error code -9990 instead.
        if (AbnormalUserChecker.getInstance().isAbnormal()) {
            if (adStatusListener != null) {
                adStatusListener.onAdError(new AdErrorInfo(1, String.valueOf(-9990), "ad abnormal"), buildAdInfo(adWaterfall));
            }
            return;
        }
        com.to.adsdk.loader.AdLoader adLoader = getAdLoader(adWaterfall);
        if (adLoader == null) {
            if (adStatusListener != null) {
                adStatusListener.onAdError(new AdErrorInfo(1, String.valueOf(BaseAdLoader.ERROR_CODE_CONFIG), BaseAdLoader.MSG_CONFIG_ERROR), buildAdInfo(adWaterfall));
            }
            return;
        }

        // Forwards every callback, but passes onAdClose through only once per showAd call.
        AdStatusListener listener = new AdStatusListener() {
            // Belongs to this wrapper only; a fresh wrapper is created on every showAd call, so
            // the single-close rule applies per call and the flag is never reset.
            private boolean hasCall;

            @Override
            public void onAdRequest(AdTraceInfo adTraceInfo) {
                if (adStatusListener != null) {
                    adStatusListener.onAdRequest(adTraceInfo);
                }
            }

            @Override
            public void onAdClose(AdTraceInfo adTraceInfo) {
                // 只回调一次关闭
                if (hasCall) {
                    return;
                }
                // Set before forwarding, so an onAdClose triggered from inside the caller's own
                // close handler is dropped as well.
                hasCall = true;
                if (adStatusListener != null) {
                    adStatusListener.onAdClose(adTraceInfo);
                }
            }

            @Override
            public void onAdShow(AdTraceInfo adTraceInfo) {
                if (adStatusListener != null) {
                    adStatusListener.onAdShow(adTraceInfo);
                }
            }

            @Override
            public void onAdClick(AdTraceInfo adTraceInfo) {
                if (adStatusListener != null) {
                    adStatusListener.onAdClick(adTraceInfo);
                }
            }

            @Override
            public void onAdLoaded(BaseSplashAd baseSplashAd, AdTraceInfo adTraceInfo) {
                if (adStatusListener != null) {
                    adStatusListener.onAdLoaded(baseSplashAd, adTraceInfo);
                }
            }

            @Override
            public void onAdError(AdErrorInfo adErrorInfo, AdTraceInfo adTraceInfo) {
                if (adStatusListener != null) {
                    adStatusListener.onAdError(adErrorInfo, adTraceInfo);
                }
            }
        };

        // On the main thread the container becomes visible at once. Otherwise the change is posted
        // and may land after loadSplashAd has started. With no activity off the main thread,
        // visibility is left unchanged.
        if (viewGroup.getVisibility() != View.VISIBLE) {
            if (ThreadUtils.isMainThread()) {
                viewGroup.setVisibility(View.VISIBLE);
            } else {
                if (activity != null) {
                    activity.runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            viewGroup.setVisibility(View.VISIBLE);
                        }
                    });
                }
            }
        }
        // The loader gets the wrapper, not the caller's listener, so the close deduplication
        // applies.
        adLoader.loadSplashAd(activity, adWaterfall, viewGroup, listener);
    }

    /**
     * Maps types "1", "2", "3", "5" and "7" to loader singletons; any other value gives null. For
     * example, if the current type is "4", no loader is found; tryNext returns true and the method
     * recurses on the next entry, say "2", which yields TTAdLoader. Recursion depth grows with the
     * number of entries skipped. A null waterfall returns null without reporting anything.
     */
    private com.to.adsdk.loader.AdLoader getAdLoader(AdWaterfall adWaterfall) {
        com.to.adsdk.loader.AdLoader adLoader = null;
        if (adWaterfall != null) {
            try {
                switch (adWaterfall.getCurrentAdType()) {
                    case "1":
                        adLoader = AnythinkAdLoader.getInstance();
                        break;
                    case "2":
                        adLoader = TTAdLoader.getInstance();
                        break;
                    case "3":
                        adLoader = GdtAdLoader.getInstance();
                        break;
                    case "5":
                        adLoader = KsAdLoader.getInstance();
                        break;
                    case "7":
                        adLoader = TAAdLoader.getInstance();
                        break;
                    default:
                        break;
                }
            } catch (NoClassDefFoundError e) {
                LogUtil.logError("ToSdk", TAG, "getAdLoader", e, "adPlatformType:" + adWaterfall.getCurrentAdType());
            }
            if (adLoader == null) {
                // 当前平台不可用时尝试下一个配置
                if (adWaterfall.tryNext()) {
                    adLoader = getAdLoader(adWaterfall);
                } else {
                    // Reached only when tryNext reports no entries left, so this event fires once
                    // per failed search, not once per skipped entry.
                    reportEvent("9000000075", adWaterfall);
                    LogUtil.logError("ToSdk", TAG, "AdSceneId: " + adWaterfall.getSourceName(), adWaterfall.getPreferredId(), "没有找到有效配置，请检查对应渠道或配置");
                }
            }

        }
        return adLoader;
    }
}
