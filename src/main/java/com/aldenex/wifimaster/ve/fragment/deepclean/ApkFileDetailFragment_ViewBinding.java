/*
 * Connects an ApkFileDetailFragment's view fields to the views in its inflated layout, and sends
 * taps on the delete text and the check-all row to the fragment's onClick. The constructor does
 * every lookup at once, so a layout that lacks any required id fails when binding rather than on
 * first use. unbind undoes this: it clears the target and each bound field, detaches both click
 * listeners and drops the stored views, and a second call throws. When Flags.enabled is true, both
 * paths also run extra static helper calls.
 */
package com.aldenex.wifimaster.ve.fragment.deepclean;

import app.Flags;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.aldenex.wifimaster.apkscan.ScanProbes;
import com.aldenex.wifimaster.scan.viewmodel.PlatformProbe;
import com.aldenex.wifimaster.R;
import com.aldenex.wifimaster.function.antirub.network.DecoyCalls;
import com.aldenex.wifimaster.function.statistic.SystemProbe;
import com.aldenex.wifimaster.model.DeviceProbe;
import com.aldenex.wifimaster.ve.ay.ConsoleProbe;
import com.aldenex.wifimaster.ve.widget.CommonHeaderView;

public class ApkFileDetailFragment_ViewBinding implements Unbinder {
    /**
     * Non-null from construction until the first unbind; unbind treats null here as meaning it has
     * already run.
     */
    private ApkFileDetailFragment target;
    /**
     * Kept only so unbind can detach the listener set on this view; the listener holds a reference
     * to the fragment.
     */
    private View deleteView;
    private View checkAllView;

    /**
     * Runs on the UI thread after inflation, with view as the root searched for each id;
     * findRequiredView throws IllegalStateException naming the field if an id is absent, and
     * castView throws if the view has the wrong type.
     */
    @UiThread
    public ApkFileDetailFragment_ViewBinding(final ApkFileDetailFragment apkFileDetailFragment, View view) {
        this.target = apkFileDetailFragment;
        apkFileDetailFragment.mHeaderView = Utils.findRequiredViewAsType(view, R.id.tool_bar, "field 'mHeaderView'", CommonHeaderView.class);
        apkFileDetailFragment.mContentLay = Utils.findRequiredViewAsType(view, R.id.lay_content, "field 'mContentLay'", ViewGroup.class);
        apkFileDetailFragment.mDetailRcv = Utils.findRequiredViewAsType(view, R.id.rcv_detail, "field 'mDetailRcv'", RecyclerView.class);
        apkFileDetailFragment.mEmptyLay = Utils.findRequiredViewAsType(view, R.id.lay_empty, "field 'mEmptyLay'", ViewGroup.class);
        apkFileDetailFragment.mSelectedCountTv = Utils.findRequiredViewAsType(view, R.id.tv_selected_count, "field 'mSelectedCountTv'", TextView.class);
        // One lookup serves both the mDeleteTv field and the click listener, which is why the
        // description string names both.
        View findRequiredView = Utils.findRequiredView(view, R.id.tv_delete, "field 'mDeleteTv' and method 'onClick'");
        apkFileDetailFragment.mDeleteTv = Utils.castView(findRequiredView, R.id.tv_delete, "field 'mDeleteTv'", TextView.class);
        this.deleteView = findRequiredView;
        // DebouncingOnClickListener ignores further clicks until its reset, posted to the main
        // thread, has run, so a quick double tap reaches onClick only once.
        findRequiredView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view2) {
                // Both listeners call this same onClick with the clicked view, so the fragment has
                // to tell the buttons apart by the view's id.
                apkFileDetailFragment.onClick(view2);
                // Runs only after the fragment's handler has returned, and only while
                // Flags.enabled is true.
                if (Flags.enabled) {
                    com.aldenex.wifimaster.view.adapter.DeviceProbe.checkFuseAndCompile();
                    EnvProbe.currentThreadInfo();
                    DeviceProbe.probeSystemResources();
                }
            }
        });
        apkFileDetailFragment.mCheckIv = Utils.findRequiredViewAsType(view, R.id.iv_check_all, "field 'mCheckIv'", ImageView.class);
        // No field holds the check-all row itself; only its listener is wired, and the icon is
        // bound separately as mCheckIv.
        View findRequiredView2 = Utils.findRequiredView(view, R.id.lay_check_all, "method 'onClick'");
        this.checkAllView = findRequiredView2;
        findRequiredView2.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view2) {
                apkFileDetailFragment.onClick(view2);
                if (Flags.enabled) {
                    SystemProbe.probeSystem();
                    PlatformProbe.probePlatform();
                }
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        // Copying target into a local lets this null check also guard against a repeated unbind.
        ApkFileDetailFragment apkFileDetailFragment = this.target;
        if (apkFileDetailFragment != null) {
            // target is cleared first, so a later call takes the throwing path even if a step
            // below fails.
            this.target = null;
            apkFileDetailFragment.mHeaderView = null;
            apkFileDetailFragment.mContentLay = null;
            apkFileDetailFragment.mDetailRcv = null;
            apkFileDetailFragment.mEmptyLay = null;
            apkFileDetailFragment.mSelectedCountTv = null;
            apkFileDetailFragment.mDeleteTv = null;
            apkFileDetailFragment.mCheckIv = null;
            // Each listener is removed before its stored view is nulled, because once the field is
            // null nothing is left to detach it through.
            this.deleteView.setOnClickListener(null);
            if (Flags.enabled) {
                DecoyCalls.probeThreadYield();
                com.aldenex.wifimaster.provider.SystemStateProbe.printHashAndRandomId();
                clean.ChannelCleaner.clearChannels();
            }
            this.deleteView = null;
            this.checkAllView.setOnClickListener(null);
            if (Flags.enabled) {
                com.aldenex.wifimaster.common.probe.DeviceProbe.nameUuidDisable();
                com.aldenex.wifimaster.function.free.SystemInfoUtils.readSystemEnvironment();
            }
            this.checkAllView = null;
            return;
        }
        // Reached on any unbind after the first; the exception is built before the flagged calls
        // and thrown only after they finish.
        IllegalStateException illegalStateException = new IllegalStateException("Bindings already cleared.");
        if (Flags.enabled) {
            ConsoleProbe.checkNullAndConsole();
            ScanProbes.disableWarnings();
        }
        throw illegalStateException;
    }
}
