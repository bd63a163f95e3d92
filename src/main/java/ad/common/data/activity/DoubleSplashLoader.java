/*
 * Shows a first splash ad and also requests an optional second one for the same container, then
 * lets the second take over at most once. loadSplash stores the caller's listener and starts both
 * requests back to back. First-ad callbacks are forwarded to that listener, while second-ad
 * callbacks forward only close and click. If the first ad closes while pause() is in effect, the
 * close is parked in secondSplashPending for the host to read after resume(). Otherwise
 * checkShowSecondSplash runs, and the listener gets onAdClose only if it declines. Eligibility
 * combines a remote switch, new- or old-user settings and a stored show counter.
 */
package ad.common.data.activity;

import android.app.Activity;
import android.view.ViewGroup;

import app.ad.sdk.lifecycle.InitTimeTracker;
import ad.config.AdSettings;
import ad.config.RemoteConfig;
import ad.common.data.AdErrorInfo;
import ad.common.data.AdTraceInfo;
import splash.hook.SplashHookFactory;
import com.to.adsdk.AdManager;
import com.to.adsdk.AdWaterfall;
import com.to.adsdk.splash.BaseSplashAd;
import com.to.adsdk.callback.AdStatusListener;
import com.to.base.common.LogUtil;
import com.to.base.common.SpUtils;

/**
 * Loads a first and an optional second splash ad into one container, and decides once whether the
 * second replaces the first after the first reports onAdClose.
 */
public class DoubleSplashLoader {
    private static final String TAG = "DoubleSplashLoader";
    /**
     * Set only by the second request's onAdLoaded and null until then, in which case
     * checkShowSecondSplash declines.
     */
    private BaseSplashAd secondSplashAd;
    /**
     * One-shot latch: set on the first call to checkShowSecondSplash whatever its outcome, so
     * later calls return false.
     */
    private boolean mHasCheckShowSecond;
    private boolean isPaused;
    /**
     * Set when the first ad reports onAdClose while paused. The activity reads it on resume and
     * then calls goNext.
     */
    private boolean secondSplashPending;
    /**
     * Stored by loadSplash before either request starts, so callbacks from both requests see it.
     */
    private AdStatusListener listener;

    /**
     * 判断是否可以展示第2闪屏广告（双开屏广告）
     */
    private boolean canShowSecondSplash() {
        //不满足开启情况
        if (!RemoteConfig.isDoubleSplashEnabled()) {
            LogUtil.log("ToSdk", TAG, "isSecondSplashCanUsed", "开关关闭");
            return false;
        }

        AdSettings adSettings = RemoteConfig.getDoubleSplashConfig();
        //没有双开配置
        if (adSettings == null) {
            LogUtil.log("ToSdk", TAG, "双开屏配置为空, 不展示");
            return false;
        }

        // newUserEnabled applies while InitTimeTracker.isInitWithinDay() is true, and
        // oldUserEnabled applies after that.
        boolean enabled = InitTimeTracker.isInitWithinDay()
                ? adSettings.newUserEnabled : adSettings.oldUserEnabled;

        //双开屏没有开启
        if (!enabled) {
            LogUtil.log("ToSdk", TAG, "isSecondSplashCanUsed", "开关关闭");
            return false;
        }

        // A maxCount of 0 or less means no limit. With maxCount 3 and a stored count of 3, the
        // second splash is refused.
        int maxCount = adSettings.maxCount;
        //是否已达最大次数
        if (maxCount > 0) {
            int count = SpUtils.getInt("sp_key_double_splash_show_times", 0);
            if (count >= maxCount) {
                LogUtil.log("ToSdk", TAG, "isSecondSplashCanUsed", "次数超过限制", maxCount);
                return false;
            }
        }

        return true;
    }

    public void resume() {
        isPaused = false;
    }

    public void pause() {
        isPaused = true;
    }

    /**
     * Returns without requesting anything when there is no second ad info or the eligibility
     * checks fail. checkShowSecondSplash repeats those checks before actually showing.
     */
    private void loadSecondSplash(final Activity activity, AdWaterfall adInfo, final ViewGroup container) {
        if (adInfo == null) {
            LogUtil.log("ToSdk", TAG, "loadSecondSplash", "adInfo = null", "关闭第二闪屏");
            return;
        }
        if (!canShowSecondSplash()) return;
        AdManager.getInstance().showAd(activity, adInfo, container, new AdStatusListener() {


            @Override
            public void onAdClose(AdTraceInfo traceInfo) {
                LogUtil.log("ToSdk", TAG, "loadSecondSplash", "onAdDismissed");
                if (listener != null) listener.onAdClose(traceInfo);
            }

            @Override
            public void onAdClick(AdTraceInfo traceInfo) {
                LogUtil.log("ToSdk", TAG, "loadSecondSplash", "onAdClicked");
                if (listener != null) listener.onAdClick(traceInfo);
            }

            @Override
            public void onAdRequest(AdTraceInfo traceInfo) {
                LogUtil.log("ToSdk", TAG, "loadSecondSplash", "onAdRequest", traceInfo);
            }

            @Override
            public void onAdShow(AdTraceInfo traceInfo) {
                LogUtil.log("ToSdk", TAG, "loadSecondSplash", "onAdShown");
                // This is the same count that canShowSecondSplash compares against maxCount.
                SpUtils.put("sp_key_double_splash_show_times", SpUtils.getInt("sp_key_double_splash_show_times", 0) + 1);
                // Passes the container's first child to the hook; checkShowSecondSplash has
                // removed all earlier views before showing this ad.
                SplashHookFactory.selectAndAttach(container.getChildAt(0), traceInfo, secondSplashAd);
            }


            @Override
            public void onAdLoaded(BaseSplashAd splashAd, AdTraceInfo traceInfo) {
                LogUtil.log("ToSdk", TAG, "loadSecondSplash", "onAdLoaded");
                secondSplashAd = splashAd;
            }

            @Override
            public void onAdError(AdErrorInfo errorInfo, AdTraceInfo traceInfo) {
                LogUtil.log("ToSdk", TAG, "loadSecondSplash", "onAdError");
                // An error before the second ad has loaded is ignored, so the first ad's flow
                // keeps control. After a load, the error ends the splash through onAdClose.
                if (secondSplashAd == null) return;
                if (listener != null) listener.onAdClose(traceInfo);
            }

        });
    }


    public void loadSplash(Activity context, AdWaterfall firstAdInfo, AdWaterfall secondAdInfo,
                           final ViewGroup splashContainer, AdStatusListener listener) {
        this.listener = listener;
        loadFirstSplash(context, firstAdInfo, splashContainer);
        // The second request starts right away and does not wait for the first ad to finish.
        loadSecondSplash(context, secondAdInfo, splashContainer);
    }

    /**
     * Becomes true only when the first ad closes while paused, and nothing here resets it.
     */
    public boolean isSecondSplashPending() {
        return secondSplashPending;
    }

    /**
     * 首次加载并展示第一个广告
     */
    private void loadFirstSplash(final Activity activity, AdWaterfall adInfo, final ViewGroup splashContainer) {
        AdManager.getInstance().showAd(activity, adInfo, splashContainer, new AdStatusListener() {

            // Holds the first ad from onAdLoaded for the hook in onAdShow; it stays null if show
            // is reported before load.
            BaseSplashAd splashAd;

            @Override
            public void onAdClose(AdTraceInfo traceInfo) {
                LogUtil.log("ToSdk", TAG, "loadFirstSplash", "onAdDismissed", isPaused);
                // While paused, the decision about the second ad is postponed. The host calls
                // goNext on resume, which runs checkShowSecondSplash.
                if (isPaused) {
                    secondSplashPending = true;
                    return;
                }
                //展示第2个开屏广告
                boolean showSecondResult = checkShowSecondSplash(activity, splashContainer);
                LogUtil.log("ToSdk", TAG, "loadFirstSplash", "checkShowSecondSplash", showSecondResult);
                // When the second ad was shown, the close is not forwarded here; the second ad's
                // own onAdClose forwards it later.
                if (!showSecondResult) {
                    if (listener != null) listener.onAdClose(traceInfo);
                }
            }

            @Override
            public void onAdClick(AdTraceInfo traceInfo) {
                LogUtil.log("ToSdk", TAG, "loadFirstSplash", "onAdClicked");
                if (listener != null) listener.onAdClick(traceInfo);
            }

            @Override
            public void onAdRequest(AdTraceInfo traceInfo) {
                LogUtil.log("ToSdk", TAG, "loadFirstSplash", "onAdRequest", traceInfo);
                if (listener != null) listener.onAdRequest(traceInfo);

            }

            @Override
            public void onAdShow(AdTraceInfo traceInfo) {
                LogUtil.log("ToSdk", TAG, "loadFirstSplash", "onAdShown");
                if (listener != null) listener.onAdShow(traceInfo);
                SplashHookFactory.selectAndAttach(splashContainer.getChildAt(0), traceInfo, splashAd);
            }

            @Override
            public void onAdLoaded(BaseSplashAd splashAd, AdTraceInfo traceInfo) {
                LogUtil.log("ToSdk", TAG, "loadFirstSplash", "onAdLoaded");
                this.splashAd = splashAd;
                if (listener != null) listener.onAdLoaded(splashAd, traceInfo);
            }

            @Override
            public void onAdError(AdErrorInfo errorInfo, AdTraceInfo traceInfo) {
                LogUtil.log("ToSdk", TAG, "loadFirstSplash", "onAdError");
                if (listener != null) listener.onAdError(errorInfo, traceInfo);
            }

        });
    }


    /**
     * 判断是否展示第2开屏广告
     *
     * @param activity        目标activity
     * @param splashContainer 展示容器
     * @return 如果被展示返回true，否则返回false
     */
    public boolean checkShowSecondSplash(final Activity activity, final ViewGroup splashContainer) {
        LogUtil.log("ToSdk", TAG, "checkShowSecondSplash", "mHasCheckShowSecond", mHasCheckShowSecond);
        // 确保第二个开屏只会被展示一次
        if (mHasCheckShowSecond) return false;
        // The latch is set before the eligibility checks, so a failed check also uses up the
        // single chance.
        mHasCheckShowSecond = true;
        if (!canShowSecondSplash()) {
            return false;
        }

        if (secondSplashAd == null) {
            return false;
        }

        //移除第1个广告子试图，展示第2个广告的view
        splashContainer.removeAllViews();
        secondSplashAd.show(activity, splashContainer);
        LogUtil.log("ToSdk", TAG, "checkShowSecondSplash", "show", true);
        return true;
    }
}
