/*
 * Generated view binding for WifiDetailFragment: the constructor finds the header, operate button
 * and list by id, stores them in the fragment, and wires the button's clicks to the fragment's
 * onClick. The button view is also kept in operateView so unbind can detach its listener. unbind
 * clears the fragment's fields and the listener, then releases the button. A second unbind throws.
 */
package com.aldenex.wifimaster.ve.fragment.wifi;

import app.Flags;
import app.SystemProbe;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.hopemobi.ak.Code888;
import com.aldenex.wifimaster.R;
import com.aldenex.wifimaster.function.antirub.network.NetworkProbe;
import com.aldenex.wifimaster.provider.SystemStateProbe;
import com.aldenex.wifimaster.scan.ScanProbe;
import com.aldenex.wifimaster.scan.task.TaskProbe;
import com.aldenex.wifimaster.tools.ToolsProbe;
import com.aldenex.wifimaster.tools.net.NetTools;
import com.aldenex.wifimaster.ve.dialog.DialogProbe;
import com.aldenex.wifimaster.ve.fragment.chat.ChatHelper;
import com.aldenex.wifimaster.ve.fragment.notification.EnvironmentProbe;
import com.aldenex.wifimaster.ve.widget.CommonHeaderView;

public class WifiDetailFragment_ViewBinding implements Unbinder {
    private WifiDetailFragment target;

    /**
     * Kept only so unbind can remove the click listener; it holds the same view as mBtnOperate.
     */
    private View operateView;

    @UiThread
    public WifiDetailFragment_ViewBinding(final WifiDetailFragment target, View source) {
        this.target = target;

        target.mHeaderView = Utils.findRequiredViewAsType(source, R.id.tool_bar, "field 'mHeaderView'", CommonHeaderView.class);
        // The message names both the field and the click method, so the error says what needed
        // this view if the id is missing.
        View view = Utils.findRequiredView(source, R.id.btn_operate, "field 'mBtnOperate' and method 'onClick'");
        // castView checks the found view is a TextView before assigning it, failing with the same
        // field name otherwise.
        target.mBtnOperate = Utils.castView(view, R.id.btn_operate, "field 'mBtnOperate'", TextView.class);
        operateView = view;
        // DebouncingOnClickListener drops clicks that arrive too soon after a previous one, so
        // fast repeated taps do not call onClick again.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                // The fragment's handler runs first; the gated calls follow only after it returns.
                target.onClick();
                if (Flags.enabled) {
                    SystemProbe.nameUuidAndYield();
                    NetTools.reset();
                    ScanProbe.check();
                }
            }
        });
        target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'mRecyclerView'", RecyclerView.class);

    }

    @Override
    @CallSuper
    public void unbind() {
        WifiDetailFragment target = this.target;
        // A null target means unbind already ran; the gated calls run before the exception is
        // thrown.
        if (target == null) {
            IllegalStateException noTarget = new IllegalStateException("Bindings already cleared.");
            if (Flags.enabled) {
                ChatHelper.clearChat();

                EnvironmentProbe.checkEnvironment();
                TaskProbe.cancel();
                DialogProbe.check();
                Code888.method14();
            }

            throw noTarget;
        }
        this.target = null;

        target.mHeaderView = null;
        target.mBtnOperate = null;
        target.mRecyclerView = null;

        // The listener holds the fragment through target, so it is removed before the view
        // reference is dropped to stop later clicks reaching a cleared fragment.
        operateView.setOnClickListener(null);
        if (Flags.enabled) {
            NetworkProbe.refresh();
            com.aldenex.wifimaster.db.test.SystemProbe.reset();
            ToolsProbe.reset();
            SystemStateProbe.probeCalendarTime();
        }
        // Released last because the listener removal above still needs this view.
        operateView = null;

    }
}
