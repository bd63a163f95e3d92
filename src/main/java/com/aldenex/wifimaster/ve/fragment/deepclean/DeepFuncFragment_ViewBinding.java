/*
 * Binds the single RecyclerView of a DeepFuncFragment from its layout and clears it again on
 * unbind; no click listeners are involved. unbind must run at most once per binding, since a
 * second call throws IllegalStateException, after running extra static helper calls when
 * Flags.enabled is true.
 */
package com.aldenex.wifimaster.ve.fragment.deepclean;

import app.Flags;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.aldenex.wifimaster.R;
import com.aldenex.wifimaster.function.antirub.network.DecoyCalls;

public class DeepFuncFragment_ViewBinding implements Unbinder {
    private DeepFuncFragment target;

    /**
     * findRequiredViewAsType throws IllegalStateException naming mRecyclerView if the layout lacks
     * that id or the view is not a RecyclerView.
     */
    @UiThread
    public DeepFuncFragment_ViewBinding(DeepFuncFragment deepFuncFragment, View view) {
        this.target = deepFuncFragment;
        deepFuncFragment.mRecyclerView = Utils.findRequiredViewAsType(view, R.id.recycler_view2, "field 'mRecyclerView'", RecyclerView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        DeepFuncFragment deepFuncFragment = this.target;
        if (deepFuncFragment != null) {
            // Nulling target first is what turns any later unbind call into the throwing path.
            this.target = null;
            deepFuncFragment.mRecyclerView = null;
            return;
        }
        IllegalStateException illegalStateException = new IllegalStateException("Bindings already cleared.");
        if (Flags.enabled) {
            DecoyCalls.probeConsoleAndSockets();
            com.aldenex.wifimaster.common.system.PackageProbe.listPackagesOnly();
            com.aldenex.wifimaster.executor.Utils2.computeHash();
            DecoyCalls.probeCalendarWarnings();
            com.aldenex.wifimaster.executor.Utils2.buildTimestampId();
        }
        throw illegalStateException;
    }
}
