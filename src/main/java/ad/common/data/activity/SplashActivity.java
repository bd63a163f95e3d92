/*
 * Drives a cold-start splash screen: it waits for the user to accept the app statement, runs a
 * one-time permission step, then loads and shows a splash ad before handing off to the subclass's
 * onGoNext. After agreement, a single-thread scheduled executor polls the ad config every 200 ms.
 * Polling stops when the scene has ad entries, which starts the load, or when the config is ready
 * with none, which leaves at once. Load, error and permission results all meet in
 * checkToStartShowAd, which shows the ad only once permissions are done. Every exit goes through
 * goNext, which defers while paused, may yield to a second splash, and ends in a one-shot
 * finalGoNext.
 */
package ad.common.data.activity;

import action.bridge.ActionManager;

import android.Manifest;
import android.app.ActivityManager;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;

import ad.config.RemoteConfig;
import app.ad.sdk.lifecycle.AdConfigHelper;
import app.ad.sdk.lifecycle.ForegroundGuard;
import ad.common.core.util.ThreadFactoryBuilder;
import ad.common.data.AdErrorInfo;
import ad.common.data.AdTraceInfo;
import app.permission.PermissionRequester;
import app.permission.PermissionRequester.PermissionCallback;

import com.lib.sensors.SensorsTracker;
import com.to.adsdk.AdManager;
import com.to.adsdk.AdWaterfall;
import com.to.adsdk.splash.BaseSplashAd;
import com.to.adsdk.callback.AdStatusListener;
import com.to.adsdk.view.ToSplashContainerLayout;
import com.to.adsdk.view.ToSplashProgressBar;
import com.to.base.common.DensityUtil;
import com.to.base.common.LogUtil;
import com.to.base.common.MachineUtils;
import com.to.base.common.ThreadUtils;
import com.to.base.network2.AdsInfo;
import com.to.base.network2.EventData;
import com.to.base.network2.SdkApiClient;
import com.to.tosdk.R;
import com.to.tosdk.SdkMarker;
import com.to.tosdk.statement.AppStatementHelper;
import com.to.tosdk.statement.StatementCallback;

import java.util.LinkedList;
import java.util.List;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.ScheduledThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

public abstract class SplashActivity extends BaseSplashActivity implements SplashConfig, SdkMarker {

    private static final String TAG = "ToLauncherSplashAdActivity";

    private ToSplashContainerLayout mSplashContainer;
    private ToSplashProgressBar mProgressBar;
    private ImageView mLogoIv;
    private ImageView mStartPageImgIv;
    /**
     * One worker thread runs the delayed load checks, the go-next delays and the timeouts.
     * finalGoNext shuts it down, and after that the schedule helpers queue nothing.
     */
    private ScheduledExecutorService mExecutorService = new ScheduledThreadPoolExecutor(1,
            new ThreadFactoryBuilder().setNameFormat("splash-pool-%d").build());
    /**
     * Set when a go-next arrives while paused; onResume then calls goNext again.
     */
    private boolean mNeedGoMain = false;

    public boolean mAdClicked = false;
    public boolean mAdLoaded = false;
    /**
     * Set by the ad's show callback. Once it is true the timeout no longer forces an exit, and the
     * ad's close callback drives the hand-off.
     */
    private boolean mAdShown = false;
    private boolean mAdError = false;
    private boolean mPermissionsDone = false;

    private BaseSplashAd mSplashAd;
    private boolean mIsOnPaused = false;
    /**
     * Guards loadSplashAd so the waterfall is requested at most once per activity.
     */
    private boolean mRequestLoaded = false;
    /**
     * Creation time in milliseconds; it is only logged.
     */
    private long mCreateTime;
    /**
     * Makes finalGoNext run its body at most once.
     */
    private boolean mHasFinalGoNext = false;

    /**
     * 是否是第一次进入APP
     */
    private boolean isFistEnter;

    private static final int SPLASH_AD_TIME_OUT = 7 * 1000;
    /**
     * Progress bar duration shown before the statement is agreed; it is replaced by the real
     * timeout once permissions are done.
     */
    private static final int SPLASH_THR_DURATION = 5 * 1000;

    /**
     * Cached ad timeout; 0 means it has not been computed yet.
     */
    private int mSplashTimeoutPeriod;
    /**
     * Grace flag. The first timeout that finds an ad loaded but not shown sets it and waits one
     * more second; the next timeout leaves.
     */
    private boolean mForceTimeOut;
    private String mSplashSceneId;
    /**
     * 是否使用开屏广告功能
     */
    private boolean isUseSplashAd;

    private boolean mIsAppStatementAgreed;
    /**
     * Makes the permission step run once, whether agreement or a later onResume triggers it.
     */
    private boolean mHasCheckPermissions;
    private DoubleSplashLoader mDoubleSplashLoader;
    private PermissionRequester mAdPermissionChecker;
    private SharedPreferences mSharedPreferences;

    public void onRequestAdPermissionsResult(@NonNull String[] permissions, @NonNull int[] grantResults) {
    }

    public void onAppStatementAgreed(boolean firstEnterApp) {
    }

    /**
     * Hook called just before a timeout triggers goNext.
     */
    public void onGoNextByTimeOut() {
    }

    /**
     * Hook called each time a pause blocks a go-next.
     */
    public void onBlockGoNextByPaused() {
    }

    public void onFinalGoNext() {
    }

    public void onRequestAdPermissionsDone() {
    }

    public void onCheckAdPermissions() {
    }

    /**
     * Hook: returning false skips the permission request and goes straight to
     * requestAdPermissionsDone.
     */
    public boolean isNeedRequestPermissions() {
        return true;
    }

    protected boolean isFistEnter() {
        return isFistEnter;
    }

    @Override
    protected boolean isAdShown() {
        return mAdShown;
    }


    @Override
    public int getProgressResId() {
        return R.drawable.to_progress_splash;
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        mCreateTime = System.currentTimeMillis();

        LogUtil.log("ToSdk", TAG, "onCreate", mCreateTime);
        super.onCreate(savedInstanceState);

        // When a launcher MAIN intent reaches a task that already has a root activity, this
        // instance finishes at once and does no setup.
        if (!isTaskRoot()) {
            final Intent intent = getIntent();
            final String intentAction = intent.getAction();
            if (intent.hasCategory(Intent.CATEGORY_LAUNCHER) && (Intent.ACTION_MAIN.equals(intentAction))) {
                finish();
                LogUtil.log("ToSdk", TAG, "not isTaskRoot finish");
                return;
            }
        }

        supportRequestWindowFeature(Window.FEATURE_NO_TITLE);
        Window window = getWindow();

        window.setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        // The first-enter flag defaults to true and is cleared only after agreement. It also picks
        // the scene id and decides whether a second splash placement is built.
        mSharedPreferences = getSharedPreferences("sp_name_withdraw", Context.MODE_PRIVATE);
        isFistEnter = mSharedPreferences.getBoolean("sp_key_is_first_enter_app", true);
        initSplashSceneId();
        setContentView(R.layout.to_activity_launch_splash);

        initSplashAdViews();

        // isUseSplashAd is fixed here for the activity's lifetime. The no-ad path still waits for
        // the statement and permissions, then leaves through the timeout.
        if (isNoSplashAd()) {
            isUseSplashAd = false;
        } else {
            isUseSplashAd = true;

            if (mProgressBar != null) {
                if (getProgressResId() != 0) {
                    Drawable pb = ContextCompat.getDrawable(this, getProgressResId());
                    mProgressBar.setProgressDrawable(pb);
                }
                mProgressBar.startProgress(SPLASH_THR_DURATION);
            }
        }

        // Everything after the layout waits for this callback. onClosed, onDismissed and
        // onDisagreed do nothing, so without agreement the screen stays up.
        AppStatementHelper.checkAndShow(this, getSupportFragmentManager(), new StatementCallback() {
            @Override
            public void onShown() {
                if (mProgressBar != null) {
                    mProgressBar.resetProgress();
                }
            }

            @Override
            public void onClosed() {
            }

            @Override
            public void onAgreed(boolean firstEnterApp) {
                // Clears the bar drawn during the statement; requestAdPermissionsDone starts it
                // again with the ad timeout.
                if (mProgressBar != null) {
                    mProgressBar.resetProgress();
                }

                onAppStatementAgreed(firstEnterApp);

                mSharedPreferences.edit().putBoolean("sp_key_is_first_enter_app", false).apply();

                // Starts config polling at once on the executor, in parallel with the permission
                // step. The load can begin before permissions finish, but showing waits for
                // mPermissionsDone.
                if (isUseSplashAd) {
                    scheduleLoadAdDelayed(0);
                }

                // Published to static fields for code outside this activity.
                SplashResIds.bgImgResId = getBgImgResId();
                SplashResIds.progressResId = getProgressResId();

                // Must be set before the call below, which returns early while it is false.
                mIsAppStatementAgreed = true;
                checkAndRequestAdPermissions();
            }

            @Override
            public void onDismissed() {
            }

            @Override
            public void onDisagreed() {
            }
        });

    }

    /**
     * Runs at most once, and only after agreement. Both onAgreed and onResume call it, so
     * whichever comes first after agreement performs the request; every path ends in
     * requestAdPermissionsDone.
     */
    private void checkAndRequestAdPermissions() {

        if (!mIsAppStatementAgreed) {
            return;
        }

        if (mHasCheckPermissions) {
            return;
        }

        mHasCheckPermissions = true;

        if (!isNeedRequestPermissions()) {
            requestAdPermissionsDone();
            return;
        }

        onCheckAdPermissions();

        mAdPermissionChecker = new PermissionRequester();
        mAdPermissionChecker.requestPermissions(this, isFistEnter, new PermissionCallback() {
            @Override
            public void onComplete() {
                requestAdPermissionsDone();
            }
        });
    }


    private void checkToLoadSplashAd() {
        if (!isUseSplashAd) {
            return;
        }
        // 已请求的
        if (mRequestLoaded) {
            return;
        }

        boolean isCanLoadAd;
        // 有广告，请求
        LinkedList<AdsInfo> adConfigList = AdConfigHelper.getInstance().getAdConfigList(mSplashSceneId);
        // Three outcomes. A non-empty list starts the load. A missing or empty list, with
        // permissions done and the config ready, leaves without an ad. Otherwise it reschedules
        // itself in 200 ms, so a scene with no ads keeps polling until permissions are done.
        if (adConfigList != null && !adConfigList.isEmpty()) {
            isCanLoadAd = true;
        } else if (mPermissionsDone && AdConfigHelper.getInstance().isReady()) {
            // 配置已加载完成，且没有配置广告，直接跳转
            LogUtil.log("ToSdk", TAG, "首次启动没有配置开屏，跳过");
            goNext();
            return;
        } else {
            isCanLoadAd = false;
        }
        LogUtil.log("ToSdk", TAG, "isCanLoadAd", isCanLoadAd);
        if (isCanLoadAd) {
            loadSplashAd(mSplashSceneId);
        } else {
            // 定时再检测
            scheduleLoadAdDelayed(200);
        }

    }

    /**
     * Meeting point for the permission and ad callbacks. It acts only when the request exists and
     * permissions are done, so whichever arrives last shows the ad or leaves.
     */
    private void checkToStartShowAd() {
        if (ForegroundGuard.showPendingDialog()) {
            return;
        }

        LogUtil.log("ToSdk", TAG, "checkToStartShowAd mRequestLoaded", mRequestLoaded);

        // Before the request exists this only tries the config check, and it returns even if that
        // starts the load. The later onAdLoaded or onAdError calls come back here.
        if (!mRequestLoaded) {
            checkToLoadSplashAd();
            return;
        }

        if (!mPermissionsDone || !isUseSplashAd) {
            return;
        }

        // A loaded ad is shown into the container; when the bar finishes, the start image is
        // hidden and the container fades in over 250 ms. After an error the bar is finished and
        // the activity leaves 100 ms later.
        if (mAdLoaded && mSplashAd != null) {
            mSplashAd.show(this, mSplashContainer);
            mProgressBar.setFinished(new ToSplashProgressBar.OnFinishedListener() {
                @Override
                public void onFinished() {
                    mStartPageImgIv.setVisibility(View.GONE);
                    mSplashContainer.setAlpha(0);
                    mSplashContainer.animate().alpha(1.0f).setDuration(250);
                }
            });
        } else if (mAdError) {
            mProgressBar.setFinished(null);
            scheduleGoNextDelayed(100);
        }
    }

    /**
     * Reports one of two events depending on whether coarse location is granted. It then marks
     * permissions done and starts the exit timeout.
     */
    private void requestAdPermissionsDone() {
        int granted = ContextCompat.checkSelfPermission(this, Manifest.permission.ACCESS_COARSE_LOCATION);

        String eventId = granted == PackageManager.PERMISSION_GRANTED ? "9000000083" : "9000000084";

        SdkApiClient.reportDotAction("", new EventData.Builder()
                .withEventId(eventId)
                .build(), null);

        onRequestAdPermissionsDone();

        mPermissionsDone = true;

        // Example timeouts. With network and ads it is the ad timeout, 7000 ms by default. With
        // network and no ads it is getNoAdTimeOutInterval, 0 by default. Without network it is 0,
        // which runs the timeout check on the UI thread at once.
        int timeout = getSplashTimeoutPeriod();
        long delayTimeOutMs;
        if (MachineUtils.isNetworkAvailable(this)) {
            if (isUseSplashAd) {
                delayTimeOutMs = timeout;
            } else {
                delayTimeOutMs = getNoAdTimeOutInterval();
            }
        } else {
            delayTimeOutMs = 0;
        }
        scheduleTimeOutDelayed(delayTimeOutMs);

        // When the network is up, the bar spans the same duration as the timeout.
        if (isUseSplashAd && mProgressBar != null) {
            mProgressBar.startProgress(timeout);
        }

        ActionManager.getInstance().initSdk();
        checkToStartShowAd();

        // 在用户同意协议后设置IMEI相关参数
        SensorsTracker.getInstance().setUserIMEIParam();
    }

    /**
     * A remote value above zero wins; otherwise 7000 ms is used. The first call caches the result
     * in mSplashTimeoutPeriod.
     */
    private int getSplashTimeoutPeriod() {
        if (mSplashTimeoutPeriod == 0) {
            mSplashTimeoutPeriod = RemoteConfig.getSplashTimeoutMillis() > 0
                    ? RemoteConfig.getSplashTimeoutMillis() : SPLASH_AD_TIME_OUT;
        }
        LogUtil.log("ToSdk", TAG, "getSplashTimeoutPeriod", mSplashTimeoutPeriod);
        return mSplashTimeoutPeriod;
    }

    /**
     * Counts activities in the current task. On API 23 and above it reads the first app task;
     * below that it reads the top running task and yields 0 when that list or entry is missing.
     */
    private int getTaskActivitiesNum() {
        ActivityManager activityManager = (ActivityManager) getSystemService(Context.ACTIVITY_SERVICE);
        int numActivities;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            numActivities = activityManager.getAppTasks().get(0).getTaskInfo().numActivities;
        } else {
            List<ActivityManager.RunningTaskInfo> runningTasks = activityManager.getRunningTasks(1);
            if (runningTasks != null && !runningTasks.isEmpty()) {
                ActivityManager.RunningTaskInfo taskInfo = runningTasks.get(0);
                if (taskInfo != null) {
                    numActivities = taskInfo.numActivities;
                } else {
                    numActivities = 0;
                }
            } else {
                numActivities = 0;
            }
        }
        LogUtil.log("ToSdk", TAG, "getTaskActivitiesNum", Build.VERSION.SDK_INT, numActivities);
        return numActivities;
    }

    /**
     * Reports the no-config event only when the scene has no list at all; an empty list is not
     * reported.
     */
    private void checkUploadNoConfig() {
        if (!isUseSplashAd) {
            return;
        }

        LinkedList<AdsInfo> adConfigList = AdConfigHelper.getInstance().getAdConfigList(mSplashSceneId);
        if (adConfigList == null) {
            AdManager.reportEvent("9000000075",
                    new AdWaterfall.Builder("10")
                            .withSourceName(mSplashSceneId)
                            .withPlacementId("冷启动开屏")
                            .build());
        }
    }

    /**
     * The background image view keeps its layout visibility unless the subclass returns a non-zero
     * resource id.
     */
    private void initSplashAdViews() {
        mStartPageImgIv = findViewById(R.id.iv_start_page_img);
        mSplashContainer = findViewById(R.id.splash_container);
        mProgressBar = findViewById(R.id.progress_bar);
        mLogoIv = findViewById(R.id.logo_iv);
        mLogoIv.setImageResource(getLogoResId());
        // 设置了自定义背景图片时展示
        if (getBgImgResId() != 0) {
            mStartPageImgIv.setVisibility(View.VISIBLE);
            mStartPageImgIv.setBackgroundResource(getBgImgResId());
        }
    }

    /**
     * 首次进入与非首次进入使用不同的场景id
     */
    private void initSplashSceneId() {
        mSplashSceneId = isFistEnter ? "159395a31551" : "5d538f9ad6d1";
    }

    @Override
    public int getNoAdLayoutResId() {
        return 0;
    }

    @Override
    public int getNoAdTimeOutInterval() {
        // 默认不延迟
        return 0;
    }

    @Override
    public boolean isNoSplashAd() {
        // 默认使用开屏广告功能
        return false;
    }

    /**
     * The check and set of mRequestLoaded happen under the activity lock because callers on the
     * executor thread and on other threads both reach this. The request itself is posted to the UI
     * thread.
     */
    private void loadSplashAd(String sceneId) {
        synchronized (this) {
            if (mRequestLoaded) {
                return;
            }

            mRequestLoaded = true;
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    LogUtil.log("ToSdk", TAG, "loadSplashAd", sceneId);
                    // Both placements are 7/8 of the screen height; for example, 2400 px gives
                    // 2100 px.
                    AdWaterfall adWaterfall1 = new AdWaterfall.Builder("10")
                            .withSourceName(sceneId)
                            .withWidth(DensityUtil.screenWidth)
                            .withHeight(DensityUtil.screenHeight * 7 / 8)
                            .withPlacementId("闪屏-冷启动(一屏)")
                            .withAppId("冷启动")
                            .withRequestId("应用冷启动")
                            .build();

                    // Returning users get a second placement that the loader may show after the
                    // first one closes; first-time users get only one.
                    AdWaterfall adWaterfall2 = null;
                    if (!isFistEnter) {
                        adWaterfall2 = new AdWaterfall.Builder("10")
                                .withSourceName("b05a96c62ad4")
                                .withWidth(DensityUtil.screenWidth)
                                .withHeight(DensityUtil.screenHeight * 7 / 8)
                                .withPlacementId("闪屏-冷启动(二屏)")
                                .withAppId("冷启动")
                                .withRequestId("应用冷启动")
                                .build();
                    }
                    mDoubleSplashLoader = new DoubleSplashLoader();
                    mDoubleSplashLoader.loadSplash(SplashActivity.this, adWaterfall1, adWaterfall2,
                            mSplashContainer, new AdStatusListener() {
                                @Override
                                public void onAdError(AdErrorInfo errorInfo, AdTraceInfo adTraceInfo) {
                                    // Both error and load feed back into checkToStartShowAd, which
                                    // decides with the permission state. An ad that failed, also
                                    // one that reports it is not ready when shown, is not shown again.
                                    mAdError = true;
                                    mSplashAd = null;
                                    LogUtil.log("ToSdk", TAG, "onAdError");
                                    checkToStartShowAd();
                                }

                                @Override
                                public void onAdClose(AdTraceInfo adTraceInfo) {
                                    // Closing the ad leads to goNext, which may still hand off to
                                    // the second splash.
                                    LogUtil.log("ToSdk", TAG, "onAdDismissed");
                                    goNext();
                                }

                                @Override
                                public void onAdRequest(AdTraceInfo adTraceInfo) {
                                    LogUtil.log("ToSdk", TAG, "onAdRequest", adTraceInfo);
                                }

                                @Override
                                public void onAdClick(AdTraceInfo adTraceInfo) {
                                    LogUtil.log("ToSdk", TAG, "onAdClicked");
                                    // Read by onResume: coming back after a click leaves the
                                    // splash.
                                    mAdClicked = true;
                                }

                                @Override
                                public void onAdShow(AdTraceInfo adTraceInfo) {
                                    LogUtil.log("ToSdk", TAG, "onAdShown");
                                    mAdShown = true;
                                }

                                @Override
                                public void onAdLoaded(BaseSplashAd adView, AdTraceInfo adTraceInfo) {
                                    LogUtil.log("ToSdk", TAG, "onAdLoaded");
                                    mAdLoaded = true;

                                    mSplashAd = adView;
                                    checkToStartShowAd();
                                }
                            });

                }
            });
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back and home key events are consumed here instead of being passed to the superclass.
        if (keyCode == KeyEvent.KEYCODE_BACK || keyCode == KeyEvent.KEYCODE_HOME) {
            return true;
        } else {
            return super.onKeyDown(keyCode, event);
        }
    }

    /**
     * Ends the splash once. The flag is set before the pending-dialog check, so a call stopped by
     * the dialog still uses up the only pass. It then shuts down the executor so no queued load or
     * timeout fires, and calls onGoNext before finish.
     */
    protected void finalGoNext() {
        if (mHasFinalGoNext) {
            return;
        }

        mHasFinalGoNext = true;

        // 延迟弹框，仍然不触发goNext
        if (ForegroundGuard.showPendingDialog()) {
            return;
        }

        onFinalGoNext();

        LogUtil.log("ToSdk", TAG, "onGoNext", mNeedGoMain, mAdClicked);

        ActionManager.getInstance().initSdk();

        if (mExecutorService != null) {
            mExecutorService.shutdownNow();
        }

        onGoNext();
        finish();
    }

    /**
     * All exit paths pass here. The check itself runs on the UI thread because it touches views
     * and finishes the activity.
     */
    private void goNext() {
        if (ThreadUtils.isMainThread()) {
            goNextAfterCheckThread();
        } else {
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    goNextAfterCheckThread();
                }
            });
        }
    }

    private void goNextAfterCheckThread() {
        LogUtil.log("ToSdk", TAG, "goNext");

        // A pause blocks the exit and records it; onResume calls goNext again.
        if (mIsOnPaused) {
            onBlockGoNextByPaused();
            mNeedGoMain = true;
            return;
        }

        // If the loader shows a second splash, this returns. The hand-off is left to a later
        // goNext, such as the one onResume makes while the second splash is pending.
        if (mDoubleSplashLoader != null && mDoubleSplashLoader.checkShowSecondSplash(SplashActivity.this, mSplashContainer)) {
            return;
        }

        finalGoNext();
    }

    /**
     * Each schedule helper skips when the executor is shut down, so nothing new is queued after
     * finalGoNext.
     */
    private void scheduleLoadAdDelayed(long delay) {
        if (mExecutorService.isShutdown()) {
            return;
        }
        mExecutorService.schedule(new Runnable() {
            @Override
            public void run() {
                LogUtil.log("ToSdk", TAG, "schedule checkToLoadSplashAd");
                checkToLoadSplashAd();
            }
        }, delay, TimeUnit.MILLISECONDS);
    }

    private void scheduleGoNextDelayed(long delay) {
        if (mExecutorService.isShutdown()) {
            return;
        }
        mExecutorService.schedule(new Runnable() {
            @Override
            public void run() {
                LogUtil.log("ToSdk", TAG, "schedule goNext");
                goNext();
            }
        }, delay, TimeUnit.MILLISECONDS);
    }

    /**
     * Worked cases. With no splash ads it leaves at once. With no ad loaded it reports the missing
     * config and leaves. With an ad loaded but not shown at 7000 ms, it rechecks at 8000 ms and
     * then leaves. With the ad shown it does nothing, and the close callback ends the splash.
     */
    private void scheduleTimeOutDelayed(long delay) {
        if (mExecutorService.isShutdown()) {
            return;
        }
        Runnable runnable = new Runnable() {
            @Override
            public void run() {
                // 无开屏广告需求时直接跳转
                boolean needGoNext = !isUseSplashAd;
                if (!needGoNext && isUseSplashAd) {
                    if (!mAdLoaded) {
                        // 广告未加载即超时，检查并上报无配置
                        checkUploadNoConfig();
                        needGoNext = true;
                    } else if (!mAdShown) {
                        if (mForceTimeOut) {
                            needGoNext = true;
                        } else {
                            mForceTimeOut = true;
                            // One extra second for a loaded ad to report its show.
                            scheduleTimeOutDelayed(1000);
                        }
                    }
                }

                if (needGoNext) {
                    LogUtil.log("ToSdk", TAG, "MSG_TIME_OUT", "goNext", "isUseSplashAd", isUseSplashAd);
                    onGoNextByTimeOut();
                    goNext();
                }
            }
        };
        // A zero delay runs on the UI thread right away; this is the no-network case and the
        // default no-ad case.
        if (delay <= 0) {
            runOnUiThread(runnable);
        } else {
            mExecutorService.schedule(runnable, delay, TimeUnit.MILLISECONDS);
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        LogUtil.log("ToSdk", TAG, "onPause");
        // Set so goNext defers. The system permission dialog also pauses the activity, so
        // onRequestPermissionsResult clears the flag.
        mIsOnPaused = true;

        if (mDoubleSplashLoader != null) {
            mDoubleSplashLoader.pause();
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        LogUtil.log("ToSdk", TAG, "onRequestPermissionsResult", requestCode);

        // Permission results are delivered before onResume, so the flag is cleared here to let a
        // go-next during permission handling proceed.
        mIsOnPaused = false;
        onRequestAdPermissionsResult(permissions, grantResults);

        if (mAdPermissionChecker != null) {
            mAdPermissionChecker.onRequestPermissionsResult(this, requestCode, permissions, grantResults);
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        mIsOnPaused = false;
        LogUtil.log("ToSdk", TAG, "onResume", mNeedGoMain, mAdClicked);

        boolean showSecond = false;
        if (mDoubleSplashLoader != null) {
            showSecond = mDoubleSplashLoader.isSecondSplashPending();

            mDoubleSplashLoader.resume();
        }

        // Retries the one-time permission step; it does nothing until the statement is agreed.
        checkAndRequestAdPermissions();

        // Resume triggers the exit when a second splash is pending, when a pause deferred a
        // go-next, or when returning after an ad click.
        if (showSecond || mNeedGoMain || mAdClicked) {
            goNext();
        }
    }

}
