/*
 * Decides when to show an in-app splash ad as the user returns to the app. A receiver for the
 * close-system-dialogs broadcast marks that the user left. An activity lifecycle callback counts
 * started activities, leaving out those that implement ResultCodes, which it treats as outer
 * screens. On each start it runs a chain of checks: one-shot disable flags, whether the user
 * actually left, the previous screen, ad and SdkMarker activities, other started activities,
 * remote config, network, and the minimum interval. Only if all pass does it launch
 * InternalSplashAdActivity and record lastShowTime; registerCallbacks has to be called with the
 * Application for any of this to run.
 */
package com.to.tosdk.splash;

import android.app.Activity;
import android.app.Application;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;

import ad.config.RemoteConfig;

import com.to.base.common.LogUtil;
import com.to.base.common.MachineUtils;
import com.to.tosdk.AdIdHelper;
import com.to.tosdk.ResultCodes;
import com.to.tosdk.SdkMarker;
import com.to.tosdk.splashad.InternalSplashAdActivity;

public class SplashAdHelper {

    private static final String TAG = "SplashAdHelper";

    /**
     * Time of the last launched splash ad. It starts at 0, so the first interval check compares
     * against the epoch and passes.
     */
    public static long lastShowTime;

    /**
     * Set by SystemDialogReceiver when the user leaves; read and cleared by the next start that
     * gets past the disable checks.
     */
    private static boolean isOutApp;

    /**
     * Whether the most recently started activity is an outer ResultCodes screen; onActivityStopped
     * clears it when that screen stops.
     */
    private static boolean currentIsOuter;

    /**
     * Count of non-outer activities that are started and not yet stopped.
     */
    private static int startedActivityCount = 0;

    public static final String DISABLE_SWITCH_SPLASH_ONCE_KEY = "disable_switch_splash_once";

    private static Activity currentActivity;

    public static Listener listener;

    private static boolean disableOnce;

    /**
     * disableOnce counts only until this time; setDisableSwitchOnce(true) sets it 8 seconds ahead.
     */
    private static long disableUntil;

    private static boolean isDisableSwitchSplashOnce() {
        // Example: the flag is set at time t. A start at t+5000 ms is suppressed, but a start at
        // t+9000 ms is not, even though disableOnce is still true.
        if (System.currentTimeMillis() < disableUntil) {
            return disableOnce;
        }
        return false;
    }

    public static void setDisableSwitchOnce(boolean disableOnce) {
        SplashAdHelper.disableOnce = disableOnce;
        // Setting false leaves disableUntil unchanged; the false flag alone then makes the check
        // return false.
        if (SplashAdHelper.disableOnce) {
            SplashAdHelper.disableUntil = System.currentTimeMillis() + 8000;
        }
    }

    public static void setListener(Listener listener) {
        SplashAdHelper.listener = listener;
    }

    public static void registerCallbacks(Application application) {
        registerCloseDialogReceiver(application);

        application.registerActivityLifecycleCallbacks(new Application.ActivityLifecycleCallbacks() {
            @Override
            public void onActivityCreated(Activity activity, Bundle savedInstanceState) {

            }

            @Override
            public void onActivityStarted(Activity activity) {

                LogUtil.i(TAG, "onActivityStarted " + activity.getLocalClassName(),
                        "sIsOutApp",
                        isOutApp,
                        "sStartedActivityNum",
                        startedActivityCount);
                // Captured before currentIsOuter is overwritten, so a later check can tell whether
                // the user came back from an outer screen.
                boolean prevIsOuter = currentIsOuter;
                currentActivity = activity;
                currentIsOuter = currentActivity instanceof ResultCodes;
                // Outer screens return before the counter increments, which matches
                // onActivityStopped skipping the decrement for them.
                if (currentIsOuter) {
                    LogUtil.i(TAG, "onActivityStarted", "当前是端外界面不展示");
                    return;
                }
                startedActivityCount++;
                // Both disable checks return before isOutApp is cleared, so a pending out-of-app
                // flag carries over to the next started activity.
                if (isDisableSwitchSplashOnce()) {
                    LogUtil.i(TAG, "onActivityStarted", "isDisableSwitchSplashOnce true 不显示");
                    SplashAdHelper.setDisableSwitchOnce(false);
                    return;
                }

                Intent intent = activity.getIntent();
                if (intent != null) {
                    boolean disableOnce = intent.getBooleanExtra(DISABLE_SWITCH_SPLASH_ONCE_KEY, false);
                    LogUtil.i(TAG, "onActivityStarted", "DISABLE_SWITCH_SPLASH_ONCE", disableOnce);
                    // This changes the activity's own intent object, so a later start of the same
                    // activity instance reads false.
                    if (disableOnce) {
                        // Consume the flag so it applies only once
                        intent.putExtra(DISABLE_SWITCH_SPLASH_ONCE_KEY, false);
                        LogUtil.i(TAG, "onActivityStarted", "DISABLE_SWITCH_SPLASH_ONCE 不展示");
                        return;
                    }
                }
                // Each start that gets past the disable checks clears isOutApp, so one leave event
                // allows at most one splash attempt.
                boolean prevOutApp = isOutApp;
                isOutApp = false;

                if (!prevOutApp) {
                    LogUtil.i(TAG, "onActivityStarted", "not sIsOutApp 不是从应用外回来");
                    return;
                }

                if (prevIsOuter) {
                    LogUtil.i(TAG, "onActivityStarted", "从端外界面回来时不展示");
                    return;
                }
                if (AdIdHelper.isAdSdkPackage(activity.getLocalClassName())) {
                    LogUtil.i(TAG, "onActivityStarted", "广告界面不展示");
                    return;
                }
                if (activity instanceof SdkMarker) {
                    LogUtil.i(TAG, "实现了INoInternalSplashAd 不展示");
                    return;
                }

                // The counter already includes this activity, so 1 means it is the only started
                // one; a higher count means another in-app screen is still started.
                if (startedActivityCount > 1) {
                    LogUtil.i(TAG, "在当前界面前已存在startedActivity 不展示");
                    return;
                }
                // Requires a non-null withdraw config with internalSplashAdSwitch on, plus an
                // available network.
                if (RemoteConfig.getWithdrawConfig() == null
                        || !RemoteConfig.getWithdrawConfig().internalSplashAdSwitch
                        || !MachineUtils.isNetworkAvailable(activity)) {
                    LogUtil.i(TAG, "配置开关或网络环境不符合条件");
                    return;
                }
                // internalSplashAdInterval is in seconds. For example, an interval of 30 needs
                // segment >= 30,000 ms, so a return 20,000 ms after the last show is skipped.
                long segment = System.currentTimeMillis() - lastShowTime;
                if (segment >= RemoteConfig.getWithdrawConfig().internalSplashAdInterval * 1000) {
                    // lastShowTime is set before the launch, so it counts attempted shows rather
                    // than completed ones.
                    lastShowTime = System.currentTimeMillis();
                    LogUtil.i(TAG, "通过所有条件", "show InternalSplashAd");
                    InternalSplashAdActivity.startSelf(activity);
                } else {
                    LogUtil.i(TAG, "时间间隔不符合展示条件", System.currentTimeMillis() - lastShowTime);
                }
            }

            @Override
            public void onActivityResumed(Activity activity) {

            }

            @Override
            public void onActivityPaused(Activity activity) {

            }

            @Override
            public void onActivityStopped(Activity activity) {
                LogUtil.i(TAG, "onActivityStopped " + activity.getLocalClassName());
                boolean isOuterActivity = activity instanceof ResultCodes;
                // Clears the flag only if the stopped outer screen is still the current activity,
                // so a stop arriving after another activity has started does not change
                // currentIsOuter.
                if (isOuterActivity && activity == currentActivity) {
                    currentIsOuter = false;
                }
                if (isOuterActivity) {
                    return;
                }
                startedActivityCount--;
                // Clamping keeps stops of activities that started before registration, and so were
                // never counted, from driving the count negative.
                if (startedActivityCount < 0) {
                    startedActivityCount = 0;
                }
            }

            @Override
            public void onActivitySaveInstanceState(Activity activity, Bundle outState) {

            }

            @Override
            public void onActivityDestroyed(Activity activity) {

            }
        });
    }

    private static void registerCloseDialogReceiver(Context context) {
        // Registered on the Application given to registerCallbacks, so the receiver is not tied to
        // any single activity.
        IntentFilter filter = new IntentFilter(Intent.ACTION_CLOSE_SYSTEM_DIALOGS);
        SystemDialogReceiver receiver = new SystemDialogReceiver();
        context.registerReceiver(receiver, filter);
    }

    public static class SystemDialogReceiver extends BroadcastReceiver {

        @Override
        public void onReceive(Context context, Intent intent) {
            String action = intent.getAction();
            LogUtil.i(TAG, "onReceive: action: " + action);
            // Any close-system-dialogs broadcast counts as leaving the app; nothing here looks at
            // its reason.
            if (action.equals(Intent.ACTION_CLOSE_SYSTEM_DIALOGS)) {
                isOutApp = true;
            }
        }
    }

    /**
     * Callbacks from InternalSplashAdActivity: the String form at launch, with the launching
     * activity's simple class name, and the Activity form when the splash finishes.
     */
    public interface Listener {

        void onTrigger(Activity activity);

        void onTrigger(String simpleClassName);
    }
}
