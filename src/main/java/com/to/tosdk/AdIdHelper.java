/*
 * Resolves an ad ID for a package name through AdConfigHelper and hands it to a callback, either
 * at once or by polling until a timeout. It also classifies class names as ad SDK classes by
 * substring match. Both entry points are static and keep no state beyond the log tag.
 */
package com.to.tosdk;

import android.os.CountDownTimer;
import android.text.TextUtils;

import com.to.base.common.LogUtil;

import app.ad.sdk.lifecycle.AdConfigHelper;

public class AdIdHelper {

    private static final String logTag = "ToAdHelper";

    /**
     * Null or empty names give false. Otherwise a name matches when it contains any listed prefix
     * anywhere, not only at the start, so both "com.baidu.a.B" and "x.com.baidu.y" match.
     */
    public static boolean isAdSdkPackage(String className) {
        if (TextUtils.isEmpty(className)) {
            return false;
        }
        return className.contains("com.sigmob.sdk") //sigmob
                || className.contains("com.mintegral.msdk") //mintegral
                || className.contains("com.qq.e.ads") //gdt
                || className.contains("com.kwad.sdk") //快手
                || className.contains("com.bytedance.sdk.openadsdk") //今日头条
                || className.contains("com.baidu")  //百度
                ;
    }

    /**
     * One synchronous lookup comes first. If it is empty, the lookup repeats every 200 ms for up
     * to 10 s. onSuccess fires on the first non-empty result. onFailure("TimeOut") fires only if
     * the final check in onFinish is still empty.
     */
    public static void fetchAdId(String packageName, AdIdCallback callback) {
        String adId = AdConfigHelper.getInstance().getAnythinkAdsId(packageName);
        if (!TextUtils.isEmpty(adId)) {
            notifyAdIdSuccess(callback, packageName, adId);
            return;
        }
        // CountDownTimer delivers its callbacks through a Handler, so fetchAdId has to be called
        // on a thread that has a Looper.
        CountDownTimer countDownTimer = new CountDownTimer(10000, 200) {
            @Override
            public void onTick(long millisUntilFinished) {
                String adId = AdConfigHelper.getInstance().getAnythinkAdsId(packageName);
                if (!TextUtils.isEmpty(adId)) {
                    notifyAdIdSuccess(callback, packageName, adId);
                    // Cancelling stops both later ticks and onFinish, so a found ID is reported
                    // only once.
                    this.cancel();
                }
            }

            @Override
            public void onFinish() {
                String adId = AdConfigHelper.getInstance().getAnythinkAdsId(packageName);
                if (!TextUtils.isEmpty(adId)) {
                    notifyAdIdSuccess(callback, packageName, adId);
                } else if (callback != null) {
                    LogUtil.i("ToSdk", logTag, "onGetAdIdFailure", packageName);
                    callback.onFailure("TimeOut");
                }
            }
        };
        countDownTimer.start();
    }

    /**
     * With a null callback the result is dropped and nothing is logged.
     */
    private static void notifyAdIdSuccess(AdIdCallback callback, String packageName, String adId) {
        if (callback != null) {
            LogUtil.i("ToSdk", logTag, "onGetAdIdSuccess", packageName, adId);
            callback.onSuccess(adId);
        }
    }

    public interface AdIdCallback {
        void onSuccess(String adId);

        void onFailure(String code);
    }
}
