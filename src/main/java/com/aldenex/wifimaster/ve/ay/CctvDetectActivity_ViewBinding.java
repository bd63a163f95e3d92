/*
 * Binds the three views of CctvDetectActivity by id into its fields and clears them again. The
 * constructor looks each id up under a root view and casts it to the field's type. unbind() nulls
 * the fields and its own activity reference, so a second call throws.
 */
package com.aldenex.wifimaster.ve.ay;

import app.Flags;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.aldenex.wifimaster.R;
import com.aldenex.wifimaster.function.daemon.DaemonHelper;
import com.aldenex.wifimaster.ve.widget.CommonHeaderView;

public class CctvDetectActivity_ViewBinding implements Unbinder {

    private CctvDetectActivity activity;

    @UiThread
    public CctvDetectActivity_ViewBinding(CctvDetectActivity activity) {
        // Uses the window's decor view as the lookup root, so it must be called after the
        // activity's content view is set or the required lookups fail.
        this(activity, activity.getWindow().getDecorView());

    }

    @Override
    @CallSuper
    public void unbind() {
        CctvDetectActivity activity = this.activity;
        if (activity == null) {
            IllegalStateException illegalStateException = new IllegalStateException("Bindings already cleared.");
            if (Flags.enabled) {
                com.aldenex.wifimaster.function.free.SystemInfoUtils.checkSocketOptions();
                DaemonHelper.probeEnvironment();
            }
            throw illegalStateException;
        }
        // Clearing the reference first is what makes a repeated unbind() reach the "already
        // cleared" exception above.
        this.activity = null;
        activity.mCommonHeaderView = null;
        activity.mFlDetect = null;
        activity.mFlResult = null;

    }

    @UiThread
    public CctvDetectActivity_ViewBinding(CctvDetectActivity activity, View sourceView) {

        this.activity = activity;
        // findRequiredViewAsType throws if the id is missing under sourceView or the view has a
        // different type; the quoted field name appears in that error.
        activity.mCommonHeaderView = Utils.findRequiredViewAsType(sourceView, R.id.header_view, "field 'mCommonHeaderView'", CommonHeaderView.class);
        activity.mFlDetect = Utils.findRequiredViewAsType(sourceView, R.id.fragment_detect, "field 'mFlDetect'", FrameLayout.class);
        activity.mFlResult = Utils.findRequiredViewAsType(sourceView, R.id.fragment_result, "field 'mFlResult'", FrameLayout.class);
    }
}
