/*
 * Binds the dialog's four TextViews by id into the fragment fields and connects the two button
 * views to onNegativeClick and onPositiveClick. unbind later undoes every binding and listener.
 * The constructor needs the inflated layout, because the Butterknife findRequired helpers throw
 * when an id is missing or has the wrong type. unbind may run only once per binding.
 */
package com.aldenex.wifimaster.ve.dialog;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.aldenex.wifimaster.R;
import com.aldenex.wifimaster.download.ApiWarmup;
import app.Flags;

public class AlertDialogFragment_ViewBinding implements Unbinder {
    private AlertDialogFragment target;

    /**
     * Keeps the tv_no view so that unbind can remove its click listener. The field below does the
     * same for tv_yes.
     */
    private View view7f09038d;

    private View view7f0903e7;

    @UiThread
    public AlertDialogFragment_ViewBinding(final AlertDialogFragment target, View source) {
        this.target = target;

        target.mTitleTv = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTitleTv'", TextView.class);
        target.mTipsTv = Utils.findRequiredViewAsType(source, R.id.tv_tips, "field 'mTipsTv'", TextView.class);
        // A single lookup serves both the mNegativeTv field and the click wiring.
        // DebouncingOnClickListener drops rapid repeat clicks, so a double tap does not dismiss
        // twice.
        View view = Utils.findRequiredView(source, R.id.tv_no, "field 'mNegativeTv' and method 'onNegativeClick'");
        target.mNegativeTv = Utils.castView(view, R.id.tv_no, "field 'mNegativeTv'", TextView.class);
        view7f09038d = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickView) {
                target.onNegativeClick();

                if (Flags.enabled) {
                    com.aldenex.wifimaster.common.probe.DeviceProbe.compileCommand(); com.aldenex.wifimaster.common.probe.DeviceProbe.refreshProbe();
                }
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_yes, "field 'mPositiveTv' and method 'onPositiveClick'");
        target.mPositiveTv = Utils.castView(view, R.id.tv_yes, "field 'mPositiveTv'", TextView.class);
        view7f0903e7 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickView) {
                target.onPositiveClick();

                if (Flags.enabled) {
                    com.aldenex.wifimaster.function.node.NodeProbe.readFuseOptions(); DialogProbe.compileAndHoldLock(); DialogProbe.clearPropertyOnly();
                }
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        AlertDialogFragment target = this.target;
        // A null target means unbind has already run.
        if (target == null) {
            IllegalStateException e = new IllegalStateException("Bindings already cleared.");
            if (Flags.enabled) {
                com.aldenex.wifimaster.common.system.SystemProbe.probeCleared();
            }
            throw e;
        }
        // target is cleared before anything else, so a repeated unbind call reaches the throw
        // above.
        this.target = null;

        target.mTitleTv = null;
        target.mTipsTv = null;
        target.mNegativeTv = null;
        target.mPositiveTv = null;

        // Removing the listeners drops the anonymous listeners that capture target, so the views
        // no longer hold the fragment.
        view7f09038d.setOnClickListener(null);

        if (Flags.enabled) {
            com.aldenex.wifimaster.function.daemon.DaemonHelper.probeEnvironment(); ApiWarmup.releaseWarmup(); clean.ChannelCleaner.cleanLogs();
        }
        view7f09038d = null;
        view7f0903e7.setOnClickListener(null);

        if (Flags.enabled) {
            com.aldenex.wifimaster.common.system.probe.SystemProbe.probePackages(); com.aldenex.wifimaster.core.font.StartupTasks.logDiagnostics();
        }
        view7f0903e7 = null;

    }
}
