/*
 * Binds an AccelerateScanResultFragment to its inflated layout. The constructor finds the title,
 * the accelerate button and the recycler view by resource id, stores them in the fragment's
 * fields, and routes button clicks to fragment.onClick. unbind releases all of this once and
 * throws IllegalStateException on any later call. Extra helper calls run after a click and during
 * unbind only when Flags.enabled is true.
 */
package com.aldenex.wifimaster.ve.fragment;

import app.Flags;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.hopemobi.ak.Code888;
import com.aldenex.wifimaster.download.ApiWarmup;
import com.aldenex.wifimaster.core.font.StartupTasks;
import com.aldenex.wifimaster.file.scan.SystemInfoProbe;
import com.aldenex.wifimaster.R;

public class AccelerateScanResultFragment_ViewBinding implements Unbinder {
    /**
     * Set to null by unbind, and that null is how a repeated unbind is detected.
     */
    private AccelerateScanResultFragment fragment;

    /**
     * Kept so unbind can remove the click listener from the same view it was set on.
     */
    private View accButtonView;

    @UiThread
    public AccelerateScanResultFragment_ViewBinding(AccelerateScanResultFragment fragment, View source) {
        this.fragment = fragment;
        // findRequiredViewAsType fails with an exception naming the field if the id is missing or
        // has a different view type, so layout mismatches surface at bind time.
        fragment.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTvTitle'", TextView.class);
        View view;
        // Fetched untyped first so one View can be both cast into mAccBtn and given the listener.
        view = Utils.findRequiredView(source, R.id.btn_acc, "field 'mAccBtn' and method 'onClick'");
        fragment.mAccBtn = Utils.castView(view, R.id.btn_acc, "field 'mAccBtn'", TextView.class);
        this.accButtonView = view;
        // The debouncing listener ignores clicks that arrive before the previous click's reset
        // runs, so a rapid double tap reaches onClick once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View param1View) {
                // The fragment's own handling runs before the flagged calls, so those calls cannot
                // delay or skip it.
                fragment.onClick(param1View);
                if (Flags.enabled) {
                    SystemInfoProbe.probeLocaleAndDate();
                    com.aldenex.wifimaster.constant.ConstantProbe.runProbe();
                    StartupTasks.parseSessionId();
                    Code888.method5();
                    SystemInfoProbe.listPackagesAndHash();
                }
            }
        });
        fragment.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'mRecyclerView'", RecyclerView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        // The exception is created before the flagged calls and thrown after them, so those calls
        // run only on the already-unbound path.
        IllegalStateException illegalStateException;
        AccelerateScanResultFragment accelerateScanResultFragment = this.fragment;
        if (accelerateScanResultFragment == null) {
            illegalStateException = new IllegalStateException("Bindings already cleared.");
            if (Flags.enabled) {
                com.aldenex.wifimaster.db.DeviceProbe.packageClearProperty();
                clean.ChannelCleaner.probe();
                ApiWarmup.probeNullAndCalendar();
                com.aldenex.wifimaster.common.system.probe.SystemProbe.probePackages();
            }
            throw illegalStateException;
        }
        // Clearing the reference first marks the binding as released for any later unbind call.
        this.fragment = null;
        accelerateScanResultFragment.mTvTitle = null;
        accelerateScanResultFragment.mAccBtn = null;
        accelerateScanResultFragment.mRecyclerView = null;
        // Removing the listener stops the button from holding the anonymous listener, which
        // references the fragment.
        this.accButtonView.setOnClickListener(null);
        if (Flags.enabled)  {
            com.aldenex.wifimaster.db.DeviceProbe.packageDisableUuid();
        }
        this.accButtonView = null;
    }
}
