/*
 * Wraps either a RewardAdBase or, in legacy mode, a ToInterstitialAd behind one show call. For a
 * reward ad, show makes sure the ad's own show runs on the main thread. It passes that call an
 * anonymous RewardVideoPlayListener, which logs each playback event and forwards it to the
 * RewardVideoEventAdapter given at construction. The rewardClosed flag lets the close event reach
 * the adapter at most once per wrapper.
 */
package app.ads.rewardvideo;

import android.app.Activity;

import ad.common.data.AdErrorInfo;
import ad.common.data.AdTraceInfo;
import app.ads.interstitial.ToInterstitialAd;
import com.to.adsdk.rewardvideo.RewardAdBase;
import com.to.base.common.LogUtil;
import com.to.base.common.ThreadUtils;

public class RewardVideoAdWrapper {
    private static final String TAG = "ToRewardVideoAd2";
    // 广告已被关闭
    private boolean rewardClosed = false;

    /**
     * Null for wrappers built from a ToInterstitialAd.
     */
    private RewardAdBase rewardVideoAd;

    /**
     * Set only by the ToInterstitialAd constructor. show then delegates to legacyAd, and none of
     * the listener forwarding applies.
     */
    private boolean legacyMode = false;
    private ToInterstitialAd legacyAd;
    
    /**
     * May be null, so every forwarded callback checks it first.
     */
    private RewardVideoEventAdapter eventListener;
    
    public RewardVideoAdWrapper(RewardAdBase rewardVideoAd, RewardVideoEventAdapter listener) {
        this.rewardVideoAd = rewardVideoAd;
        eventListener = listener;
    }

    /**
     * Called only from show, always on the main thread.
     */
    private void loadAndShow(Activity activity) {
        rewardVideoAd.show(activity, new RewardVideoPlayListener() {
            @Override
            public void onPlayClicked(AdTraceInfo rewardVideoInfo) {
                LogUtil.d("ToSdk", TAG, "onRewardedVideoAdPlayClicked");
                if (eventListener != null) {
                    eventListener.onPlayClicked(rewardVideoInfo);
                }
            }

            @Override
            public void onAdShow(AdTraceInfo rewardVideoInfo) {
                LogUtil.d("ToSdk", TAG, "onAdShow");
                if (eventListener != null) {
                    eventListener.onAdShow(rewardVideoInfo);
                }
            }

            @Override
            public void onPlayStart(AdTraceInfo rewardVideoInfo) {
                LogUtil.d("ToSdk", TAG, "onRewardedVideoAdPlayStart");
                if (eventListener != null) {
                    eventListener.onPlayStart(rewardVideoInfo);
                }
            }

            @Override
            public void onReward(AdTraceInfo rewardVideoInfo) {
                LogUtil.d("ToSdk", TAG, "onReward");
                if (eventListener != null) {
                    eventListener.onReward(rewardVideoInfo);
                }
            }

            @Override
            public void onClosed(AdTraceInfo rewardVideoInfo) {
                // rewardClosed is never reset. A second close from the ad, or a close after this
                // wrapper is shown again, is therefore dropped.
                if (!rewardClosed) {
                    rewardClosed = true;
                    LogUtil.d("ToSdk", TAG, "onRewardedVideoAdClosed");
                    if (eventListener != null) {
                        eventListener.onClosed(rewardVideoInfo);
                    }
                }
            }

            @Override
            public void onPlayEnd(AdTraceInfo rewardVideoInfo) {
                LogUtil.d("ToSdk", TAG, "onRewardedVideoAdPlayEnd");
                if (eventListener != null) {
                    eventListener.onPlayEnd(rewardVideoInfo);
                }
            }

            @Override
            public void onPlayFailed(AdTraceInfo rewardVideoInfo, AdErrorInfo error) {
                LogUtil.d("ToSdk", TAG, "onRewardedVideoAdPlayFailed");
                if (eventListener != null) {
                    eventListener.onPlayFailed(rewardVideoInfo, error);
                }
            }
        });
    }

    /**
     * 视频展示
     *
     */
    public void show(Activity activity) {
        // Checked before the null checks, so a legacy wrapper still shows although rewardVideoAd
        // is null.
        if (legacyMode && legacyAd != null) {
            legacyAd.show(activity);
            return;
        }

        if (activity == null || rewardVideoAd == null) {
            return;
        }

        // On the main thread the show runs right away. From any other thread it is posted with
        // runOnUiThread and runs later.
        if (ThreadUtils.isMainThread()) {
            loadAndShow(activity);
        } else {
            activity.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    loadAndShow(activity);
                }
            });
        }
        
    }

    /**
     * 使用 ToInterstitialAd 实例构造
     * @param ad 广告实例
     */
    public RewardVideoAdWrapper(ToInterstitialAd ad) {
        // Leaves rewardVideoAd and eventListener null, so this wrapper forwards no playback events
        // to an adapter.
        legacyMode = true;
        legacyAd = ad;
    }
}
