/*
 * Serves as the waterfall entry for the TA network. Feed, full-screen, banner, reward and splash
 * requests each go to a per-format loader that is built fresh for each call and started with
 * load(). Draw video has no loader here and passes straight to the next waterfall entry. The
 * single instance also builds report events and trace records for those loaders, copying waterfall
 * fields and, when ad info is supplied, the mapped source type, slot id and eCPM; events go out
 * through the inherited report method.
 */
package com.to.adsdk.loader;

import android.app.Activity;
import android.content.Context;
import android.view.ViewGroup;

import com.tasdk.api.TAAdError;
import com.tasdk.api.TAAdInfo;

import com.to.adsdk.AdManager;
import com.to.adsdk.AdWaterfall;
import com.to.adsdk.splash.TaSplashAd;
import com.to.adsdk.callback.AdStatusListener;
import com.to.adsdk.ad.loader.AdLoadListener;
import com.to.adsdk.loader.tasdk.TABannerAdLoader;
import com.to.adsdk.loader.tasdk.TAInterstitialAdLoader;
import com.to.adsdk.loader.tasdk.TANativeAdLoader;
import com.to.adsdk.loader.tasdk.TARewardVideoAdLoader;
import com.to.base.common.LogUtil;
import com.to.tosdk.SdkConfig;

import ad.common.data.AdErrorInfo;
import ad.common.data.AdTraceInfo;

public class TAAdLoader extends BaseAdLoader {

    public static final String TAG = "TAAdLoader";

    static final class InstanceHolder {
        static final TAAdLoader instance = new TAAdLoader();
    }

    // initialization-on-demand holder idiom
    public static TAAdLoader getInstance() {
        return InstanceHolder.instance;
    }

    @Override
    public void loadFeedAd(Context context, com.to.adsdk.AdWaterfall item, AdLoadListener listener) {
        new TANativeAdLoader(context, item, listener).load();
    }

    @Override
    public void loadFullScreenVideoAd(Context context, AdWaterfall item, AdLoadListener adLoadListener) {
        new TAInterstitialAdLoader(context, item, adLoadListener).load();
    }

    /**
     * Builds a report event whose label field is fixed at "5", while the caller's ad type goes
     * into key. Waterfall fields fill cookie, host, region, appId, remark and deviceId, and ad
     * info adds the mapped source type, slot id and eCPM cast to int. Either argument may be null,
     * and its fields then stay unset.
     */
    public SdkConfig.Builder createEventBuilder(String sign/*string	事件标识*/, String label/*string	广告类型*/, AdWaterfall waterfall, TAAdInfo taAdInfo) {
        SdkConfig.Builder builder = new SdkConfig.Builder()
                .sign(sign) //事件标识
                .label("5")
                .key(label);
        if (waterfall != null) {
            builder.cookie(waterfall.getToken())
                    .host(waterfall.getPreferredId())
                    .region(waterfall.getSourceName())
                    .appId(waterfall.getPlacementId())
                    .remark(waterfall.getAppId())
                    .deviceId(waterfall.getRequestId());
        }
        if (taAdInfo != null) {
            builder.version(mapSourceType(taAdInfo.getSourceType()))
                    .token(taAdInfo.getAdSlotId())
                    .code((int) taAdInfo.getEcpm());
        }

        return builder;
    }

    private TAAdLoader() {}

    /**
     * Maps a network source name to its numeric code: "toutiao" gives "15", "gdt" gives "8" and
     * "kshou" gives "28". Any other value, null included, gives null, because equals is called on
     * the literal.
     */
    public String mapSourceType(String sourceType) {
        return "toutiao".equals(sourceType) ? "15" : "gdt".equals(sourceType) ? "8" : "kshou".equals(sourceType) ? "28" : null;
    }

    /**
     * Builds the trace record passed to listeners. waterfall must not be null, since it is read
     * without a check. When ad info is present, the slot id replaces the preferred id first set as
     * source ad id, and source and eCPM are added.
     */
    public AdTraceInfo buildAdRequest(AdWaterfall waterfall, TAAdInfo taorad) {
        AdTraceInfo.AdTraceInfoBuilder builder = new AdTraceInfo.AdTraceInfoBuilder()
                .withAdPlatform("5")
                .withAdTraceId(waterfall.getToken())
                .withAdSourceAdId(waterfall.getPreferredId())
                .withAdScene(waterfall.getPlacementId())
                .withExtraInfo(waterfall.getSourceName())
                .withAdPosId(waterfall.getAppId())
                .withAdEntrance(waterfall.getRequestId());
        if (taorad != null) {
            builder.withAdSource(mapSourceType(taorad.getSourceType()))
                    .withAdSourceAdId(taorad.getAdSlotId())
                    .withEcpm(taorad.getEcpm());
        }
        return builder.build();
    }

    @Override
    public void loadBannerAd(Context context, AdWaterfall item, AdLoadListener adLoadListener) {
        new TABannerAdLoader(context, item, adLoadListener).load();
    }

    /**
     * Sends the event from createEventBuilder unchanged; the loaders pick sign and label for each
     * event.
     */
    public void reportEvent(String sign/*string	事件标识*/, String label/*string	广告类型*/, AdWaterfall waterfall, TAAdInfo taAdInfo) {
        report(createEventBuilder(sign, label, waterfall, taAdInfo).build());
    }

    /**
     * Reports a load failure under sign "9000000040" without ad info; the network's placement
     * error code goes into secret only when adError is non-null.
     */
    public void reportError(String label, AdWaterfall waterfall, TAAdError adError) {
        SdkConfig.Builder builder = createEventBuilder("9000000040", label, waterfall, null);
        if (adError != null) {
            String adPlacementErrorCode = adError.getAdPlacementErrorCode();
            builder.secret(adPlacementErrorCode);
        }
        report(builder.build());
    }

    /**
     * Reports load duration under sign "9000000039", with elapsed milliseconds as delayMillis
     * alongside any ad info.
     */
    public void reportElapsed(String label, AdWaterfall waterfall, long elapsed, TAAdInfo taAdInfo) {
        report(createEventBuilder("9000000039", label, waterfall, taAdInfo)
                .delayMillis(elapsed) //耗时数据
                .build());
    }

    @Override
    public void loadSplashAd(Activity activity, com.to.adsdk.AdWaterfall item, ViewGroup viewGroup, final AdStatusListener adStatusListener) {
        new TaSplashAd(activity, item, viewGroup, adStatusListener).load();
    }

    @Override
    public void loadRewardVideoAd(final Context context, final com.to.adsdk.AdWaterfall item, final AdLoadListener listener) {
        new TARewardVideoAdLoader(context, item, listener).load();
    }

    @Override
    public void loadDrawVideoAd(final Context context, final com.to.adsdk.AdWaterfall item, final com.to.adsdk.callback.AdLoader listener) {
        String sessionToken = item.getToken();
        String preferredId = item.getPreferredId();
        String sourceName = item.getSourceName();
        String placementId = item.getPlacementId();

        LogUtil.d("ToSdk", TAG, "loadDrawVideoAd", "no implementation", sourceName, preferredId);
        // Draw video has no TA loader, so tryNext advances the waterfall and requestLoad retries
        // with the next network. When no entries are left, the listener gets a not-implemented
        // error and a trace without ad info.
        if (item.tryNext()) {
            AdManager.getInstance().requestLoad(context, item, listener);
        } else if (listener != null) {
            listener.loadAd(new AdErrorInfo(1, String.valueOf(ERROR_CODE_NOT_IMPLEMENTED), MSG_NOT_IMPLEMENTED), buildAdRequest(item, null));
        }
    }
}
