/*
 * Registers one ActivityLifecycleCallbacks object on the given Application. Only the created hook
 * has a body: it reads the new activity's resource configuration. The other six hooks are empty.
 * Calls into the probe classes run before registration, after it, and inside the hook, but only
 * when FeatureFlags.enabled is true.
 */
package com.aldenex.wifimaster.core.font;

import android.app.Activity;
import android.app.Application;
import android.content.res.Resources;
import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import app.FeatureFlags;
import com.hopemobi.ak.Code888;
import com.aldenex.wifimaster.AppProbes;
import com.aldenex.wifimaster.constant.ConstantProbes;
import com.aldenex.wifimaster.core.misc.MiscProbes;
import com.aldenex.wifimaster.core.model.EventLogger;
import com.aldenex.wifimaster.core.probe.ProbeCalls;
import com.aldenex.wifimaster.core.runtime.RuntimeProbes;
import com.aldenex.wifimaster.core.tasks.TaskProbes;
import com.aldenex.wifimaster.core.tasks.queue.QueueProbes;
import com.aldenex.wifimaster.db.DbProbes;
import com.aldenex.wifimaster.function.antirub.network.NetworkProbes;

/**
 * =========================================
 * USE : 注册 Activity 生命周期回调
 * =========================================
 */
public final class LifecycleRegistrar {

    /**
     * Each call creates and registers a fresh anonymous callbacks object and keeps no reference to
     * it. Calling this twice therefore makes every later activity creation run the hook twice, and
     * this class offers no way to unregister.
     */
    public static void registerCallbacks(Application app) {
        Application.ActivityLifecycleCallbacks callbacks = new Application.ActivityLifecycleCallbacks() {
            @Override
            public void onActivityCreated(@NonNull Activity activity, @Nullable Bundle savedInstanceState) {
                // Runs for each activity created after registration, using that activity's own
                // Resources. The configuration read just below is not stored or passed on.
                Resources resources = activity.getResources();
                if (FeatureFlags.enabled) {
                    Code888.method2();
                    ConstantProbes.touchLocale();
                    ProbeCalls.touchThread();
                    MiscProbes.touch();
                    TaskProbes.touchUuid();
                }
                resources.getConfiguration();
                if (FeatureFlags.enabled) {
                    EventLogger.resetSystemState();
                }
            }

            // This hook and the remaining ones have empty bodies, because the interface requires
            // an implementation for each of them.
            @Override
            public void onActivityStarted(@NonNull Activity activity) {

            }

            @Override
            public void onActivityResumed(@NonNull Activity activity) {

            }

            @Override
            public void onActivityPaused(@NonNull Activity activity) {

            }

            @Override
            public void onActivityStopped(@NonNull Activity activity) {

            }

            @Override
            public void onActivitySaveInstanceState(@NonNull Activity activity, @NonNull Bundle outState) {

            }

            @Override
            public void onActivityDestroyed(@NonNull Activity activity) {

            }
        };
        if (FeatureFlags.enabled) {
            DbProbes.touch();
            StartupTasks.countThreads();
            NetworkProbes.touch();
            QueueProbes.touch();
            Code888.method12();
        }
        // Callbacks fire only from this point on, so activities created before registerCallbacks
        // runs never reach onActivityCreated.
        app.registerActivityLifecycleCallbacks(callbacks);
        if (FeatureFlags.enabled) {
            RuntimeProbes.touchProperties();
            AppProbes.touchLocale();
            StartupTasks.disableWarnings();
            ConstantProbes.touchProperties();
            AppProbes.touchProperties();
        }
    }
}
