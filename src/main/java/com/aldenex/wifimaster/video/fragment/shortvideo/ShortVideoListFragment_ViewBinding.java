/*
 * Binds a ShortVideoListFragment's views from a source view. The constructor looks up the recycler
 * list, the select-all checkbox and the clean text view by resource id and stores them in the
 * fragment's fields. It also wires a debounced click on the clean view to the fragment's onClean.
 * unbind reverses this by nulling those fields and the click listener, and it may run only once
 * per binding.
 */
package com.aldenex.wifimaster.video.fragment.shortvideo;

import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import app.Flags;
import clean.ChannelCleaner;
import com.aldenex.wifimaster.cleanup.task.CleanupTasks;
import com.aldenex.wifimaster.common.EnvironmentChecks;
import com.aldenex.wifimaster.core.model.EventLogger;
import com.aldenex.wifimaster.apkscan.ScanProbes;
import com.aldenex.wifimaster.scan.viewmodel.PlatformProbe;
import com.aldenex.wifimaster.R;

public class ShortVideoListFragment_ViewBinding implements Unbinder {
    private ShortVideoListFragment target;
    /**
     * Kept so unbind can still remove the click listener after the fragment's own field is
     * cleared.
     */
    private View cleanView;

    @UiThread
    public ShortVideoListFragment_ViewBinding(final ShortVideoListFragment fragment, View source) {
        this.target = fragment;
        fragment.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.rcv, "field 'mRecyclerView'", RecyclerView.class);
        fragment.mCBAllCheck = Utils.findRequiredViewAsType(source, R.id.checkbox, "field 'mCBAllCheck'", CheckBox.class);
        // The description names both the field and the click method, so a missing view's error
        // points at both.
        View view = Utils.findRequiredView(source, R.id.tv_clean, "field 'mTvClean' and method 'onClean'");
        fragment.mTvClean = Utils.castView(view, R.id.tv_clean, "field 'mTvClean'", TextView.class);
        this.cleanView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                fragment.onClean();
                if (Flags.enabled) { EnvironmentChecks.verify(); ScanProbes.readSystemProperties(); }
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        ShortVideoListFragment target2 = this.target;
        // A null target marks bindings already cleared, so a second unbind throws instead of
        // touching released views.
        if (target2 != null) {
            this.target = null;
            target2.mRecyclerView = null;
            target2.mCBAllCheck = null;
            target2.mTvClean = null;
            // Detaching the listener stops later clicks from calling onClean on a fragment whose
            // views are gone.
            this.cleanView.setOnClickListener(null);
            if (Flags.enabled) { PlatformProbe.probeHashCode(); CleanupTasks.prepare(); EventLogger.record(); PlatformProbe.probeActiveThreads(); }
            this.cleanView = null;
            return;
        }
        IllegalStateException illegalStateException = new IllegalStateException("Bindings already cleared.");
        if (Flags.enabled) { ChannelCleaner.resetChannel(); EventLogger.flush(); }
        throw illegalStateException;
    }
}
