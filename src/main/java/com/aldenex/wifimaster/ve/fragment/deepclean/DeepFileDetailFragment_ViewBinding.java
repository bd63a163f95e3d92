/*
 * Binds a DeepFileDetailFragment's header, content, list, empty-state, count, delete and check-all
 * views from its layout, and sends taps on the delete text and the check-all row to the fragment's
 * single onClick. All lookups happen in the constructor, so a missing or wrongly typed view fails
 * at bind time. unbind must follow the constructor exactly once: it nulls the target and every
 * bound field, detaches both listeners and drops the stored views. When Flags.enabled is true,
 * extra static helper calls run after each click and during unbind.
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

import com.aldenex.wifimaster.R;
import com.aldenex.wifimaster.db.DeviceProbe;
import com.aldenex.wifimaster.ve.fragment.cctv.SystemInfoHelper;
import com.aldenex.wifimaster.ve.widget.CommonHeaderView;

public class DeepFileDetailFragment_ViewBinding implements Unbinder {
    /**
     * Set by the constructor and cleared by the first unbind; a null value is what makes a second
     * unbind throw.
     */
    private DeepFileDetailFragment target;
    /**
     * Held only so unbind can clear the click listener that captures the fragment.
     */
    private View deleteView;
    private View checkAllView;

    /**
     * view is the inflated root; each required lookup throws IllegalStateException naming the
     * field when an id is missing, and castView throws on a type mismatch.
     */
    @UiThread
    public DeepFileDetailFragment_ViewBinding(final DeepFileDetailFragment deepFileDetailFragment, View view) {
        this.target = deepFileDetailFragment;
        deepFileDetailFragment.mHeaderView = Utils.findRequiredViewAsType(view, R.id.tool_bar, "field 'mHeaderView'", CommonHeaderView.class);
        deepFileDetailFragment.mContentLay = Utils.findRequiredViewAsType(view, R.id.lay_content, "field 'mContentLay'", ViewGroup.class);
        deepFileDetailFragment.mDetailRcv = Utils.findRequiredViewAsType(view, R.id.rcv_detail, "field 'mDetailRcv'", RecyclerView.class);
        deepFileDetailFragment.mEmptyLay = Utils.findRequiredViewAsType(view, R.id.lay_empty, "field 'mEmptyLay'", ViewGroup.class);
        deepFileDetailFragment.mSelectedCountTv = Utils.findRequiredViewAsType(view, R.id.tv_selected_count, "field 'mSelectedCountTv'", TextView.class);
        // A single lookup feeds both the mDeleteTv field and the listener, which is why the
        // description string names the field and the method.
        View findRequiredView = Utils.findRequiredView(view, R.id.tv_delete, "field 'mDeleteTv' and method 'onClick'");
        deepFileDetailFragment.mDeleteTv = Utils.castView(findRequiredView, R.id.tv_delete, "field 'mDeleteTv'", TextView.class);
        this.deleteView = findRequiredView;
        // The debouncing listener drops extra taps until its main-thread reset has run, so a quick
        // double tap deletes once.
        findRequiredView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view2) {
                // The same handler serves both buttons and gets the clicked view, so it must
                // branch on the view id.
                deepFileDetailFragment.onClick(view2);
                // Runs only after the fragment's handler returns, and only while Flags.enabled is
                // true.
                if (Flags.enabled) {
                    com.aldenex.wifimaster.function.free.SystemInfoUtils.checkSocketOptions();
                    DeviceProbe.doubleProps();
                    SystemInfoHelper.compareCalendar();
                    com.aldenex.wifimaster.ve.ay.exit.ExitProbe.checkHashNull();
                }
            }
        });
        deepFileDetailFragment.mCheckIv = Utils.findRequiredViewAsType(view, R.id.iv_check_all, "field 'mCheckIv'", ImageView.class);
        // Only the listener is wired to the check-all row; its icon is bound separately as
        // mCheckIv.
        View findRequiredView2 = Utils.findRequiredView(view, R.id.lay_check_all, "method 'onClick'");
        this.checkAllView = findRequiredView2;
        findRequiredView2.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view2) {
                deepFileDetailFragment.onClick(view2);
                if (Flags.enabled) {
                    com.aldenex.wifimaster.common.splash.DeviceInfo.collectThreadStats();
                    com.aldenex.wifimaster.common.system.probe.SystemProbe.probeThreads();
                    com.aldenex.wifimaster.common.probe.DeviceProbe.notifyCalendar();
                }
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        // The null check on this copy both protects the body and detects a repeated unbind.
        DeepFileDetailFragment deepFileDetailFragment = this.target;
        if (deepFileDetailFragment != null) {
            // Cleared before the other steps, so a later call throws even if something below fails
            // partway.
            this.target = null;
            deepFileDetailFragment.mHeaderView = null;
            deepFileDetailFragment.mContentLay = null;
            deepFileDetailFragment.mDetailRcv = null;
            deepFileDetailFragment.mEmptyLay = null;
            deepFileDetailFragment.mSelectedCountTv = null;
            deepFileDetailFragment.mDeleteTv = null;
            deepFileDetailFragment.mCheckIv = null;
            // Listeners are detached before their view references are nulled, since afterwards
            // there would be no handle to reach them.
            this.deleteView.setOnClickListener(null);
            if (Flags.enabled) {
                com.aldenex.wifimaster.ve.ay.ad.SystemProbe.readResource();
                EnvProbe.printRandomUuid();
                EnvProbe.dumpThreadStacks();
                com.aldenex.wifimaster.function.daemon.DaemonHelper.probeEnvironment();
            }
            this.deleteView = null;
            this.checkAllView.setOnClickListener(null);
            if (Flags.enabled) {
                com.aldenex.wifimaster.ad.interstitial.EnvUtils.collectEnvInfo();
            }
            this.checkAllView = null;
            return;
        }
        // Reached on any unbind after the first; the exception is created first and thrown only
        // after the flagged calls.
        IllegalStateException illegalStateException = new IllegalStateException("Bindings already cleared.");
        if (Flags.enabled) {
            com.aldenex.wifimaster.function.daemon.DaemonHelper.probeEnvironment();
            com.aldenex.wifimaster.ve.ay.ad.SystemProbe.checkActiveThreads();
        }
        throw illegalStateException;
    }
}
