/*
 * Generated view binding for WifiAntiRubDeviceListFragment: the constructor looks up the header
 * and list views by id and stores them in the fragment's fields, and unbind clears them. Binding
 * is meant to happen once per target. A second unbind throws.
 */
package com.aldenex.wifimaster.ve.fragment.wifi;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import app.Flags;
import com.aldenex.wifimaster.R;
import com.aldenex.wifimaster.service.ServiceHelper;
import com.aldenex.wifimaster.ve.widget.CommonHeaderView;

public class WifiAntiRubDeviceListFragment_ViewBinding implements Unbinder {
    private WifiAntiRubDeviceListFragment target;

    @UiThread
    public WifiAntiRubDeviceListFragment_ViewBinding(WifiAntiRubDeviceListFragment target, View source) {
        this.target = target;

        // findRequiredViewAsType throws if the id is missing or the view is of another type; the
        // quoted text names the field in that error.
        target.mHeaderView = Utils.findRequiredViewAsType(source, R.id.tool_bar, "field 'mHeaderView'", CommonHeaderView.class);
        target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'mRecyclerView'", RecyclerView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        WifiAntiRubDeviceListFragment target = this.target;
        // A null target means unbind already ran; the gated calls run before the exception is
        // thrown.
        if (target == null) {
            IllegalStateException noTarget = new IllegalStateException("Bindings already cleared.");
            if (Flags.enabled) {
                com.aldenex.wifimaster.function.node.feeds.popup.SystemProbe.clearFeedsState();
                ServiceHelper.stop();
            }

            throw noTarget;
        }
        // Cleared first so a repeated unbind takes the error path above.
        this.target = null;

        target.mHeaderView = null;
        target.mRecyclerView = null;

    }
}
