/*
 * Turns AdRequest objects into AdWaterfall builds, hands them to the AdManager singleton, and
 * wraps each loaded ad for the caller's listener. A reward video load takes one of four routes,
 * checked in order. A user flagged by AbnormalUserChecker gets an immediate stub result. A remote
 * hook scene id makes it an interstitial load. A placement enabled in AdConfigHelper also makes it
 * an interstitial load. Otherwise it is a normal AdManager preload. Interstitial, native, banner
 * and draw video loads each build their own waterfall and adapt the AdLoadListener callbacks;
 * preload variants pass a null listener with the exhausted flag set. The only shared state is the
 * exit-ad switch: showExitAd launches the splash only after the request started by
 * initExitAdSwitch has succeeded with status 1, and the query methods read AdConfigHelper's
 * per-token source lists.
 */
package toad.sdk.impl;

import ad.common.data.AdErrorInfo;
import ad.common.data.AdRequest;
import ad.common.data.AdSourceInfo;
import ad.common.data.AdTraceInfo;
import toad.sdk.api.adapter.RewardVideoInterstitialAdapter;
import ad.banner.view.BannerAdController;
import ad.banner.view.BannerRouter;
import app.ad.common.controller.AdListener;
import app.ads.interstitial.InterstitialAdAdapter;
import app.ads.interstitial.ToInterstitialAd;
import app.ad.common.controller.NativeAdController;
import app.ads.callback.NativeAdListener;
import app.ads.rewardvideo.RewardVideoEventAdapter;
import app.ads.rewardvideo.RewardVideoAdWrapper;
import ad.common.data.activity.ExitSplashActivity;
import ad.common.data.activity.SplashFinishListener;
import app.ad.sdk.lifecycle.AdConfigHelper;
import ad.config.RemoteConfig;
import ad.config.HookConfig;
import app.ads.abnormal.AbnormalUserChecker;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.view.View;

import com.to.adsdk.AdManager;
import com.to.adsdk.AdWaterfall;
import com.to.adsdk.loader.AdResultFactory;
import com.to.adsdk.ad.loader.AdLoadListener;
import com.to.adsdk.ad.loader.AdLoader;
import com.to.adsdk.banner.BannerAdWrap;
import com.to.adsdk.draw.DrawAdWrap;
import com.to.adsdk.draw.DrawRenderCallback;
import com.to.adsdk.fullscreen.FullScreenAd;
import com.to.adsdk.fullscreen.NoopInterstitialAd;
import com.to.adsdk.nativead.NativeAdWrapBase;
import com.to.adsdk.rewardvideo.DirectRewardAd;
import com.to.adsdk.rewardvideo.RewardAdBase;
import com.to.base.common.SharedPrefs;
import com.to.base.common.MachineUtils;
import com.to.base.common.LogUtil;
import com.to.base.common.ThreadUtils;
import com.to.base.network2.SdkApiClient;
import com.to.base.network2.AdsInfo;
import com.to.base.network2.ResultCallback;

import java.util.ArrayList;
import java.util.LinkedList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Apart from exitAdEnabled, every method builds fresh waterfalls, listeners and wrappers per call,
 * so loads for different placements do not share objects here.
 */
public class AdManagerImpl {

    public static final String TAG = "ToAdManagerImpl";

    /*  退出广告开关 */
    private boolean exitAdEnabled = false;

    /*  退出广告开关:从服务端获取 */
    private void requestExitAdSwitch() {
        // The request is asynchronous, so the flag keeps its previous value until the callback
        // runs. Only status 1 enables exit ads: a body of {"status":1} gives true, while
        // {"status":0} or {} gives false, because optInt returns 0 for a missing field.
        SdkApiClient.getExitAdConfig(
                new ResultCallback<String>() {
                    @Override
                    public void onSuccess(int code, String data) {
                        try {
                            JSONObject json = new JSONObject(data);
                            int status = json.optInt("status");
                            exitAdEnabled = (status == 1);
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }

                    @Override
                    public void onFailure(int code, String data) {
                    }
                });
    }

    /**
     * Call this early, because showExitAd reads the flag this request sets and sees false until
     * the response has arrived.
     */
    public void initExitAdSwitch() {
        requestExitAdSwitch();
    }

    // ==================  预加载激励视频广告 ========================
    public void preloadRewardVideoAd(Context context, AdRequest adRequest) {
        LogUtil.log("ToSdk", TAG, "preloadRewardVideoAd");
        // A null request is dropped silently; there is no listener to tell.
        if (adRequest == null) {
            return;
        }
        // With onlyLoad true and a null listener, the ad is loaded, but every listener call on the
        // internal path is null-guarded, so nothing is wrapped or delivered.
        loadRewardVideoAdInternal(context, adRequest, true, null);
    }

    // ================== 预加载插屏广告 ========================
    public void preloadInterstitialAd(Context context, AdRequest adRequest) {
        LogUtil.log("ToSdk", TAG, "preloadRewardVideoAd");
        if (adRequest == null) {
            return;
        }
        // Same preload pattern as reward video: onlyLoad true and no listener, so the loaded ad is
        // only kept by the lower layer.
        loadInterstitialAdInternal(context, adRequest, true, null);
    }

    // ====================================================
    //                        加载激励视频广告
    // ====================================================

    public void loadRewardVideoAd(Context activity, AdRequest request, RewardVideoEventAdapter rewardVideoListener) {
        LogUtil.log("ToSdk", TAG, "loadRewardVideoAd");
        // There is no null check here; a null request returns silently inside
        // loadRewardVideoAdInternal and the listener gets no callback.
        loadRewardVideoAdInternal(activity, request, false, rewardVideoListener);
    }

    /**
     * @param onlyLoad    是否只加载广告，不展示
     */
    private void loadRewardVideoAdInternal(Context context, AdRequest request, boolean onlyLoad, RewardVideoEventAdapter rewardVideoListener) {
        // Returns before any route is chosen, so a null request produces no callback at all.
        if (request == null) {
            return;
        }
        String adName = request.getPlacementName();
        String placementKey = request.getPlacementKey();
        // The placement name becomes the waterfall source name and the placement key becomes its
        // id. The skip path reports results under the waterfall's own trace token.
        AdWaterfall adWaterfall = new AdWaterfall.Builder("14")
                .withSourceName(adName)
                .withExhausted(onlyLoad)
                .withPlacementId(placementKey)
                .withAppId(request.getExtra())
                .withRequestId(request.getScene())
                .build();
        // This check runs before hook and config routing, so a flagged user never triggers a load.
        // The listener receives a DirectRewardAd around the waterfall with resultSucc false.
        // During a preload there is no listener, and nothing happens.
        if (AbnormalUserChecker.getInstance().isAbnormal()) {
            LogUtil.log("ToSdk", TAG, "loadRewardVideoAdInternal", "skipAd");
            if (rewardVideoListener != null) {
                AdTraceInfo adResult = AdResultFactory.buildResult(adWaterfall.getToken(), placementKey);
                DirectRewardAd directRewardAd = new DirectRewardAd(adWaterfall);
                RewardVideoAdWrapper videoAdWrapper = new RewardVideoAdWrapper(directRewardAd, rewardVideoListener);
                rewardVideoListener.onAdLoaded(videoAdWrapper, adResult, false);
            }
            return;
        }

        // A null config skips hook routing entirely and falls through to the AdConfigHelper check.
        HookConfig rewardVideoConfig = RemoteConfig.getRewardVideoConfig();
        // 配置了替代广告位时，改用插屏广告加载
        if (rewardVideoConfig != null) {
            // The hook id is looked up by placement name; a null or empty result means this
            // placement has no hook.
            String alternativeToken = rewardVideoConfig.getHookSceneId(adName);
            if (!TextUtils.isEmpty(alternativeToken)) {
                // The hook waterfall uses the same "13" builder code as interstitial loads and
                // sets neither app id nor request id, unlike the normal reward waterfall.
                AdWaterfall waterfall = new AdWaterfall.Builder("13")
                        .withSourceName(alternativeToken)
                        .withExhausted(onlyLoad)
                        .withPlacementId(placementKey)
                        .build();
                // The builder saw the hook id as source name; this overwrites it on the built
                // waterfall with the original placement name.
                waterfall.setSourceName(adName);
                // Goes straight to requestInterstitialAd; the abnormal check above has already
                // passed, so it is not repeated.
                loadRewardVideoWithHook(context, waterfall, rewardVideoListener);
                return;
            }
        }

        // 按广告位配置以插屏广告方式加载激励视频
        AdConfigHelper configHelper = AdConfigHelper.getInstance();
        // Reached only when no hook id was found, so a hook takes priority over this flag. The
        // original request is rebuilt as a "13" interstitial waterfall, which runs the abnormal
        // check again.
        if (configHelper.isAdConfigEnabled(adName)) {
            loadRewardVideoAsInterstitial(context, request, onlyLoad, rewardVideoListener);
            return;
        }

        // Fallback route: the "14" waterfall goes to preloadAd even when onlyLoad is false, and
        // the exhausted flag set above carries the difference. Every callback forwards only when a
        // listener exists.
        AdManager.getInstance().preloadAd(context, adWaterfall, new AdLoadListener<RewardAdBase>() {
            @Override
            public void onAdRequest(AdTraceInfo traceInfo) {
                if (rewardVideoListener != null)
                    rewardVideoListener.onAdRequest(traceInfo);
            }

            @Override
            public void onAdError(AdErrorInfo errorInfo, AdTraceInfo traceInfo) {
                LogUtil.log("ToSdk", TAG, "onError", errorInfo);
                if (rewardVideoListener != null) {
                    rewardVideoListener.onAdError(errorInfo, traceInfo);
                }
            }

            @Override
            public void onAdLoaded(RewardAdBase rewardAd, AdTraceInfo traceInfo, boolean resultSucc) {
                LogUtil.log("ToSdk", TAG, "onRewardVideoAdLoad", resultSucc);
                if (rewardVideoListener != null) {
                    // The loaded ad is wrapped together with the same listener, so the caller
                    // receives a wrapper rather than the raw RewardAdBase.
                    RewardVideoAdWrapper videoAdWrapper = new RewardVideoAdWrapper(rewardAd, rewardVideoListener);
                    rewardVideoListener.onAdLoaded(videoAdWrapper, traceInfo, resultSucc);
                }
            }
        });
    }

    /**
     * Adapts the reward listener into an InterstitialAdAdapter so interstitial callbacks reach
     * reward-video code; onlyLoad passes through unchanged.
     */
    private void loadRewardVideoAsInterstitial(Context context, AdRequest request, boolean onlyLoad, RewardVideoEventAdapter rewardVideoListener) {
        RewardVideoInterstitialAdapter proxy = new RewardVideoInterstitialAdapter(rewardVideoListener);
        loadInterstitialAdInternal(context, request, onlyLoad, proxy);
    }

    // 使用替代广告位以插屏广告方式加载激励视频，并累计替换次数
    private void loadRewardVideoWithHook(Context activity, AdWaterfall adWaterfall, final RewardVideoEventAdapter rewardVideoListener) {
        // On every show, super.onShow runs first so the reward listener sees the show. Then the
        // hook counter in "sp_name_common" is read, defaulting to 0, and stored plus one: a stored
        // 2 becomes 3. Loads that are never shown do not count.
        RewardVideoInterstitialAdapter proxy = new RewardVideoInterstitialAdapter(rewardVideoListener) {
            @Override
            public void onShow(AdTraceInfo adResult) {
                super.onShow(adResult);
                SharedPrefs sharedPrefs = SharedPrefs.getInstance("sp_name_common");
                int hookCount = sharedPrefs.getIntOrDefault("sp_key_reward_video_hook_count", 0);
                sharedPrefs.setInt("sp_key_reward_video_hook_count", hookCount + 1);
            }
        };
        requestInterstitialAd(activity, adWaterfall, proxy);
    }


    // ====================================================
    //                        信息流广告
    // ====================================================

    public void loadNativeAd(Context context, AdRequest adRequest, AdListener adListener) {
        // Always a real load with onlyLoad false; preloadNativeAd is the variant with true and a
        // null listener.
        loadNativeAdInternal(context, adRequest, false, adListener);
    }

    public void loadInterstitialAd(Context context, AdRequest request, InterstitialAdAdapter listener) {
        LogUtil.log("ToSdk", TAG, "loadInterstitialAd");
        loadInterstitialAdInternal(context, request, false, listener);
    }

    private void loadInterstitialAdInternal(Context context, AdRequest request, boolean onlyLoad, InterstitialAdAdapter listener) {
        // A null request returns without notifying the listener.
        if (request == null) {
            return;
        }
        String placementKey = request.getPlacementKey();
        // Carries the same fields as the normal reward video waterfall but with builder code "13".
        AdWaterfall adWaterfall = new AdWaterfall.Builder("13")
                .withSourceName(request.getPlacementName())
                .withExhausted(onlyLoad)
                .withPlacementId(placementKey)
                .withAppId(request.getExtra())
                .withRequestId(request.getScene())
                .build();
        // Flagged users get a NoopInterstitialAd wrapped in ToInterstitialAd, delivered with
        // resultSucc false, and no load is made.
        if (AbnormalUserChecker.getInstance().isAbnormal()) {
            LogUtil.log("ToSdk", TAG, "loadInterstitialAd", "skipAd");
            if (listener != null) {
                AdTraceInfo adResult = AdResultFactory.buildResult(adWaterfall.getToken(), placementKey);
                NoopInterstitialAd interstitialAd = new NoopInterstitialAd(adWaterfall);
                ToInterstitialAd interstitialAdWrapper = new ToInterstitialAd(interstitialAd, listener);
                listener.onAdLoaded(interstitialAdWrapper, adResult, false);
            }
            return;
        }

        // Both this path and the reward hook path end in the same fetch.
        requestInterstitialAd(context, adWaterfall, listener);
    }

    private void renderDrawVideoAd(Context context, DrawAdWrap drawAdWrap, NativeAdListener adListener) {
        // Draw views are bound on the main thread. When already there, binding happens inline.
        // Otherwise it is posted to a Handler on the main Looper and runs after the load callback
        // has returned.
        boolean isUIThread = ThreadUtils.isMainThread();
        LogUtil.log("ToSdk", TAG, "renderDrawVideoAdViewOnUIThread", isUIThread);
        if (isUIThread) {
            bindDrawVideoView(context, drawAdWrap, adListener);
        } else {
            Handler handler = new Handler(Looper.getMainLooper());
            handler.post(new Runnable() {
                @Override
                public void run() {
                    bindDrawVideoView(context, drawAdWrap, adListener);
                }
            });
        }
    }


    /**
     * 加载 Draw 视频广告，加载成功后在主线程渲染
     */
    public void loadDrawVideoAd(Context context, AdRequest request, NativeAdListener adListener) {
        // A null request is dropped before any waterfall is built.
        if (request == null) {
            return;
        }

        final String placementName = request.getPlacementName();
        // The draw waterfall never sets the exhausted flag, and no preload variant exists for draw
        // ads.
        AdWaterfall adWaterfall = new AdWaterfall.Builder("15")
                .withSourceName(placementName)
                .withPlacementId(request.getPlacementKey())
                .withAppId(request.getExtra())
                .withRequestId(request.getScene())
                .build();

        // loadAd is the error path here: it passes only errorInfo to the listener and drops the
        // trace. onLoadResult does not notify the listener itself; the listener learns of success
        // only through onAdRendered after binding.
        com.to.adsdk.callback.AdLoader adLoader = new com.to.adsdk.callback.AdLoader() {
            @Override
            public void loadAd(AdErrorInfo errorInfo, AdTraceInfo traceInfo) {
                LogUtil.log("ToSdk", TAG, "loadDrawVideoAd", "toAdError", placementName);
                if (adListener != null) {
                    adListener.onAdError(errorInfo);
                }
            }

            @Override
            public void onLoadResult(DrawAdWrap drawAdWrap) {
                LogUtil.log("ToSdk", TAG, "loadDrawVideoAd", "onDrawVideoAdLoad", placementName);
                AdManagerImpl.this.renderDrawVideoAd(context, drawAdWrap, adListener);
            }
        };
        // The loader is handed to AdManager; its callbacks decide whether rendering happens at
        // all.
        AdManager.getInstance().requestLoad(context, adWaterfall, adLoader);
    }

    /**
     * Each render callback maps one-to-one onto NativeAdListener. A render failure goes to the
     * same onAdError as a load failure, so the call alone does not tell the two apart.
     */
    private void bindDrawVideoView(Context context, DrawAdWrap drawAdWrap, final NativeAdListener adListener) {
        drawAdWrap.renderView(context, new DrawRenderCallback() {

            @Override
            public void onClick(View view) {
                if (adListener != null) {
                    adListener.onAdClicked(view);
                }
            }

            @Override
            public void onRenderSuccess(View view) {
                if (adListener != null) {
                    adListener.onAdRendered(view);
                }
            }

            @Override
            public void onRenderFail(AdErrorInfo errorInfo) {
                if (adListener != null) {
                    adListener.onAdError(errorInfo);
                }
            }
        });
    }


    /**
     * Shared by loadNativeAd, with onlyLoad false and a listener, and preloadNativeAd, with
     * onlyLoad true and a null listener.
     */
    public void loadNativeAdInternal(Context context, AdRequest request, boolean onlyLoad, AdListener adListener) {
        if (request == null) {
            return;
        }

        final String placementName = request.getPlacementName();
        // Native requests alone carry style, source config, color and size into the waterfall.
        AdWaterfall adWaterfall = new AdWaterfall.Builder("11")
                .withSourceName(placementName)
                .withPlacementId(request.getPlacementKey())
                .withExhausted(onlyLoad)
                .withStyle(request.getStyle())
                .withConfig(request.getAdSourceConfig())
                .withColor(request.getColor())
                .withWidth(request.getWidth())
                .withHeight(request.getHeight())
                .withAppId(request.getExtra())
                .withRequestId(request.getScene())
                .build();

        // onAdRequest is intentionally dropped. AdListener gets only load and error events.
        AdManager.getInstance().loadAd(context, adWaterfall, new AdLoadListener<NativeAdWrapBase>() {
            @Override
            public void onAdRequest(AdTraceInfo traceInfo) {
                // ignored
            }

            @Override
            public void onAdLoaded(NativeAdWrapBase nativeAd, AdTraceInfo traceInfo, boolean resultSucc) {
                LogUtil.log("ToSdk", TAG, "loadNativeAd", placementName);
                if (adListener != null) {
                    // The native ad is wrapped with the listener into a NativeAdController, and
                    // that controller, not the raw NativeAdWrapBase, is what the caller receives.
                    NativeAdController nativeAdController = new NativeAdController(nativeAd, adListener);
                    adListener.onAdLoaded(nativeAdController, traceInfo, resultSucc);
                }
            }

            @Override
            public void onAdError(AdErrorInfo errorInfo, AdTraceInfo traceInfo) {
                LogUtil.log("ToSdk", TAG, "loadNativeAd", "onError", errorInfo.toString(), placementName);
                if (adListener != null) {
                    // The trace is not forwarded; AdListener's error callback takes only
                    // errorInfo.
                    adListener.onAdError(errorInfo);
                }
            }

        });
    }

    // ====================================================
    //                        横幅广告
    // ====================================================

    /**
     * 预加载横幅广告
     */
    public void preloadBannerAd(Context activity, AdRequest request) {
        // Preload passes a null router, so results are loaded but never dispatched.
        loadBannerAdInternal(activity, request, true, null);
    }

    public void loadBannerAd(Context activity, AdRequest request, BannerRouter bannerListener) {
        loadBannerAdInternal(activity, request, false, bannerListener);
    }

    public void loadBannerAdInternal(Context context, AdRequest request, boolean onlyLoad, BannerRouter bannerListener) {
        if (request == null) {
            return;
        }
        final String placementName = request.getPlacementName();
        // The banner waterfall carries width and height but not style, source config or color,
        // which only native requests send.
        AdWaterfall adWaterfall = new AdWaterfall.Builder("12")
                .withSourceName(placementName)
                .withPlacementId(request.getPlacementKey())
                .withExhausted(onlyLoad)
                .withWidth(request.getWidth())
                .withHeight(request.getHeight())
                .withAppId(request.getExtra())
                .withRequestId(request.getScene())
                .build();

        // onAdRequest is ignored. Errors go to dispatchLoadFor and loads to dispatchEvent on the
        // router, each only when a router was given.
        AdManager.getInstance().requestAd(context, adWaterfall, new AdLoadListener<BannerAdWrap>() {
            @Override
            public void onAdError(AdErrorInfo errorInfo, AdTraceInfo traceInfo) {
                if (bannerListener != null) {
                    bannerListener.dispatchLoadFor(errorInfo, traceInfo);
                }
            }

            @Override
            public void onAdLoaded(BannerAdWrap bannerAdWrap, AdTraceInfo traceInfo, boolean resultSucc) {
                if (bannerListener != null) {
                    // Unlike the other wrappers, BannerAdController also receives the waterfall,
                    // alongside the ad and the router.
                    BannerAdController toAd = new BannerAdController(adWaterfall, bannerAdWrap, bannerListener);
                    bannerListener.dispatchEvent(toAd, traceInfo, resultSucc);
                }
            }

            @Override
            public void onAdRequest(AdTraceInfo adResult) {
                // ignore
            }

        });
    }


    // ====================================================
    //                        插屏广告
    // ====================================================

    public void preloadNativeAd(Context context, AdRequest adRequest) {
        // A preload: onlyLoad true and no listener, so the result is not delivered anywhere.
        loadNativeAdInternal(context, adRequest, true, null);
    }

    /**
     * 加载插屏广告
     */
    private void requestInterstitialAd(Context context, AdWaterfall adWaterfall, InterstitialAdAdapter listener) {

        AdManager adManager = AdManager.getInstance();
        // Uses fetchAd, unlike preloadAd, loadAd, requestAd and requestLoad on the other paths.
        // All three callbacks forward to the adapter only when it is non-null, and a loaded
        // FullScreenAd is wrapped in ToInterstitialAd first.
        adManager.fetchAd(context, adWaterfall, new AdLoadListener<FullScreenAd>() {
            @Override
            public void onAdRequest(AdTraceInfo traceInfo) {
                if (listener != null) {
                    listener.onAdRequest(traceInfo);
                }
            }

            @Override
            public void onAdError(AdErrorInfo errorInfo, AdTraceInfo traceInfo) {
                LogUtil.log("ToSdk", TAG, "onError", errorInfo);
                if (listener != null) {
                    listener.onAdError(errorInfo, traceInfo);
                }
            }

            @Override
            public void onAdLoaded(FullScreenAd interstitialAd, AdTraceInfo traceInfo, boolean resultSucc) {
                LogUtil.log("ToSdk", TAG, "onInterstitialAdLoaded", resultSucc);
                if (listener != null) {
                    ToInterstitialAd interstitialAdWrapper = new ToInterstitialAd(interstitialAd, listener);
                    listener.onAdLoaded(interstitialAdWrapper, traceInfo, resultSucc);
                }
            }
        });
    }

    // ====================================================
    //                        开屏广告
    // ====================================================

    /**
     * 显示退出应用的开屏广告
     */
    public void showExitAd(Activity activity, SplashFinishListener adListener) {
        // Both the server switch and a live activity are required. Otherwise onFinished is called
        // at once, so the caller's flow continues as if the splash had already ended.
        if (exitAdEnabled && MachineUtils.isActivityAlive(activity)) {
            ExitSplashActivity.start(activity, adListener);
        } else {
            LogUtil.log("ToSdk", TAG, "退出应该闪屏广告开关为关!");
            if (adListener != null) {
                adListener.onFinished();
            }
        }
    }

    // ====================================================
    //                        信息查询接口
    // ====================================================

    public String getAdInfo(String token) {
        // This and the two methods below each pass the token to a different AdConfigHelper id
        // getter and return its result unchanged.
        return AdConfigHelper.getInstance().getAnythinkAdsId(token);
    }

    public String getAdExtra(String token) {
        return AdConfigHelper.getInstance().getTTAdsId(token);
    }

    public String getAdDetail(String token) {
        return AdConfigHelper.getInstance().getGdtAdsId(token);
    }

    /**
     * 该广告位是否含有可用的广告
     *
     * @param token 广告位的唯一标识
     *
     * @return true 含有、false 不含有
     */
    public boolean hasValidAd(String token) {
        // Walks the token's configured sources in list order and returns at the first one whose
        // platform and id AdLoader reports as cached. A null list or null entries count as no ad.
        // For example, [null, A not cached, B cached] returns true at B.
        LinkedList<AdsInfo> adInfoList = AdConfigHelper.getInstance()
                                                       .getAdConfigList(token);
        if (adInfoList != null) {
            for (AdsInfo adsInfo : adInfoList) {
                if (adsInfo == null) {
                    continue;
                }
                String adsId = adsInfo.getAdsId();
                String adsPlatform = adsInfo.getAdsPlatform();
                if (AdLoader.isCached(adsPlatform, adsId)) {
                    return true;
                }
            }
        }
        return false;
    }

    /**
     * 获取某广告位下的广告平台信息
     *
     * @param token 广告位的唯一标识
     *
     * @return 广告平台信息列表
     */
    public List<AdSourceInfo> listAdItems(String token) {
        // Always returns a new list, empty rather than null for an unknown token, keeping the
        // configured order and skipping null entries.
        List<AdSourceInfo> adItems = new ArrayList<>();
        LinkedList<AdsInfo> adInfoList = AdConfigHelper.getInstance()
                                                       .getAdConfigList(token);
        if (adInfoList != null) {
            for (AdsInfo adsInfo : adInfoList) {
                if (adsInfo == null) {
                    continue;
                }
                AdSourceInfo sourceInfo = new AdSourceInfo(adsInfo);
                adItems.add(sourceInfo);
            }
        }
        return adItems;
    }

}
