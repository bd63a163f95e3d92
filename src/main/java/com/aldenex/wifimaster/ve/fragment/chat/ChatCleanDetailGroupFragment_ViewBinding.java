/*
 * Connects a fragment's detail RecyclerView to its layout and releases it again. The constructor
 * looks the view up once, and unbind clears the stored fragment, so the binding can be undone only
 * once.
 */
package com.aldenex.wifimaster.ve.fragment.chat;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.aldenex.wifimaster.R;
import com.aldenex.wifimaster.db.test.TestProbe;

import flags.FeatureFlags;

public class ChatCleanDetailGroupFragment_ViewBinding implements Unbinder {
    private ChatCleanDetailGroupFragment target;

    @UiThread
    public ChatCleanDetailGroupFragment_ViewBinding(ChatCleanDetailGroupFragment target, View source) {
        this.target = target;

        // The lookup is required, so a layout without rcv_detail, or with a view there that is not
        // a RecyclerView, fails right here.
        target.mDetailRcv = Utils.findRequiredViewAsType(source, R.id.rcv_detail, "field 'mDetailRcv'", RecyclerView.class);
    }

    @CallSuper
    @Override
    public void unbind() {
        ChatCleanDetailGroupFragment target = this.target;
        if (target == null) {
            IllegalStateException e = new IllegalStateException("Bindings already cleared.");
            if (FeatureFlags.enabled) {
                com.aldenex.wifimaster.scan.misc.MiscProbe.check();
                TestProbe.update();
                com.aldenex.wifimaster.function.daemon.DaemonHelper.probeEnvironment();
            }
            throw e;
        }
        // The stored fragment is cleared first, so any later unbind call takes the exception
        // branch above.
        this.target = null;

        // Clearing the field stops the fragment from holding its view after unbinding.
        target.mDetailRcv = null;
    }
}
