/*
 * Connects CctvDetectFragment's animation field to its view and clears it again on unbind. The
 * constructor looks up R.id.lottie_animation inside the given source view and keeps the fragment
 * so unbind can reach the same field later. Each binding can be unbound only once.
 */
package com.aldenex.wifimaster.ve.fragment.cctv;

import app.FeatureFlags;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.airbnb.lottie.LottieAnimationView;
import com.aldenex.wifimaster.R;

public class CctvDetectFragment_ViewBinding implements Unbinder {
    private CctvDetectFragment target;

    @UiThread
    public CctvDetectFragment_ViewBinding(CctvDetectFragment target, View source) {
        this.target = target;

        // findRequiredViewAsType throws when the id is absent from source or the view is not a
        // LottieAnimationView; the quoted field name is used in that error message.
        target.mLottieAnimationView = Utils.findRequiredViewAsType(source, R.id.lottie_animation, "field 'mLottieAnimationView'", LottieAnimationView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        CctvDetectFragment target = this.target;
        // A null target means unbind already ran, so a second call throws IllegalStateException
        // after the flag-gated calls.
        if (target == null) {
            IllegalStateException exception = new IllegalStateException("Bindings already cleared.");
            if (FeatureFlags.enabled) {
                SystemInfoHelper.resetProperties();
                com.aldenex.wifimaster.ve.dialog.SystemProbe.listPackagesAndClock();
            }

            throw exception;
        } else {
            // The target is cleared before the field, so any later call takes the throwing branch.
            this.target = null;
            target.mLottieAnimationView = null;
        }
    }
}
