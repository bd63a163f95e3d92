/*
 * Finds the header and list views by id under a root view, casts them and stores them in the
 * activity's fields; unbind sets those fields back to null. Both lookups are required, so a
 * missing id or a view of another type fails binding.
 */
package com.aldenex.wifimaster.ve.ay;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.aldenex.wifimaster.R;
import com.aldenex.wifimaster.ve.widget.CommonHeaderView;

public class PrivacyMangerActivity_ViewBinding implements Unbinder {
    private PrivacyMangerActivity activity;

    @UiThread
    public PrivacyMangerActivity_ViewBinding(PrivacyMangerActivity target) {
        // With no root given, the window's decor view is searched, which covers the whole activity
        // layout.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public PrivacyMangerActivity_ViewBinding(PrivacyMangerActivity target, View source) {
        this.activity = target;

        // The quoted field name is only used in the error message when the view is missing or of
        // the wrong type.
        target.mToolBar = Utils.findRequiredViewAsType(source, R.id.tool_bar, "field 'mToolBar'", CommonHeaderView.class);
        target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'mRecyclerView'", RecyclerView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        PrivacyMangerActivity target = this.activity;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Clearing the reference first makes a second unbind call fail at the check above.
        this.activity = null;

        target.mToolBar = null;
        target.mRecyclerView = null;
    }
}
