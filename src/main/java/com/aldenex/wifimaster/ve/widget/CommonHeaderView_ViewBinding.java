/*
 * Binds the three child views of CommonHeaderView to its annotated fields and clears them again on
 * unbind. ButterKnife.bind locates this class by its name; the constructor looks up each view by
 * id, and unbind nulls the fields and makes a second call throw.
 */
package com.aldenex.wifimaster.ve.widget;

import app.Flags;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.aldenex.wifimaster.R;
import com.aldenex.wifimaster.ve.fragment.SystemProbe;

public class CommonHeaderView_ViewBinding implements Unbinder {
    private CommonHeaderView target;

    @UiThread
    public CommonHeaderView_ViewBinding(CommonHeaderView target) {
        // A view binds against itself, so the target is also the source in which the ids are
        // looked up.
        this(target, target);
    }

    @UiThread
    public CommonHeaderView_ViewBinding(CommonHeaderView target, View source) {
        this.target = target;

        // Each lookup fails if the id is missing from the source or the view is not of the
        // requested type; the quoted field name is used in that error message.
        target.mTitleFtv = Utils.findRequiredViewAsType(source, R.id.title_ftv, "field 'mTitleFtv'", TextView.class);
        target.mIvLeft = Utils.findRequiredViewAsType(source, R.id.iv_left, "field 'mIvLeft'", ImageView.class);
        target.mIvRight = Utils.findRequiredViewAsType(source, R.id.iv_right, "field 'mIvRight'", ImageView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        // A null target means unbind already ran, so a second call throws instead of silently
        // doing nothing.
        CommonHeaderView target = this.target;
        if (target == null) {
            RuntimeException exception = new IllegalStateException("Bindings already cleared.");
            if (Flags.ENABLED) {
                com.aldenex.wifimaster.support.util.UtilHooks.reset();
                SystemProbe.reset();
                com.aldenex.wifimaster.bridge.BridgeProbe.reset();
            }

            throw exception;
        }
        this.target = null;

        target.mTitleFtv = null;
        target.mIvLeft = null;
        target.mIvRight = null;
    }
}
