/*
 * Splash ad screen opened by SplashAdHelper. startSelf launches it from the current activity,
 * keeps a weak reference to that activity and passes the class name to the listener. finish
 * notifies the listener again with the referenced activity. The overrides supply the ad unit ids
 * and placement names for the first and second screens.
 */
package com.to.tosdk.splashad;

import action.bridge.ActionManager;
import ad.common.data.activity.InternalSplashActivity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import androidx.annotation.Nullable;

import com.to.base.common.LogUtil;
import com.to.tosdk.splash.SplashAdHelper;

import java.lang.ref.WeakReference;

public class InternalSplashAdActivity extends InternalSplashActivity {
    private static final String TAG = "InternalSplashAdActivity";

    /**
     * Held weakly so the launching activity can be collected; the field is static, so the latest
     * startSelf call wins.
     */
    private static WeakReference<Activity> activityRef;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ActionManager.getInstance().startApp();
    }

    @Override
    protected boolean hasCustomBackground() {
        return true;
    }

    public static void startSelf(Activity activity) {
        LogUtil.d(TAG, "startSelf");
        activity.startActivity(new Intent(activity, InternalSplashAdActivity.class));
        activityRef = new WeakReference<>(activity);
        if (SplashAdHelper.listener != null) {
            String simpleName = activity.getClass().getSimpleName();
            LogUtil.i(TAG, "onTrigger simpleName", simpleName);
            SplashAdHelper.listener.onTrigger(simpleName);
        }
    }

    @Override
    protected String getAdUnitId() {
        return "6adc94a835bb";
    }

    @Override
    protected String getAdPlacement() {
        return "闪屏-切换闪屏(一屏)";
    }

    @Override
    protected String getSecondAdUnitId() {
        return "2dfc2eda014f";
    }

    @Override
    protected String getSecondAdPlacement() {
        return "闪屏-切换闪屏(二屏)";
    }

    @Override
    public void finish() {
        super.finish();
        if (SplashAdHelper.listener != null) {
            // get returns null once the launching activity has been collected, so the listener may
            // receive null.
            Activity activity = activityRef.get();
            SplashAdHelper.listener.onTrigger(activity);
        }
    }
}
