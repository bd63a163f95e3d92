/*
 * Singleton entry point that turns each ad format request into a format-specific loader for the
 * com.anythink SDK and starts it. It also has helpers that turn a waterfall entry and an optional
 * ATAdInfo into trace records and reporting events. Each loader created here is not kept, so the
 * caller hears back only through the listener it passed in. Draw video has no loader here: the
 * request either moves on to the next waterfall entry through AdManager or fails the caller. The
 * three report methods share buildRequest, so waterfall fields land in the same builder slots for
 * every event.
 */
package com.to.adsdk.loader;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;
import android.view.ViewGroup;

import androidx.annotation.NonNull;

import com.anythink.core.api.ATAdInfo;
import com.anythink.core.api.ATSDK;
import com.anythink.core.api.AdError;
import com.to.adsdk.AdManager;
import com.to.adsdk.AdWaterfall;
import com.to.adsdk.splash.AnyThinkSplashAd;
import com.to.adsdk.callback.AdLoader;
import com.to.adsdk.callback.AdStatusListener;
import com.to.adsdk.loader.anythink.AnythinkBannerAdLoader;
import com.to.adsdk.loader.anythink.AnythinkInterstitialAdLoader;
import com.to.adsdk.loader.anythink.AnythinkNativeAdLoader;
import com.to.adsdk.loader.anythink.AnythinkRewardVideoAdLoader;
import com.to.adsdk.ad.loader.AdLoadListener;
import com.to.base.common.LogUtil;
import com.to.tosdk.SdkConfig;

import ad.common.data.AdErrorInfo;
import ad.common.data.AdTraceInfo;

import org.json.JSONException;
import org.json.JSONObject;

public class AnythinkAdLoader extends BaseAdLoader {

    public final static String TAG = "ATAdLoader";

    /**
     * Lazily created on first call through the holder class, whose static initialization the JVM
     * runs once and thread-safely.
     */
    public static AnythinkAdLoader getInstance() {
        return InstanceHolder.INSTANCE;
    }

    @Override
    public void loadRewardVideoAd(Context context, AdWaterfall adWaterfall, AdLoadListener loadListener) {
        AnythinkRewardVideoAdLoader adLoader = new AnythinkRewardVideoAdLoader(context, adWaterfall, loadListener);
        adLoader.load();
    }

    @Override
    public void loadDrawVideoAd(Context context, AdWaterfall adWaterfall, AdLoader adLoader) {
        String token = adWaterfall.getToken();
        String host = adWaterfall.getPreferredId();
        String sourceName = adWaterfall.getSourceName();
        String soltKey = adWaterfall.getPlacementId();
        LogUtil.i("ToSdk", TAG, "loadDrawVideoAd",
                "no implementation",
                sourceName,
                host);

        // When the waterfall has another entry, the whole request goes back to AdManager with the
        // same waterfall and loader so another source can serve it. Otherwise a not-implemented
        // error reaches adLoader, and with a null adLoader nothing is reported at all.
        if (adWaterfall.tryNext()) {
            AdManager.getInstance().requestLoad(context, adWaterfall, adLoader);
        } else if (adLoader != null) {
            AdErrorInfo errorInfo = new AdErrorInfo(1,
                    String.valueOf(ERROR_CODE_NOT_IMPLEMENTED), MSG_NOT_IMPLEMENTED);
            // A failed draw request has no ATAdInfo, so the trace record holds only waterfall
            // fields.
            AdTraceInfo adResult = buildAdResult(adWaterfall, null);
            adLoader.loadAd(errorInfo, adResult);
        }
    }

    @Override
    public void loadFullScreenVideoAd(Context context, AdWaterfall adWaterfall, AdLoadListener loadListener) {
        AnythinkInterstitialAdLoader adLoader = new AnythinkInterstitialAdLoader(context, adWaterfall, loadListener);
        adLoader.load();
    }

    @Override
    public void loadSplashAd(Activity activity, AdWaterfall adWaterfall, ViewGroup container, AdStatusListener loader) {
        // A null waterfall ends the splash request silently, with no callback to loader; the other
        // load methods do not check for null.
        if (adWaterfall == null) {
            return;
        }

        AnyThinkSplashAd anyThinkSplashAd = new AnyThinkSplashAd(activity, adWaterfall, container, loader);
        anyThinkSplashAd.loadAd();
    }

    @Override
    public void loadBannerAd(Context context, AdWaterfall adWaterfall, AdLoadListener loadListener) {
        AnythinkBannerAdLoader adLoader = new AnythinkBannerAdLoader(context, adWaterfall, loadListener);
        adLoader.load();
    }

    @Override
    public void loadFeedAd(Context context, AdWaterfall adWaterfall, AdLoadListener loadListener) {
        AnythinkNativeAdLoader adLoader = new AnythinkNativeAdLoader(context, adWaterfall, loadListener);
        adLoader.load();
    }

    /**
     * Runs once, when InstanceHolder is first initialized, and logs the linked ATSDK version.
     */
    private AnythinkAdLoader() {
        LogUtil.i("ToSdk", TAG, "ATAdLoader", ATSDK.getSDKVersionName());
    }

    /**
     * 构建请求，用来上报数据
     */
    public SdkConfig.Builder buildRequest(String eventNo,
                                            String adEventName,
                                            AdWaterfall adWaterfall,
                                            ATAdInfo atAdInfo) {
        // Waterfall fields map onto builder slots as follows: token to cookie, preferred id to
        // host, source name to region, placement id to appId, app id to remark and request id to
        // deviceId. Either argument may be null, and its slots then stay unset.
        SdkConfig.Builder sign = new SdkConfig.Builder()
                .sign(eventNo)
                .label("2")
                .key(adEventName);
        if (adWaterfall != null) {
            sign.cookie(adWaterfall.getToken())
                    .host(adWaterfall.getPreferredId())
                    .region(adWaterfall.getSourceName())
                    .appId(adWaterfall.getPlacementId())
                    .remark(adWaterfall.getAppId())
                    .deviceId(adWaterfall.getRequestId());
        }

        // ATAdInfo adds the network firm id as version, the network placement id as token, and the
        // eCPM level and eCPM. The cast to int drops the fraction, so an eCPM of 12.7 becomes code
        // 12.
        if (atAdInfo != null) {
            sign.version(String.valueOf(atAdInfo.getNetworkFirmId()))
                    .token(atAdInfo.getNetworkPlacementId())
                    .level(atAdInfo.getEcpmLevel())
                    .code((int) atAdInfo.getEcpm());
        }

        // Returned unbuilt so callers such as reportError and reportLoadDuration can add more
        // fields before build.
        return sign;
    }

    /**
     * adWaterfall must not be null, since its getters are called unconditionally; atAdInfo may be
     * null.
     */
    public AdTraceInfo buildAdResult(@NonNull AdWaterfall adWaterfall,
                                     ATAdInfo atAdInfo) {
        AdTraceInfo.AdTraceInfoBuilder builder = new AdTraceInfo.AdTraceInfoBuilder()
                .withAdPlatform("2")
                .withAdTraceId(adWaterfall.getToken())
                .withAdSourceAdId(adWaterfall.getPreferredId())
                .withAdScene(adWaterfall.getPlacementId())
                .withExtraInfo(adWaterfall.getSourceName())
                .withAdPosId(adWaterfall.getAppId())
                .withAdEntrance(adWaterfall.getRequestId());

        // When ATAdInfo is given, its network placement id replaces the preferred id set above as
        // source ad id, and the firm id, eCPM and the info itself are attached.
        if (atAdInfo != null) {
            builder.withAdSource(String.valueOf(atAdInfo.getNetworkFirmId()))
                    .withAdSourceAdId(atAdInfo.getNetworkPlacementId())
                    .withEcpm(atAdInfo.getEcpm())
                    .withAtAdInfo(atAdInfo);
            String rewardUserCustomData = atAdInfo.getRewardUserCustomData();
            // Reward custom data is parsed as JSON, and its adTraceId becomes the callback trace
            // id. For {"adTraceId":"abc"} that gives "abc", a missing key gives an empty string,
            // and malformed JSON is only printed, leaving the field unset.
            if (!TextUtils.isEmpty(rewardUserCustomData)) {
                try {
                    JSONObject jsonObject = new JSONObject(rewardUserCustomData);
                    builder.withCallbackAdTraceId(jsonObject.optString("adTraceId"));
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        }
        return builder.build();
    }


    public void reportStart(String eventNo,
                            String adEventName,
                            AdWaterfall adWaterfall,
                            ATAdInfo atAdInfo) {

        // Uses the caller's event number and name as given and sends the result through report
        // with no extra fields.
        SdkConfig sign = buildRequest(
                eventNo,
                adEventName,
                adWaterfall,
                atAdInfo).build();

        report(sign);
    }


    /**
     * 上报广告失败的数据
     */
    public void reportError(String loadSource,
                            AdWaterfall adWaterfall,
                            AdError adError) {

        // Uses a fixed event number and no ATAdInfo; the error code goes into the secret slot only
        // when adError is non-null.
        SdkConfig.Builder builder = buildRequest(
                "9000000040",
                loadSource,
                adWaterfall,
                null);

        if (adError != null) {
            builder.secret(adError.getCode());
        }
        SdkConfig sign = builder.build();
        report(sign);
    }

    /**
     * 上报加载时长
     */
    public void reportLoadDuration(String loadSource,
                                   AdWaterfall adInfo,
                                   long duration,
                                   ATAdInfo atAdInfo) {
        SdkConfig.Builder builder = buildRequest(
                "9000000039",
                loadSource,
                adInfo,
                atAdInfo);
        // Like reportError, but it has a different fixed event number and carries the ATAdInfo
        // fields and the elapsed duration in delayMillis.
        SdkConfig sign = builder.delayMillis(duration).build();
        report(sign);
    }


    static final class InstanceHolder {
        static final AnythinkAdLoader INSTANCE = new AnythinkAdLoader();
    }
}
