/*
 * Binds a LargeFileDetailFragment's header, content, empty-state, tab strip, pager, count, delete
 * and check-all views from its layout, and sends taps on the delete text and the check-all row to
 * the fragment's onClick. Unlike the list-based detail screens, this layout has a TabLayout and a
 * ViewPager2 where the others have a RecyclerView, and both must be present for binding to
 * succeed. The constructor does every lookup; unbind, exactly once afterwards, nulls the target
 * and each field, detaches both listeners and drops the stored views. When Flags.enabled is true,
 * extra static helper calls run after each click and during unbind.
 */
package com.aldenex.wifimaster.ve.fragment.deepclean;

import app.Flags;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.viewpager2.widget.ViewPager2;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.material.tabs.TabLayout;
import com.aldenex.wifimaster.scan.viewmodel.PlatformProbe;
import com.aldenex.wifimaster.R;
import com.aldenex.wifimaster.model.mainentry.SystemProbe;
import com.aldenex.wifimaster.ve.widget.CommonHeaderView;

public class LargeFileDetailFragment_ViewBinding implements Unbinder {
    /**
     * Non-null only between construction and the first unbind; the null state marks an unbind that
     * has already run.
     */
    private LargeFileDetailFragment target;
    /**
     * Kept so unbind can remove the listener, which captures the fragment and would otherwise keep
     * it reachable through the view.
     */
    private View deleteView;
    private View checkAllView;

    /**
     * view is the inflated root; a missing id makes findRequiredView throw IllegalStateException
     * naming the field, and a wrong type makes the cast step throw.
     */
    @UiThread
    public LargeFileDetailFragment_ViewBinding(final LargeFileDetailFragment largeFileDetailFragment, View view) {
        this.target = largeFileDetailFragment;
        largeFileDetailFragment.mHeaderView = Utils.findRequiredViewAsType(view, R.id.tool_bar, "field 'mHeaderView'", CommonHeaderView.class);
        largeFileDetailFragment.mContentLay = Utils.findRequiredViewAsType(view, R.id.lay_content, "field 'mContentLay'", ViewGroup.class);
        largeFileDetailFragment.mEmptyLay = Utils.findRequiredViewAsType(view, R.id.lay_empty, "field 'mEmptyLay'", ViewGroup.class);
        // The tab strip and pager are bound separately here; linking them together is left to the
        // fragment.
        largeFileDetailFragment.mHeadTab = Utils.findRequiredViewAsType(view, R.id.tab_head, "field 'mHeadTab'", TabLayout.class);
        largeFileDetailFragment.mContentVp2 = Utils.findRequiredViewAsType(view, R.id.vp2_content, "field 'mContentVp2'", ViewPager2.class);
        largeFileDetailFragment.mSelectedCountTv = Utils.findRequiredViewAsType(view, R.id.tv_selected_count, "field 'mSelectedCountTv'", TextView.class);
        // One lookup supplies both the mDeleteTv field and the click target, which is why the
        // description names the field and the method.
        View findRequiredView = Utils.findRequiredView(view, R.id.tv_delete, "field 'mDeleteTv' and method 'onClick'");
        largeFileDetailFragment.mDeleteTv = Utils.castView(findRequiredView, R.id.tv_delete, "field 'mDeleteTv'", TextView.class);
        this.deleteView = findRequiredView;
        // The debouncing listener ignores taps until its reset posted to the main thread has run,
        // so a quick double tap calls onClick once.
        findRequiredView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view2) {
                // Both listeners share this handler and pass the clicked view, so the fragment
                // must distinguish the buttons by id.
                largeFileDetailFragment.onClick(view2);
                // Runs only after the fragment's handler returns, and only while Flags.enabled is
                // true.
                if (Flags.enabled) {
                    PlatformProbe.probeStackAndLoader();
                    SystemProbe.checkEnvironment();
                    com.aldenex.wifimaster.service.ServiceHelper.probeHashesAndUuid();
                }
            }
        });
        largeFileDetailFragment.mCheckIv = Utils.findRequiredViewAsType(view, R.id.iv_check_all, "field 'mCheckIv'", ImageView.class);
        // Only a listener is attached to the check-all row; the icon it toggles is bound
        // separately as mCheckIv.
        View findRequiredView2 = Utils.findRequiredView(view, R.id.lay_check_all, "method 'onClick'");
        this.checkAllView = findRequiredView2;
        findRequiredView2.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view2) {
                largeFileDetailFragment.onClick(view2);
                if (Flags.enabled) {
                    com.aldenex.wifimaster.ad.interstitial.EnvUtils.logTimestamp();
                    app.SystemProbe.nameUuidAndYield();
                }
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        // The local copy lets one null check both guard the body and detect a repeated unbind.
        LargeFileDetailFragment largeFileDetailFragment = this.target;
        if (largeFileDetailFragment != null) {
            // Cleared before anything else, so a later call throws even if a step below fails.
            this.target = null;
            largeFileDetailFragment.mHeaderView = null;
            largeFileDetailFragment.mContentLay = null;
            largeFileDetailFragment.mEmptyLay = null;
            largeFileDetailFragment.mHeadTab = null;
            largeFileDetailFragment.mContentVp2 = null;
            largeFileDetailFragment.mSelectedCountTv = null;
            largeFileDetailFragment.mDeleteTv = null;
            largeFileDetailFragment.mCheckIv = null;
            // Each listener is detached before its stored view is nulled, since there would be no
            // reference left to detach it afterwards.
            this.deleteView.setOnClickListener(null);
            if (Flags.enabled) {
                com.aldenex.wifimaster.common.channel.EnvProbe.probeChannel();
                com.aldenex.wifimaster.db.test.SystemProbe.consoleAndParse();
            }
            this.deleteView = null;
            this.checkAllView.setOnClickListener(null);
            if (Flags.enabled) {
                com.aldenex.wifimaster.provider.SystemStateProbe.checkNullsAndConsole();
                SystemProbe.parseFixedUuid();
                com.aldenex.wifimaster.core.font.StartupTasks.readLocale();
            }
            this.checkAllView = null;
            return;
        }
        // Reached on any unbind after the first; the exception is built before the flagged call
        // and thrown after it.
        IllegalStateException illegalStateException = new IllegalStateException("Bindings already cleared.");
        if (Flags.enabled) {
            com.aldenex.wifimaster.common.system.probe.SystemProbe.probeThreads();
        }
        throw illegalStateException;
    }
}
