/*
 * Base loader that delivers one ad for a waterfall config, trying an in-memory cache before asking
 * the ad platform. Static state is shared by every loader: cached ads keyed "type#id", the keys
 * with a request in flight, and a stack of loaders waiting on such a key. load() checks the
 * abnormal-user flag, then the cache for the current item and for queued items, then either parks
 * itself behind an in-flight request or calls the subclass's doLoad with a wrapping listener. That
 * wrapper records timing and events, releases the key, advances the waterfall on error, caches
 * preloaded ads and resumes one waiting loader. Subclasses supply initLoader, doLoad and
 * decorateEvent.
 */
package com.to.adsdk.ad.loader;

import android.content.Context;

import androidx.annotation.NonNull;

import ad.common.data.AdErrorInfo;
import ad.common.data.AdTraceInfo;
import app.ads.abnormal.AbnormalUserChecker;
import ad.banner.request.AdRequestManager;
import com.to.adsdk.AdEventReporter;
import com.to.adsdk.AdManager;
import com.to.adsdk.AdWaterfall;
import com.to.adsdk.base.AdWrapBase;
import com.to.adsdk.fullscreen.FullScreenAd;
import com.to.adsdk.nativead.NativeAdWrapBase;
import com.to.adsdk.rewardvideo.RewardAdBase;
import com.to.base.common.LogUtil;
import com.to.base.network2.AdsInfo;
import com.to.tosdk.SdkConfig;

import java.lang.ref.SoftReference;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedList;
import java.util.Map;
import java.util.Set;
import java.util.Stack;

public abstract class AdLoader<T extends AdWrapBase> {

    private static final String logTag = "ToBaseAdLoader";
    /**
     * 当前正在加载的广告
     */
    private static final Set<String> loadingKeys = new HashSet<>();
    /**
     * Keyed by makeCacheKey. An entry is evicted when a lookup finds it invalid or when it is
     * served, and a later cached ad for the same key replaces it.
     */
    private static final Map<String, CacheEntry> adCache = new HashMap<>();
    /**
     * Waiting loaders are held softly, so a waiter with no other strong reference can be collected
     * and is then never resumed.
     */
    private static final Stack<SoftReference<AdLoader>> loaderPool = new Stack<>();

    protected Context context;
    protected AdWaterfall adConfig;
    protected AdLoadListener listener;
    private String cacheKey;
    private long requestTime;

    public AdLoader(Context context, AdWaterfall adConfig, AdLoadListener listener) {
        this.context = context;
        this.adConfig = adConfig;
        this.listener = listener;
        // Computed once, so adConfig must be non-null here. Later setCurrentItem or tryNext calls
        // do not change it, so caching, waiting and in-flight marking stay on this original key.
        this.cacheKey = makeCacheKey(adConfig.getCurrentAdType(), adConfig.getPreferredId());
    }

    /**
     * 获取下一个AdLoader
     */
    private AdLoader popAdLoader() {
        // The most recently queued loader for this key is taken. Entries whose loader has been
        // collected are dropped along the way.
        for (int i = loaderPool.size() - 1; i >= 0; i--) {
            SoftReference<AdLoader> reference = loaderPool.get(i);
            AdLoader adLoader = reference == null ? null : reference.get();
            if (adLoader == null) {
                // Removing while counting down leaves the indices still to visit unchanged.
                loaderPool.remove(i);
            } else if (cacheKey.equals(adLoader.cacheKey)) {
                loaderPool.remove(i);
                LogUtil.log("ToSdk", logTag, "popAdLoadListener", "reference.get() == null",
                        false, getPosition());
                return adLoader;
            }
        }
        return null;
    }

    private boolean checkLoadFromCache() {
        // Looks up by the current item's platform and id; an invalid entry found there is evicted
        // on the way.
        CacheEntry<T> cacheEntry = findCacheEntry(adConfig.currentItem);
        if (cacheEntry != null) {
            T adWrapBase = cacheEntry.getAd();
            // A preload that finds a valid cached ad returns true with no callback, leaving the ad
            // cached for a later real load.
            if (!isPreload() && listener != null) {
                LogUtil.log("ToSdk", logTag, "checkLoadFromCache", "缓存回调", getPosition());
                adWrapBase.attachSource(adConfig);
                loadFromCache(adWrapBase);
                listener.onAdLoaded(adWrapBase, cacheEntry.loader, true);
                // Cache hits are consumed: after delivery the entry under this loader's own key is
                // removed.
                removeCache(cacheKey);
            }
            return true;
        }
        return false;
    }

    /**
     * Hook run just before a cached ad is delivered; the default does nothing.
     */
    protected void loadFromCache(T ad) {

    }

    /**
     * AdType + AdId
     */
    private static String makeCacheKey(String adType, String adId) {
        // For example, type "x" and id "42" give "x#42"; a null part becomes the text "null".
        return adType + "#" + adId;
    }

    /**
     * 加载等待中的下一个AdLoader
     */
    private void loadNextLoader() {
        AdLoader nextLoader = popAdLoader();
        if (nextLoader != null) {
            LogUtil.log("ToSdk", logTag, "checkToLoadNext", getPosition());
            // load() reruns every check, so an ad a preload has just cached under the same key can
            // be served to this waiter from the cache.
            nextLoader.load();
        }
    }

    /**
     * Called after adConfig's current item has been switched, from load() when a queued item is
     * cached and from the error path when tryNext() succeeds. It receives the caller's listener,
     * not the wrapper built in load().
     */
    protected abstract void initLoader(Context context, AdWaterfall adConfig, AdLoadListener listener);

    /**
     * 是否预加载，如果是预加载，广告加载成功后不回调
     */
    public boolean isPreload() {
        return adConfig != null && adConfig.isExhausted();
    }

    public void load() {
        // An abnormal user gets an immediate error with status 1 and code "-9990", with no cache
        // lookup and no request.
        if (AbnormalUserChecker.getInstance().isAbnormal()) {
            if (listener != null) {
                listener.onAdError(new AdErrorInfo(1,
                        String.valueOf(-9990), "ad abnormal"), AdManager.buildAdInfo(adConfig));
            }
            return;
        }
        //看广告缓存里是否存在
        if (checkLoadFromCache()) {
            return;
        }
        //是否可以从广告位配置里面获取广告缓存
        LinkedList<AdsInfo> itemQueue = adConfig.itemQueue;
        if (itemQueue != null && !itemQueue.isEmpty()) {
            for (AdsInfo adsInfo : itemQueue) {
                CacheEntry<T> cacheEntry = findCacheEntry(adsInfo);
                if (cacheEntry != null) {
                    LogUtil.log("ToSdk", logTag, "广告配置列表里是存在相同广告位缓存,以该广告位进行加载");
                    // Only the first queued item with a valid cache entry is used. The loader
                    // switches to it and hands off to initLoader instead of requesting.
                    adConfig.setCurrentItem(adsInfo);
                    initLoader(context, adConfig, listener);
                    return;
                }
            }

        }
        // Another loader has already requested this key. A non-preload waits to be resumed after
        // that request ends. A preload is dropped, because its result would only be cached.
        if (loadingKeys.contains(cacheKey)) {
            LogUtil.log("ToSdk", logTag, "load", "是否预加载: " + isPreload(),
                    "当前相同id正在加载中...", getPosition());
            //是预加载广告的情况下，不需要回调到广告展示
            if (!isPreload()) {
                pushAdLoader(this);
            }
            return;
        }
        LogUtil.log("ToSdk", logTag, "load", "没匹配到缓存，从广告平台加载", getPosition());
        // The wrapper passed to doLoad does the bookkeeping shared by all subclasses before
        // forwarding to the caller's listener.
        doLoad(new AdLoadListener<T>() {
            @Override
            public void onAdRequest(AdTraceInfo info) {
                LogUtil.log("ToSdk", logTag, "onAdRequest", getPosition());
                requestTime = System.currentTimeMillis();
                reportEvent("9000000038");
                // The key is marked only when the platform reports the request, so a second load()
                // for the same key before that point is not queued and makes its own request.
                loadingKeys.add(cacheKey);

                if (listener != null) {
                    listener.onAdRequest(info);
                }
            }

            @Override
            public void onAdError(AdErrorInfo adError, AdTraceInfo info) {
                LogUtil.log("ToSdk", logTag, "onAdError", adError, getPosition());
                reportLoadError(adError);
                // The key is released before the waterfall advances, and a loader waiting for it
                // makes its own request. The caller sees the error only when no item remains.
                loadingKeys.remove(cacheKey);
                loadNextLoader();

                // tryNext() moves adConfig to the next item, and the retry goes through initLoader
                // with the caller's listener.
                if (adConfig.tryNext()) {
                    initLoader(context, adConfig, listener);
                } else if (listener != null) {
                    listener.onAdError(adError, info);
                }
            }

            @Override
            public void onAdLoaded(T ad, AdTraceInfo info, boolean reload) {
                LogUtil.log("ToSdk", logTag, "onAdLoaded", getPosition());
                // Hands the ad to AdRequestManager by its concrete type before any callback.
                dispatchAd(ad, info);
                // Sends the timing event, whose delay is measured from the requestTime set in
                // onAdRequest.
                reportError(info);
                // Waiting loaders for this key are resumed on success and on each error.
                loadingKeys.remove(cacheKey);

                // Preloads, and loads with no listener, store the ad instead of delivering it.
                if (!isPreload() && listener != null) {
                    LogUtil.log("ToSdk", logTag, "onAdLoaded", "广告直接回调", getPosition());
                    listener.onAdLoaded(ad, info, reload);
                } else {
                    LogUtil.log("ToSdk", logTag, "onAdLoaded", "广告缓存起来", getPosition());
                    // The trace info kept here is what a later cache hit passes to onAdLoaded.
                    CacheEntry<T> cache = new CacheEntry<>(ad, info);
                    adCache.put(cacheKey, cache);
                }

                // Runs after the cache write, so a resumed waiter can find a preloaded ad.
                loadNextLoader();
            }
        });
    }

    public String getAdSpaceName() {
        return adConfig == null ? null : adConfig.getAdType();
    }

    private T getValidCache(String cacheKey) {
        CacheEntry cacheEntry = adCache.get(cacheKey);
        if (cacheEntry != null) {
            AdWrapBase adWrapBase = (AdWrapBase) cacheEntry.getAd();
            if (adWrapBase != null && adWrapBase.isValid()) {
                return (T) adWrapBase;
            }
            // Reached when the soft reference was cleared or the ad reports invalid, so the lookup
            // itself evicts the entry.
            adCache.remove(cacheKey);
        }
        return null;
    }

    /**
     * Subclasses request from the platform and report through the given listener. If onAdRequest
     * is never called, the key is not marked as loading and the reported delay is 0.
     */
    protected abstract void doLoad(@NonNull final AdLoadListener listener);

    /**
     * 加入等待队列，当前相同广告加载完成后再加载
     */
    private void pushAdLoader(AdLoader loader) {
        LogUtil.log("ToSdk", logTag, "addAdLoader", loader == null, getPosition());
        if (loader == null) {
            return;
        }
        // Each finished request resumes only one waiter, so several waiters on one key are resumed
        // one per completion.
        loaderPool.add(new SoftReference<>(loader));
    }

    /**
     * 是否已加载
     */
    public static boolean isCached(String adType, String adId) {
        String key = makeCacheKey(adType, adId);
        // Unlike findCacheEntry, this read-only check leaves an invalid entry in the map.
        CacheEntry cacheEntry = adCache.get(key);
        //获取广告缓存
        if (cacheEntry != null) {
            AdWrapBase adWrapBase = (AdWrapBase) cacheEntry.getAd();
            return adWrapBase != null && adWrapBase.isValid();
        }
        return false;
    }

    /**
     * 删除对应的广告缓存
     */
    private void removeCache(String key) {
        if (adCache.containsKey(key)) {
            adCache.remove(key);
        }
    }

    private SdkConfig.Builder createTrackEvent(String sign) {
        SdkConfig.Builder builder = buildEvent(sign);
        // Runs after the base fields are set, so each subclass adds its own fields on top.
        decorateEvent(builder);
        return builder;
    }

    protected abstract void decorateEvent(SdkConfig.Builder event);

    /**
     * These getters return null when there is no config, so event fields built from them may be
     * null.
     */
    public String getRequestId() {
        return adConfig == null ? null : adConfig.getRequestId();
    }

    public String getPlacementId() {
        return adConfig == null ? null : adConfig.getPlacementId();
    }

    public String getSlotId() {
        return adConfig == null ? null : adConfig.getSourceName();
    }

    public String getChannel() {
        return adConfig == null ? null : adConfig.getAppId();
    }

    public String getSdkVersion() {
        return adConfig == null ? null : adConfig.getToken();
    }

    public String getPosition() {
        return adConfig == null ? null : adConfig.getPreferredId();
    }

    private void sendEvent(SdkConfig.Builder builder) {
        AdEventReporter.uploadAdEvent(builder.build());
    }

    private CacheEntry<T> findCacheEntry(AdsInfo adsInfo) {
        if (adsInfo == null) {
            return null;
        }
        String adType = adsInfo.getAdsPlatform();
        String adId = adsInfo.getAdsId();
        String key = makeCacheKey(adType, adId);
        //获取广告缓存
        CacheEntry<T> cacheEntry = adCache.get(key);
        LogUtil.log("ToSdk", logTag, "getValidCache", "缓存里是否有值", cacheEntry != null, adId);

        if (cacheEntry != null) {
            // getValidCache re-reads the same key and evicts the entry if its ad is gone or
            // invalid, so a non-null result here confirms cacheEntry.
            AdWrapBase adWrapBase = getValidCache(key);
            LogUtil.log("ToSdk", logTag, "getValidCache", "缓存是否存在有效广告", adWrapBase != null, adId);
            if (adWrapBase != null) {
                return cacheEntry;
            }
        }
        return null;
    }

    private SdkConfig.Builder buildEvent(String sign) {
        SdkConfig.Builder eventBuilder = new SdkConfig.Builder()
                .sign(sign)
                .key(getAdSpaceName())
                .cookie(getSdkVersion())
                .region(getSlotId())
                .appId(getPlacementId())
                .remark(getChannel())
                .deviceId(getRequestId());
        if (adConfig != null) {
            // The position id goes to host for video ads and to token for all other ads.
            if (adConfig.isVideoAd()) {
                eventBuilder.host(getPosition());
            } else {
                eventBuilder.token(getPosition());
            }
        }
        return eventBuilder;
    }

    private void dispatchAd(T ad, AdTraceInfo handler) {
        // Checks run in this order and the first matching type wins; an ad of none of these types
        // is not forwarded.
        if (ad instanceof NativeAdWrapBase) {
            AdRequestManager.getInstance().requestNativeAd(ad.getPlacementId(), handler, (NativeAdWrapBase) ad);
        } else if (ad instanceof RewardAdBase) {
            AdRequestManager.getInstance().requestRewardAd(ad.getPlacementId(), handler, (RewardAdBase) ad);
        } else if (ad instanceof FullScreenAd) {
            AdRequestManager.getInstance().requestFullScreenAd(ad.getPlacementId(), handler, (FullScreenAd) ad);
        }
    }

    /**
     * 加载错误
     */
    public void reportLoadError(AdErrorInfo adErrorInfo) {
        SdkConfig.Builder eventBuilder = createTrackEvent("9000000040");
        if (adErrorInfo != null) {
            // Status 3 reports only the code, as name; any other status reports the code as secret
            // and the platform code as name. A null error still sends the event without these
            // fields.
            if (adErrorInfo.getStatus() == 3) {
                eventBuilder.name(adErrorInfo.getCode());
            } else {
                eventBuilder.secret(adErrorInfo.getCode());
                eventBuilder.name(adErrorInfo.getPlatformCode());
            }
        }
        sendEvent(eventBuilder);
    }

    private void reportError(AdTraceInfo handler) {
        SdkConfig.Builder eventBuilder = createTrackEvent("9000000039");
        long delay = 0;
        if (requestTime != 0) {
            // For example, requestTime 1000 and now 1450 report 450 ms. Resetting to 0 makes a
            // repeat report without a new request send 0.
            delay = System.currentTimeMillis() - requestTime;
            requestTime = 0;
        }
        eventBuilder.delayMillis(delay);
        // The subclass hook runs after the delay is set and before the upload.
        onEventReported(eventBuilder, handler);
        sendEvent(eventBuilder);
    }

    /**
     * The default adds nothing from the trace info.
     */
    protected void onEventReported(SdkConfig.Builder builder, AdTraceInfo handler) {
    }

    protected void reportEvent(String sign) {
        // Used for the request event in load(); subclasses can send other signs carrying the same
        // base and decorated fields.
        sendEvent(createTrackEvent(sign));
    }

}
