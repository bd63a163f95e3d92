/*
 * Requests a reward video ad for the numeric position id, with extra data set on the scene as
 * reward callback data. It reports the request, an error or the first loaded ad to the
 * AdLoadListener, with trace info from buildLoadResult. It follows the same callback path as the
 * interstitial loader and differs in the scene setup and the KsRewardAd wrapper.
 */
package com.to.adsdk.loader.ks;

import android.content.Context;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.kwad.sdk.api.KsAdSDK;
import com.kwad.sdk.api.KsLoadManager;
import com.kwad.sdk.api.KsRewardVideoAd;
import com.kwad.sdk.api.KsScene;
import com.to.adsdk.AdManager;
import com.to.adsdk.AdWaterfall;
import com.to.adsdk.ad.loader.AdLoadListener;
import com.to.adsdk.rewardvideo.KsRewardAd;
import com.to.adsdk.rewardvideo.RewardAdBase;
import com.to.base.network2.SdkApiClient;
import ad.common.data.AdErrorInfo;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class KsRewardVideoAdLoader extends BaseKsAdLoader<KsRewardAd> {
    private static final String tag = "ToKSRewardVideoAdLoader";

    public KsRewardVideoAdLoader(Context context, AdWaterfall adWaterfall, AdLoadListener listener) {
        super(context, adWaterfall, listener);
    }

    @Override
    protected void doLoad(@NonNull AdLoadListener listener) {
        // The user id is converted with String.valueOf, and the trace JSON is built from
        // getSdkVersion. Both go into the scene through rewardCallbackExtraData.
        Map<String, String> extraInfo = new HashMap<>();
        extraInfo.put("thirdUserId", String.valueOf(SdkApiClient.getUserId()));
        extraInfo.put("extraData", RewardAdBase.buildTraceJson(getSdkVersion()));
        KsScene scene = new KsScene.Builder(getKsPositionId())
                .rewardCallbackExtraData(extraInfo)
                .build();
        KsAdSDK.getLoadManager().loadRewardVideoAd(scene, new KsLoadManager.RewardVideoAdListener() {
            @Override
            public void onError(int code, String msg) {
                com.to.base.common.LogUtil.log("ToSdk", tag, "loadRewardVideoAd", "onError", code, msg, getPosition());
                // As in the interstitial loader, the integer code becomes a string and the first
                // argument is fixed at 3.
                listener.onAdError(new AdErrorInfo(3, String.valueOf(code), msg), buildLoadResult());
            }

            @Override
            public void onRewardVideoAdLoad(@Nullable List<KsRewardVideoAd> adList) {
                // As in the interstitial loader, a null or empty list leads to no callback, and
                // any ads after the first are ignored.
                if (adList != null && adList.size() > 0) {
                    KsRewardVideoAd ad = adList.get(0);
                    listener.onAdLoaded(new KsRewardAd(ad, adConfig), buildLoadResult(), false);
                }
            }

            @Override
            public void onRequestResult(int i) {

            }
        });
        // The request is reported after the load call has been issued, using the same
        // buildLoadResult info as the outcomes.
        listener.onAdRequest(buildLoadResult());
    }

    @Override
    protected void initLoader(Context context, AdWaterfall adWaterfall, AdLoadListener listener) {
        AdManager.getInstance().preloadAd(context, adWaterfall, listener);
    }
}
