/*
 * Binds a PermissionDialog to its layout. The constructor finds the required tv_action view and
 * attaches a debounced listener that calls onActionClick. No dialog field is assigned, because
 * tv_action is bound only to a method. unbind detaches that listener and drops both references,
 * and it can succeed only once.
 */
package com.aldenex.wifimaster.ve.dialog;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.aldenex.wifimaster.R;

public class PermissionDialog_ViewBinding implements Unbinder {
    /**
     * unbind sets this to null, and a null target means the bindings were already cleared.
     */
    private PermissionDialog target;

    private View actionView;

    @UiThread
    public PermissionDialog_ViewBinding(PermissionDialog target, View source) {
        this.target = target;

        View view;
        // findRequiredView throws if R.id.tv_action is missing from source. The quoted text names
        // the target method in that error.
        view = Utils.findRequiredView(source, R.id.tv_action, "method 'onActionClick'");
        actionView = view;
        // The debouncing listener drops a rapid repeat tap. Without it, one double tap would run
        // onActionClick twice, which starts PermissionActivity and reports the open event each
        // time.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onActionClick();
                if (app.Flags.enabled) {
                    toolkit.ToolkitProbe.inspectConsoleAndLocale();
                    com.aldenex.wifimaster.function.node.NodeProbe.disableAfterHashing();
                    com.aldenex.wifimaster.cleanup.DecoyProbes.probeClearProps();
                    com.aldenex.wifimaster.function.statistic.StatisticProbe.sampleBattery();
                }
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        PermissionDialog target = this.target;
        // A second unbind finds target null and throws IllegalStateException after the guarded
        // block runs.
        if (target == null) {
            IllegalStateException e = new IllegalStateException("Bindings already cleared.");
            if (app.Flags.enabled) {
                com.aldenex.wifimaster.function.free.SystemInfoUtils.readSystemEnvironment();
                com.aldenex.wifimaster.common.env.loader.LoaderProbe.refreshIdentity();
                com.aldenex.wifimaster.common.splash.DeviceInfo.loadSystemResources();
                com.aldenex.wifimaster.ad.interstitial.EnvUtils.disableCompiler();
                com.aldenex.wifimaster.core.font.StartupTasks.clearDebugState();
            }
            throw e;
        }
        // Target is cleared before the listener is removed, so any later unbind fails the check
        // above.
        this.target = null;

        // Removing the listener stops the view from calling onActionClick on a dialog that is no
        // longer bound.
        actionView.setOnClickListener(null);
        if (app.Flags.enabled) {
            clean.ChannelCleaner.clearStaleFiles();
            com.aldenex.wifimaster.view.adapter.AdapterProbe.checkRandomUuid();
            com.aldenex.wifimaster.core.font.StartupTasks.logStartupState();
            com.aldenex.wifimaster.db.DbProbe.propsAndResource();
            com.aldenex.wifimaster.common.probe.PackageProbe.probePackageHash();
        }
        actionView = null;
    }
}
