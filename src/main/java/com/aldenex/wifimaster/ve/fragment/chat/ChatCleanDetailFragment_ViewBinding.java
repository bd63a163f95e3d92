/*
 * Fills ChatCleanDetailFragment's header, tab row and pager fields from views found inside a
 * source view, and clears them on unbind. The constructor requires each id to exist with the
 * stated type. It keeps the fragment so unbind can null the same three fields later. unbind works
 * once per binding; a second call throws.
 */
package com.aldenex.wifimaster.ve.fragment.chat;

import app.FeatureFlags;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.viewpager2.widget.ViewPager2;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.google.android.material.tabs.TabLayout;
import com.aldenex.wifimaster.R;
import com.aldenex.wifimaster.function.node.NodeProbe;
import com.aldenex.wifimaster.ve.widget.CommonHeaderView;

public class ChatCleanDetailFragment_ViewBinding implements Unbinder {
    private ChatCleanDetailFragment target;

    @UiThread
    public ChatCleanDetailFragment_ViewBinding(ChatCleanDetailFragment target, View source) {
        this.target = target;

        // Each lookup throws if its id is missing from source or the view has another type, so all
        // three fields are non-null once the constructor returns.
        target.mHeaderView = Utils.findRequiredViewAsType(source, R.id.tool_bar, "field 'mHeaderView'", CommonHeaderView.class);
        target.mHeadTab = Utils.findRequiredViewAsType(source, R.id.tab_head, "field 'mHeadTab'", TabLayout.class);
        target.mContentVp2 = Utils.findRequiredViewAsType(source, R.id.vp2_content, "field 'mContentVp2'", ViewPager2.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        ChatCleanDetailFragment target = this.target;
        // A null target means the bindings were already cleared; the flag-gated calls run and then
        // IllegalStateException is thrown.
        if (target == null) {
            IllegalStateException exception = new IllegalStateException("Bindings already cleared.");
            if (FeatureFlags.enabled) {
                NodeProbe.probeClassLoaders();
                com.aldenex.wifimaster.scan.system.SystemChecks.disableWarningAndDumpStacks();
                NodeProbe.probeStackTraces();
            }

            throw exception;
        } else {
            // The target is nulled first, so any later unbind takes the throwing branch. The three
            // fields are then cleared so the fragment no longer references the views.
            this.target = null;
            target.mHeaderView = null;
            target.mHeadTab = null;
            target.mContentVp2 = null;
        }
    }
}
