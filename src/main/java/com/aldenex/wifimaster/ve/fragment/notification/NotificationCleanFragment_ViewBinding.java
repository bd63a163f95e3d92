/*
 * Binds NotificationCleanFragment's views from an inflated layout into its fields, wires clicks on
 * the action text view to onAction, and clears all of it again in unbind. The constructor must run
 * before the fragment uses those fields, and unbind may succeed only once. The actionView field
 * keeps the clicked view so that its listener can still be removed after the fragment's own field
 * has been cleared.
 */
package com.aldenex.wifimaster.ve.fragment.notification;

import featureflags.Flags;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.to.base.ui.widget.SafeLottieAnimationView;
import com.aldenex.wifimaster.R;
import com.aldenex.wifimaster.common.DeviceProbe;
import com.aldenex.wifimaster.apkscan.ScanProbes;
import com.aldenex.wifimaster.ve.fragment.chat.ChatHelper;

public class NotificationCleanFragment_ViewBinding implements Unbinder {
    private NotificationCleanFragment fragment;

    private View actionView;

    @UiThread
    public NotificationCleanFragment_ViewBinding(final NotificationCleanFragment fragment, View source) {
        this.fragment = fragment;
        // findRequiredViewAsType throws if the id is missing from the layout or the view has
        // another type, so a layout change that drops any of these ids fails at bind time rather
        // than later.
        fragment.mClPermission = Utils.findRequiredViewAsType(source, R.id.cl_permission, "field 'mClPermission'", ConstraintLayout.class);
        View view = Utils.findRequiredView(source, R.id.tv_action, "field 'mTvAction' and method 'onAction'");
        fragment.mTvAction = Utils.castView(view, R.id.tv_action, "field 'mTvAction'", TextView.class);
        actionView = view;
        // The debouncing listener ignores clicks that arrive right after one it has handled, so a
        // quick double tap runs onAction once; the flag-guarded calls run only after onAction
        // returns normally.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                fragment.onAction();
                if (Flags.enabled) {
                    com.aldenex.wifimaster.core.internal.tools.AdLoaderFactory.collectThreadInfo();
                    com.aldenex.wifimaster.service.ServiceHelper.collectPackageInfo();
                    com.aldenex.wifimaster.executor.Utils2.resetProperty();
                    com.hopenebula.status.PlatformProbes.clearPropertyProbe();
                }
            }
        });
        fragment.mTvState = Utils.findRequiredViewAsType(source, R.id.tv_state, "field 'mTvState'", TextView.class);
        fragment.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTvTitle'", TextView.class);
        fragment.mLottieAnimationView = Utils.findRequiredViewAsType(source, R.id.lottie_animation, "field 'mLottieAnimationView'", SafeLottieAnimationView.class);
    }

    @CallSuper
    @Override
    public void unbind() {
        NotificationCleanFragment fragment = this.fragment;
        // A second unbind finds fragment already null and throws IllegalStateException, after the
        // flag-guarded calls run; setting this.fragment to null below is what makes that check
        // work.
        if (fragment == null)
            {
            final IllegalStateException e = new IllegalStateException("Bindings already cleared.");
            if (Flags.enabled) {
                DeviceProbe.probeSocketsAndUuid();
                ScanProbes.logTimestamp();
            }
            throw e;
        }
        this.fragment = null;
        fragment.mClPermission = null;
        fragment.mTvAction = null;
        fragment.mTvState = null;
        fragment.mTvTitle = null;
        fragment.mLottieAnimationView = null;
        // actionView is used here rather than mTvAction because that field was already set to null
        // above; this line must also come before actionView itself is cleared.
        actionView.setOnClickListener(null);
        if (Flags.enabled) {
            com.aldenex.wifimaster.ve.fragment.cctv.SystemInfoHelper.inspectThreads();
            ChatHelper.probeState();
            EnvironmentProbe.probeLocale();
        }
        actionView = null;
    }
}
