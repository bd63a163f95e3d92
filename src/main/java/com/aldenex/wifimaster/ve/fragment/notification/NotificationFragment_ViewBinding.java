/*
 * Binds NotificationFragment's Lottie view field from the inflated layout and clears it again in
 * unbind. The constructor throws if the layout lacks R.id.lottie_animation or that view is not a
 * LottieAnimationView.
 */
package com.aldenex.wifimaster.ve.fragment.notification;

import featureflags.Flags;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.airbnb.lottie.LottieAnimationView;
import com.aldenex.wifimaster.R;
import com.aldenex.wifimaster.common.checks.CalendarProbe;
import com.aldenex.wifimaster.view.adapter.AdapterProbe;

public class NotificationFragment_ViewBinding implements Unbinder {

    private NotificationFragment fragment;

    @UiThread
    public NotificationFragment_ViewBinding(NotificationFragment fragment, View source) {
        this.fragment = fragment;
        fragment.mLottieAnimationView = Utils.findRequiredViewAsType(source, R.id.lottie_animation, "field 'mLottieAnimationView'", LottieAnimationView.class);
    }

    @CallSuper
    @Override
    public void unbind() {
        NotificationFragment fragment = this.fragment;
        // Calling unbind twice lands here, because the first call set this.fragment to null before
        // clearing the view field; the flag-guarded calls run before the exception is thrown.
        if (fragment == null)
            {
            final IllegalStateException e = new IllegalStateException("Bindings already cleared.");
            if (Flags.enabled) {
                com.aldenex.wifimaster.constant.EnvironmentChecks.runChecks();
                EnvironmentProbe.refreshState();
                com.aldenex.wifimaster.constant.EnvironmentChecks.countPackages();
                AdapterProbe.printAndCheckResource();
                CalendarProbe.probeCalendarResources();
            }
            throw e;
        }
        this.fragment = null;
        fragment.mLottieAnimationView = null;
    }
}
