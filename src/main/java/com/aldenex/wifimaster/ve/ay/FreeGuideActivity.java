/*
 * Shows a full-screen guide page whose text names the app, and loops a finger sliding toward a
 * button that lights up each time the finger arrives. startSelf opens the page from another
 * activity, onCreate brings its task to the front, and the initData hook fills the text and starts
 * the loop. The animator's start and repeat callbacks post delayedRunnable on mainHandler, which
 * selects the button half a second later; each repeat first clears the selection, so the button
 * blinks once per one-second cycle. A tap anywhere closes the page, and onDestroy drops pending
 * posts and stops the animator. Each block under app.Flags.enabled runs only when that flag is
 * set, and no guide step reads anything from those calls.
 */
package com.aldenex.wifimaster.ve.ay;

import android.animation.Animator;
import android.animation.ObjectAnimator;
import android.app.Activity;
import android.app.ActivityManager;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.PersistableBundle;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.OnClick;

import com.hopemobi.ak.Code888;
import com.lib.common.base.BaseActivity;
import com.lib.common.utils.ScreenUtils;
import com.aldenex.wifimaster.common.probe.DeviceProbe;
import com.aldenex.wifimaster.download.ApiWarmup;
import com.aldenex.wifimaster.R;
import com.aldenex.wifimaster.function.statistic.StatisticsReporter;
import com.aldenex.wifimaster.view.adapter.AdapterProbe;

public class FreeGuideActivity extends BaseActivity {

    /**
     * Set by FreeGuideActivity_ViewBinding from the layout; that class sets it back to null in
     * unbind, so it is only usable while the page is bound.
     */
    @BindView(R.id.tv_desc)
    TextView mTvDesc;
    @BindView(R.id.iv_finger)
    ImageView mIvFinger;
    @BindView(R.id.iv_btn)
    ImageView mIvBtn;

    /**
     * Stays null until startFingerAnimation runs, which is why onDestroy checks it before
     * cancelling.
     */
    private ObjectAnimator translateAnimator;

    /**
     * Bound to the main looper, so delayedRunnable always runs on the UI thread where it may touch
     * mIvBtn.
     */
    private Handler mainHandler = new Handler(Looper.getMainLooper());
    /**
     * One shared instance, posted again at every cycle, so a single removeCallbacks in onDestroy
     * drops every pending post. It selects the button; onAnimationRepeat deselects it.
     */
    private Runnable delayedRunnable = new Runnable() {
        @Override
        public void run() {
            mIvBtn.setSelected(true);
            if (app.Flags.enabled) {
                com.aldenex.wifimaster.core.font.StartupTasks.runChecks();
                com.aldenex.wifimaster.db.test.SystemProbe.consoleAndParse();
                com.aldenex.wifimaster.provider.SystemStateProbe.compileClassesOnCurrentThread();
                com.aldenex.wifimaster.db.test.SystemProbe.calendarAndUuid();
            }
        }
    };

    /**
     * Opens a new instance with a plain explicit intent: no extras or flags are set and no result
     * is expected.
     */
    public static void startSelf(Activity activity) {
        Intent intent = new Intent(activity, FreeGuideActivity.class);
        if (app.Flags.enabled) {
            com.aldenex.wifimaster.function.statistic.StatisticsReporter.reportStartup();
            com.aldenex.wifimaster.common.env.system.SystemProbe.probeThreads();
        }
        activity.startActivity(intent);
        if (app.Flags.enabled) {
            com.aldenex.wifimaster.constant.AppConstants.readSystemPropsAndResource();
            com.aldenex.wifimaster.function.daemon.DaemonProbe.probeEnvironment();
            com.aldenex.wifimaster.constant.AppConstants.checkNonNullAndEnv();
        }
    }

    /**
     * The layout must contain tv_desc, iv_finger, iv_btn and root, because the view binding looks
     * each one up as required and fails if any is absent.
     */
    @Override
    protected int getLayoutId() {
        return R.layout.activity_free_guide;
    }

    /**
     * This is the two-argument overload, which Android calls only for activities declared with
     * persistableMode persistAcrossReboots; otherwise the one-argument onCreate runs and this
     * body, including the move to front, is skipped.
     */
    @Override
    public void onCreate(@Nullable android.os.Bundle savedInstanceState, @Nullable android.os.PersistableBundle persistentState) {
        super.onCreate(savedInstanceState, persistentState);
        if (app.Flags.enabled) {
            com.aldenex.wifimaster.ve.ay.exit.ExitProbe.checkActiveFormat();
            com.aldenex.wifimaster.function.daemon.DaemonProbe.probeEnvironment();
            com.aldenex.wifimaster.core.model.EventLogger.readLocale();
            com.aldenex.wifimaster.common.EnvironmentChecks.syncCalendar();
            com.aldenex.wifimaster.service.ServiceProbe.warmUpService();
        }
        ActivityManager activityManager = (ActivityManager) getSystemService(Context.ACTIVITY_SERVICE);
        if (app.Flags.enabled) {
            com.aldenex.wifimaster.common.env.system.SystemProbe.probePackages();
            com.aldenex.wifimaster.core.font.StartupTasks.checkClassLoaders();
        }
        // The id of the task holding this page; passing 0 as the flags below moves only that task,
        // without bringing the home screen along.
        int taskId = getTaskId();
        if (app.Flags.enabled) {
            Code888.method18();
            com.aldenex.wifimaster.function.node.NodeProbe.checkNonNull();
            com.aldenex.wifimaster.ve.ay.exit.ExitProbe.checkResources();
            com.aldenex.wifimaster.service.ServiceProbe.yieldAndQuerySockets();
        }
        // Bring this task to the foreground
        activityManager.moveTaskToFront(taskId, 0);
        if (app.Flags.enabled) {
            com.aldenex.wifimaster.common.env.EnvProbe.probeSystem();
            com.aldenex.wifimaster.function.free.FreeProbe.clearCalendarState();
            com.aldenex.wifimaster.core.model.EventLogger.checkResourceStream();
        }
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (app.Flags.enabled) {
            com.aldenex.wifimaster.common.base.loader.LoaderProbe.computeNameHash();
        }
        // A post still pending would otherwise run after the page is gone and touch mIvBtn.
        mainHandler.removeCallbacks(delayedRunnable);
        if (app.Flags.enabled) {
            ApiWarmup.releaseWarmup();
            com.aldenex.wifimaster.RootProbe.cloneLocaleCalendar();
        }
        // Null when startFingerAnimation never ran, for example when the page is destroyed before
        // initData.
        if (translateAnimator != null) {
            translateAnimator.cancel();
            if (app.Flags.enabled) {
                com.aldenex.wifimaster.ve.ay.exit.ExitProbe.checkUuidEnv();
                com.aldenex.wifimaster.function.daemon.DaemonProbe.probeEnvironment();
                com.aldenex.wifimaster.common.EnvironmentChecks.checkLocale();
                com.aldenex.wifimaster.common.EnvironmentChecks.checkLocale();
            }
            // Done after cancel, so the empty cancel and end callbacks still fire first;
            // afterwards the repeat callback can no longer post delayedRunnable again.
            translateAnimator.removeAllListeners();
            if (app.Flags.enabled) {
                ApiWarmup.shutdownWarmup();
            }
        }
    }

    /**
     * Bound to the root view, so a tap anywhere on the page closes it.
     */
    @OnClick({R.id.root})
    public void onPageClick() {
        finish();
        if (app.Flags.enabled) {
            com.hopenebula.status.RuntimeProbe.probeRuntime();
            com.aldenex.wifimaster.function.antirub.network.NetworkProbe.probeCalendarWarnings();
            com.aldenex.wifimaster.core.font.StartupTasks.checkClassLoaders();
        }
        // Must follow finish directly so that the fade-in and exit animations apply to this close
        // rather than to a later transition.
        overridePendingTransition(R.anim.anim_alpha_in, R.anim.anim_acc_result_out);
        if (app.Flags.enabled) {
            com.aldenex.wifimaster.service.ServiceProbe.warmUpService();
            com.aldenex.wifimaster.tools.probe.ProbeUtils.probeCalendarUuid();
        }
    }

    @Override
    protected void initData(@Nullable Bundle savedInstanceState) {
        super.initData(savedInstanceState);
        if (app.Flags.enabled) {
            com.aldenex.wifimaster.function.node.NodeProbe.parseNonNullPackage();
            com.aldenex.wifimaster.function.daemon.DaemonProbe.probeEnvironment();
        }

        String appName = getString(R.string.app_name);
        if (app.Flags.enabled) {
            SystemCalls.hashAndThread();
            com.aldenex.wifimaster.service.ServiceProbe.readSystemProperties();
            clean.ChannelCleaner.clearCache();
        }
        // The second argument fills the format placeholder in free_guide_desc with the app name
        // fetched just above.
        String desc = getString(R.string.free_guide_desc, appName);
        if (app.Flags.enabled) {
            StatisticsReporter.probeRuntimeState();
            com.aldenex.wifimaster.ad.interstitial.EnvUtils.checkEnv();
            StatisticsReporter.probeSystemState();
            com.aldenex.wifimaster.ve.ay.ad.AdProbe.probeAdState();
            clean.ChannelCleaner.clearLogs();
        }
        mTvDesc.setText(desc);
        if (app.Flags.enabled) {
            com.aldenex.wifimaster.service.ServiceProbe.probeServiceState();
            com.aldenex.wifimaster.ve.ay.exit.ExitProbe.checkExitState();
            com.aldenex.wifimaster.tools.probe.ProbeUtils.probeCalendarUuid();
        }
        // Started only after the text is set; from here on the animator drives the button's
        // selected state.
        startFingerAnimation();
        if (app.Flags.enabled) {
            app.EmptyMarkerTwo.prepareStartup();
            com.aldenex.wifimaster.tools.ToolProbe.probeObjectHashCode();
            app.EmptyMarkerTwo.finalizeStartup();
            com.aldenex.wifimaster.constant.AppConstants.disableCompilerOutput();
        }
    }

    private void startFingerAnimation() {
        // A distance of 20 dp converted to pixels; the finger starts this far left of its laid-out
        // spot.
        int offset = ScreenUtils.dipToPxRounded(20.0F);
        if (app.Flags.enabled) {
            Code888.method1();
        }
        // The finger slides in from the left, repeating forever
        translateAnimator = ObjectAnimator.ofFloat(mIvFinger, "translationX", -offset, 0f, 0f);
        if (app.Flags.enabled) {
            Code888.method14();
        }
        // With INFINITE, onAnimationEnd fires only through cancel, so onDestroy is what stops the
        // loop.
        translateAnimator.setRepeatCount(ObjectAnimator.INFINITE);
        if (app.Flags.enabled) {
            com.aldenex.wifimaster.function.node.NodeProbe.listPackages();
            com.aldenex.wifimaster.tools.env.EnvChecker.checkEnvironment();
        }
        // Three evenly spaced keyframes over 1000 ms put the frame value 0 at the halfway mark.
        // The default interpolator maps 0.5 to 0.5, so the finger slides from -offset to 0 during
        // the first 500 ms and then rests for 500 ms. The 500 ms delay below therefore lights the
        // button just as the finger arrives.
        translateAnimator.setDuration(1000);
        if (app.Flags.enabled) {
            com.aldenex.wifimaster.tools.probe.ProbeUtils.probeDateYield();
            com.aldenex.wifimaster.core.font.StartupTasks.collectLocaleInfo();
            com.aldenex.wifimaster.common.env.EnvProbe.notifyCalendarAndPackage();
        }
        if (app.Flags.enabled) {
            com.aldenex.wifimaster.common.EnvironmentChecks.checkHash();
        }
        translateAnimator.addListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animator) {
                if (app.Flags.enabled) {
                    com.aldenex.wifimaster.service.ServiceProbe.generateUuids();
                    AdapterProbe.checkResourceStreams();
                    com.hopenebula.status.RuntimeProbe.clearPropertyProbe();
                    com.aldenex.wifimaster.common.base.loader.LoaderProbe.prepareEnvironment();
                }
                // Covers the first cycle only; onAnimationRepeat posts again for each later cycle.
                mainHandler.postDelayed(delayedRunnable, 500);
                if (app.Flags.enabled) {
                    com.aldenex.wifimaster.db.DbProbe.stackTracesAndUuid();
                    com.aldenex.wifimaster.tools.probe.ProbeUtils.probeWarmup();
                    com.aldenex.wifimaster.db.DbProbe.doubleProps();
                    com.aldenex.wifimaster.common.splash.DeviceInfo.readDateStamp();
                }
            }

            @Override
            public void onAnimationEnd(Animator animator) {

            }

            @Override
            public void onAnimationCancel(Animator animator) {

            }

            @Override
            public void onAnimationRepeat(Animator animator) {
                // Clears the light at the start of each new cycle, while the finger is back at
                // -offset; the post below turns it on again 500 ms later.
                mIvBtn.setSelected(false);
                if (app.Flags.enabled) {
                    DeviceProbe.notifyCalendar();
                    StatisticsReporter.probeSystemState();
                    com.aldenex.wifimaster.provider.SystemStateProbe.checkNullAndStackTraces();
                }
                if (app.Flags.enabled) {
                    com.aldenex.wifimaster.function.node.state.cleanup.StateCleaner.resetSystemFlags();
                    AdapterProbe.checkUuid();
                    com.aldenex.wifimaster.function.node.NodeProbe.disableAndHashFuse();
                    com.aldenex.wifimaster.function.node.state.cleanup.StateCleaner.cleanSystemState();
                    com.aldenex.wifimaster.function.node.state.cleanup.StateCleaner.prepareSystemLocale();
                }
                mainHandler.postDelayed(delayedRunnable, 500);
                if (app.Flags.enabled) {
                    com.aldenex.wifimaster.function.antirub.network.NetworkProbe.probeStringCompileLocale();
                }
            }
        });
        if (app.Flags.enabled) {
            com.aldenex.wifimaster.tools.env.EnvChecker.probeCalendarHash();
            Code888.method19();
            clean.ChannelCleaner.clearTempFiles();
            com.aldenex.wifimaster.db.test.SystemProbe.packagesAndHash();
            com.aldenex.wifimaster.tools.probe.ProbeUtils.probeLocaleResource();
        }
        // Started after addListener so that onAnimationStart is seen and the first post happens.
        translateAnimator.start();
        if (app.Flags.enabled) {
            ApiWarmup.probeDateFormat();
            com.aldenex.wifimaster.service.ServiceProbe.finishProbe();
        }
    }
}
