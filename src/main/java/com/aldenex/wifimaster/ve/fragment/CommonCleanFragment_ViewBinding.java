/*
 * Binds a CommonCleanFragment to its layout by finding two Lottie animation views and four text
 * views by resource id and storing them in the fragment's fields. There are no listeners, so
 * unbind only has to null the fragment reference and those six fields. A second unbind throws
 * IllegalStateException, running extra helper calls first when Flags.enabled is true.
 */
package com.aldenex.wifimaster.ve.fragment;

import app.Flags;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.airbnb.lottie.LottieAnimationView;
import com.aldenex.wifimaster.download.ApiWarmup;
import com.aldenex.wifimaster.R;
import com.aldenex.wifimaster.service.ServiceHelper;

public class CommonCleanFragment_ViewBinding implements Unbinder {
    /**
     * Non-null only between construction and the first unbind; unbind uses null to reject a repeat
     * call.
     */
    private CommonCleanFragment fragment;

    @UiThread
    public CommonCleanFragment_ViewBinding(CommonCleanFragment fragment, View source) {
        this.fragment = fragment;
        // Each lookup throws with the quoted field name if the id is absent or the view is the
        // wrong type, so the constructor either fills all six fields or fails.
        fragment.mCleanAnimation = Utils.findRequiredViewAsType(source, R.id.lottie_clean, "field 'mCleanAnimation'", LottieAnimationView.class);
        fragment.mFinishAnimation = Utils.findRequiredViewAsType(source, R.id.lottie_finish, "field 'mFinishAnimation'", LottieAnimationView.class);
        fragment.mTvRubbish = Utils.findRequiredViewAsType(source, R.id.tv_rubbish, "field 'mTvRubbish'", TextView.class);
        fragment.mTvAllClean = Utils.findRequiredViewAsType(source, R.id.tv_all_clean, "field 'mTvAllClean'", TextView.class);
        fragment.mTvAllCleanDesc = Utils.findRequiredViewAsType(source, R.id.tv_all_clean_desc, "field 'mTvAllCleanDesc'", TextView.class);
        fragment.mTvCleanDetail = Utils.findRequiredViewAsType(source, R.id.tv_rubbish_detail, "field 'mTvCleanDetail'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        IllegalStateException illegalStateException;
        CommonCleanFragment commonCleanFragment = this.fragment;
        if (commonCleanFragment == null) {
            // Built before and thrown after the flagged calls, so the repeated-unbind path always
            // ends in this exception unless one of those calls throws first.
            illegalStateException = new IllegalStateException("Bindings already cleared.");
            if (Flags.enabled) {
                ServiceHelper.checkNonNull();
                ApiWarmup.warmUp();
                com.aldenex.wifimaster.function.node.SystemProbe.runProbe();
            }
            throw illegalStateException;
        }
        // Nulling this first, then each view field, leaves the fragment holding no view references
        // after unbind.
        this.fragment = null;
        commonCleanFragment.mCleanAnimation = null;
        commonCleanFragment.mFinishAnimation = null;
        commonCleanFragment.mTvRubbish = null;
        commonCleanFragment.mTvAllClean = null;
        commonCleanFragment.mTvAllCleanDesc = null;
        commonCleanFragment.mTvCleanDetail = null;
    }
}
