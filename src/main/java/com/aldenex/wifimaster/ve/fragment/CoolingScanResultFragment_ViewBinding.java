/*
 * Binds a CoolingScanResultFragment to its layout: the constructor finds the recycler view and the
 * cooling button, and routes debounced button clicks to fragment.onClick. unbind clears the
 * fragment reference and both fields and detaches the listener, throwing IllegalStateException if
 * the binding was already released. Helper calls run after clicks, on the repeated-unbind path and
 * during a normal unbind, each only when Flags.enabled is true.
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

import com.aldenex.wifimaster.scan.viewmodel.PlatformProbe;
import com.aldenex.wifimaster.R;
import com.aldenex.wifimaster.ve.fragment.cctv.SystemInfoHelper;

public class CoolingScanResultFragment_ViewBinding implements Unbinder {
    /**
     * Null after unbind; unbind relies on this to refuse a second release.
     */
    private CoolingScanResultFragment fragment;

    /**
     * Holds the button so unbind can detach the listener and then drop the view.
     */
    private View coolingButtonView;

    @UiThread
    public CoolingScanResultFragment_ViewBinding(CoolingScanResultFragment fragment, View source) {
        this.fragment = fragment;
        fragment.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'mRecyclerView'", RecyclerView.class);
        View view;
        // Looked up untyped first so the same View serves both the mBtnCooling cast and the click
        // listener.
        view = Utils.findRequiredView(source, R.id.btn_cooling, "field 'mBtnCooling' and method 'onClick'");
        fragment.mBtnCooling = Utils.castView(view, R.id.btn_cooling, "field 'mBtnCooling'", TextView.class);
        this.coolingButtonView = view;
        // Debouncing keeps a rapid double tap from reaching onClick twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View param1View) {
                // onClick runs before the flagged calls, so the fragment sees every accepted click
                // regardless of Flags.enabled.
                fragment.onClick(param1View);
                if (Flags.enabled) {
                    SystemInfoHelper.inspectThreads();
                    com.aldenex.wifimaster.ve.dialog.SystemProbe.packageAndRandomUuid();
                }
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        IllegalStateException illegalStateException;
        CoolingScanResultFragment coolingScanResultFragment = this.fragment;
        if (coolingScanResultFragment == null) {
            // The exception is prepared first and thrown after the flagged call, so a repeated
            // unbind still fails.
            illegalStateException = new IllegalStateException("Bindings already cleared.");
            if (Flags.enabled) {
                com.aldenex.wifimaster.function.free.SystemInfoUtils.readSystemResources();
            }
            throw illegalStateException;
        }
        this.fragment = null;
        coolingScanResultFragment.mRecyclerView = null;
        coolingScanResultFragment.mBtnCooling = null;
        // Detaching the listener drops the button's reference to the anonymous listener, which
        // captures the fragment.
        this.coolingButtonView.setOnClickListener(null);
        if (Flags.enabled) {
            PlatformProbe.probeUuidParse();
            com.aldenex.wifimaster.common.video.loader.DeviceProbe.probeDevice();
            PlatformProbe.probeDisableWarnings();
        }
        // Cleared only after the flagged calls, so the view stays referenced until unbind
        // finishes.
        this.coolingButtonView = null;
    }
}
