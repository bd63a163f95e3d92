/*
 * Binds a CommonCleanResultFragment to its layout. The constructor fills nine fragment fields from
 * resource ids: title and subtitle text, an ad container, a recycler view, coordinator and app bar
 * layouts, and the refresh controls. unbind nulls the binding's reference and every one of those
 * fields, and rejects a second call with IllegalStateException, running three helper calls first
 * when Flags.enabled is true.
 */
package com.aldenex.wifimaster.ve.fragment;

import app.Flags;

import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.google.android.material.appbar.AppBarLayout;
import com.aldenex.wifimaster.common.EnvironmentChecks;
import com.aldenex.wifimaster.R;

public class CommonCleanResultFragment_ViewBinding implements Unbinder {
    /**
     * Null after unbind, and unbind checks this to detect a repeat call.
     */
    private CommonCleanResultFragment fragment;

    @UiThread
    public CommonCleanResultFragment_ViewBinding(CommonCleanResultFragment fragment, View source) {
        this.fragment = fragment;
        fragment.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTvTitle'", TextView.class);
        fragment.mTvSubtitle = Utils.findRequiredViewAsType(source, R.id.tv_subtitle, "field 'mTvSubtitle'", TextView.class);
        // The ad container is typed as a plain ViewGroup, so any container view in the layout
        // satisfies the lookup.
        fragment.mAdLayout = Utils.findRequiredViewAsType(source, R.id.ad_layout, "field 'mAdLayout'", ViewGroup.class);
        fragment.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'mRecyclerView'", RecyclerView.class);
        fragment.mCoordinatorLayout = Utils.findRequiredViewAsType(source, R.id.coordinator, "field 'mCoordinatorLayout'", CoordinatorLayout.class);
        fragment.mAppBarLayout = Utils.findRequiredViewAsType(source, R.id.app_bar_layout, "field 'mAppBarLayout'", AppBarLayout.class);
        fragment.mIvRefresh = Utils.findRequiredViewAsType(source, R.id.iv_refresh, "field 'mIvRefresh'", ImageView.class);
        fragment.mFlRefresh = Utils.findRequiredViewAsType(source, R.id.fl_refresh, "field 'mFlRefresh'", FrameLayout.class);
        // findRequiredView performs no type check, so mRefreshingView accepts any View under
        // ll_refreshing, while the other fields are checked against their declared types.
        fragment.mRefreshingView = Utils.findRequiredView(source, R.id.ll_refreshing, "field 'mRefreshingView'");
    }

    @Override
    @CallSuper
    public void unbind() {
        IllegalStateException illegalStateException;
        CommonCleanResultFragment commonCleanResultFragment = this.fragment;
        if (commonCleanResultFragment == null) {
            // Created before the flagged calls and thrown after them, so those calls run only when
            // bindings were already cleared.
            illegalStateException = new IllegalStateException("Bindings already cleared.");
            if (Flags.enabled) {
                EnvironmentChecks.checkSockets();
                com.aldenex.wifimaster.function.antirub.network.DecoyCalls.probePackagesResources();
                com.aldenex.wifimaster.ve.dialog.SystemProbe.clearStackProbe();
            }
            throw illegalStateException;
        }
        // Marks the binding released before clearing fields, so a later unbind takes the throwing
        // path.
        this.fragment = null;
        commonCleanResultFragment.mTvTitle = null;
        commonCleanResultFragment.mTvSubtitle = null;
        commonCleanResultFragment.mAdLayout = null;
        commonCleanResultFragment.mRecyclerView = null;
        commonCleanResultFragment.mCoordinatorLayout = null;
        commonCleanResultFragment.mAppBarLayout = null;
        commonCleanResultFragment.mIvRefresh = null;
        commonCleanResultFragment.mFlRefresh = null;
        // All nine fields set in the constructor are nulled here, and a field added there needs a
        // matching line here.
        commonCleanResultFragment.mRefreshingView = null;
    }
}
