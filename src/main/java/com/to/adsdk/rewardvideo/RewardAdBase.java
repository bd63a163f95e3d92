/*
 * Common base for the reward video wrappers. It adds to AdWrapBase the abstract show step that
 * each network's class implements with its own SDK call. It also declares a shown/closed state
 * listener interface and a helper that packs the SDK app id and a request id into a JSON trace
 * string.
 */
package com.to.adsdk.rewardvideo;

import android.app.Activity;

import org.json.JSONException;
import org.json.JSONObject;

import app.ads.rewardvideo.RewardVideoPlayListener;
import com.to.adsdk.AdWaterfall;
import com.to.adsdk.base.AdWrapBase;
import com.to.base.network2.SdkApiClient;

public abstract class RewardAdBase extends AdWrapBase {
    public RewardAdBase(AdWaterfall adWaterfall) {
        super(adWaterfall);
    }

    public abstract void show(Activity activity, RewardVideoPlayListener listener);

    public interface AdStateListener {
        void onAdShown();

        void onAdClosed();
    }

    /**
     * If put throws JSONException, the stack trace is printed and the partly filled object is
     * still returned, so a JSON string always comes back. A null requestId leaves adTraceId out,
     * because JSONObject.put with a null value removes the key.
     */
    public static String buildTraceJson(String requestId) {
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("appId", SdkApiClient.appId);
            jsonObject.put("adTraceId", requestId);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return jsonObject.toString();
    }

}
