/*
 * preload waits one second on the main thread, then hands the top Activity to
 * showRedPacketIfReady. That method issues an ad preload only when remote ad config has entries
 * for the placement.
 */
package app.withdraw.helper;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

import ad.common.data.AdManager;
import ad.common.data.AdRequest;
import app.ad.sdk.ActivityStackManager;
import app.ad.sdk.lifecycle.AdConfigHelper;
import com.to.base.network2.AdsInfo;

import java.util.LinkedList;

/**
 * 延迟 1 秒后，在栈顶 Activity 上预加载红包激励广告。
 */
public class RedPacketPreloader {

    /**
     * 调度延迟加载广告
     */
    private static void scheduleLoad() {
        // The main-Looper Handler lets preload be called from any thread. The top Activity is
        // looked up only when the delay ends; if there is none, nothing is loaded.
        new Handler(Looper.getMainLooper()).postDelayed(new Runnable() {
            @Override
            public void run() {
                Activity activity = ActivityStackManager.getInstance().getTopActivity();
                if (activity != null) {
                    showRedPacketIfReady(activity);
                }
            }
        }, 1000L);
    }

    public static void preload() {
        scheduleLoad();
    }

    /**
     * Only preloadAd is called here and nothing is shown. A null Activity, or a null or empty
     * config list, means no request.
     */
    public static void showRedPacketIfReady(Activity activity) {
        if (activity != null) {
            LinkedList<AdsInfo> adConfigList = AdConfigHelper.getInstance()
                    .getAdConfigList("b0643b954602");
            if (adConfigList != null && !adConfigList.isEmpty()) {
                AdRequest adRequest = new AdRequest.AdRequestBuilder()
                        .withPlacementName("b0643b954602")
                        .withPlacementKey("红包激励预加载")
                        .build();
                AdManager.getInstance().preloadAd(activity, adRequest);
            }
        }
    }
}
