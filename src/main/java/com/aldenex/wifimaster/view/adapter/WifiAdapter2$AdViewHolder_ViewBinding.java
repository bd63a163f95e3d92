/*
 * Binds and releases the ad container view of a WifiAdapter2.AdViewHolder: the constructor looks
 * up the required view in the holder's item view, and unbind clears it once.
 */
package com.aldenex.wifimaster.view.adapter;

import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.aldenex.wifimaster.R;

public class WifiAdapter2$AdViewHolder_ViewBinding implements Unbinder {
    private WifiAdapter2.AdViewHolder target;

    @UiThread
    public WifiAdapter2$AdViewHolder_ViewBinding(WifiAdapter2.AdViewHolder target, View source) {
        this.target = target;

        target.mAdLayout = Utils.findRequiredViewAsType(source, R.id.ad_layout, "field 'mAdLayout'", ViewGroup.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        WifiAdapter2.AdViewHolder target = this.target;
        // Nulling target before clearing the field makes a second unbind call throw here instead
        // of silently repeating.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mAdLayout = null;
    }
}
