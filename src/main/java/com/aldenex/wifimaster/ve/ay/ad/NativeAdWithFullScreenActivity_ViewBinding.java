package com.aldenex.wifimaster.ve.ay.ad;

import app.Flags;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.aldenex.wifimaster.DeviceProbe;
import com.aldenex.wifimaster.R;

/**
 * Binds the ad container of NativeAdWithFullScreenActivity to its view and releases it again.
 * unbind may run only once per instance.
 */
public class NativeAdWithFullScreenActivity_ViewBinding implements Unbinder {
    private NativeAdWithFullScreenActivity target;

    @UiThread
    public NativeAdWithFullScreenActivity_ViewBinding(NativeAdWithFullScreenActivity target) {
        // Searches from the window's decor view, so the container is found anywhere in the
        // activity's view tree.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public NativeAdWithFullScreenActivity_ViewBinding(NativeAdWithFullScreenActivity target, View source) {
        this.target = target;

        // Throws if the id is missing or is not a FrameLayout. The quoted field name appears in
        // that error message.
        target.mFlAdContainer = Utils.findRequiredViewAsType(source, R.id.fl_ad_container, "field 'mFlAdContainer'", FrameLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        NativeAdWithFullScreenActivity target = this.target;
        if (target == null) {
            // The exception is created before the Flags branch, so its stack trace records unbind,
            // not the refresh calls.
            IllegalStateException e = new IllegalStateException("Bindings already cleared.");
            if (Flags.enabled) {
                com.aldenex.wifimaster.file.cache.support.CacheProbe.refresh();
                DeviceProbe.refreshState();
                com.aldenex.wifimaster.function.free.FreeProbe.refresh();
                com.aldenex.wifimaster.function.node.core.impl.NodeProbe.refresh();
            }
            throw e;
        }
        // Cleared before the field, so any later unbind call reaches the throw above.
        this.target = null;

        target.mFlAdContainer = null;
    }
}
