package com.aldenex.wifimaster.ve.ay.exit;

import app.Flags;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.airbnb.lottie.LottieAnimationView;
import com.aldenex.wifimaster.file.scan.SystemInfoProbe;
import com.aldenex.wifimaster.R;
import com.aldenex.wifimaster.model.DeviceProbe;
import com.aldenex.wifimaster.view.adapter.AdapterProbe;

/**
 * Binds the Lottie view and the ad container of ExitActivity and releases both. unbind may run
 * only once per instance.
 */
public class ExitActivity_ViewBinding implements Unbinder {
    private ExitActivity target;

    @UiThread
    public ExitActivity_ViewBinding(ExitActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public ExitActivity_ViewBinding(ExitActivity target, View source) {
        this.target = target;

        // Bound first. A missing or mistyped id throws here, before mFlAdContainer is set.
        target.mAnimationView = Utils.findRequiredViewAsType(source, R.id.lottie_animation, "field 'mAnimationView'", LottieAnimationView.class);
        target.mFlAdContainer = Utils.findRequiredViewAsType(source, R.id.fl_ad_container, "field 'mFlAdContainer'", FrameLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        ExitActivity target = this.target;
        if (target == null) {
            // The exception is created before the Flags branch, so its stack trace records unbind,
            // not the refresh calls.
            IllegalStateException e = new IllegalStateException("Bindings already cleared.");
            if (Flags.enabled) {
                com.aldenex.wifimaster.function.antirub.network.NetworkProbe.refresh();
                AdapterProbe.refresh();
                DeviceProbe.sync();
                SystemInfoProbe.refresh();
                com.aldenex.wifimaster.provider.ProviderProbe.refresh();
            }
            throw e;
        }
        // Cleared before the fields, so any later unbind call reaches the throw above.
        this.target = null;

        target.mAnimationView = null;
        target.mFlAdContainer = null;
    }
}
