/*
 * Generated-style binder that looks up the dialog's views in its inflated layout, assigns them to
 * the dialog's fields and routes clicks on the eye icon and both buttons to the dialog's onClick.
 * The constructor does all wiring at once, and required-view lookups fail if an id is missing from
 * the layout. unbind reverses this: it nulls the fields, detaches the three listeners and may only
 * run once per binding.
 */
package com.aldenex.wifimaster.ve.dialog;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.aldenex.wifimaster.core.net.NetHooks;
import com.aldenex.wifimaster.R;
import com.aldenex.wifimaster.view.adapter.AdapterHooks;
import com.aldenex.wifimaster.ve.ay.ActivityHooks;

public class WifiConnectDialog_ViewBinding implements Unbinder {
    /**
     * Holds the bound dialog until unbind; null afterwards marks the binding as cleared.
     */
    private WifiConnectDialog target;

    /**
     * The clickable views are kept so that unbind can remove their listeners without searching the
     * layout again.
     */
    private View viewWifiPwOpen;
    private View viewWifiYes;
    private View viewWifiNo;

    @UiThread
    public WifiConnectDialog_ViewBinding(WifiConnectDialog target, View source) {
        this.target = target;

        target.mTvWifiName = Utils.findRequiredViewAsType(source, R.id.tv_wifi_name, "field 'mTvWifiName'", TextView.class);
        target.mEtWifiPw = Utils.findRequiredViewAsType(source, R.id.et_wifi_pw, "field 'mEtWifiPw'", EditText.class);

        // The eye icon is both a field and a click target, so it is looked up once as a plain View
        // and then cast to ImageView for the field.
        View view = Utils.findRequiredView(source, R.id.iv_wifi_pw_open, "field 'mIvWifiPwOpen' and method 'onClick'");
        target.mIvWifiPwOpen = Utils.castView(view, R.id.iv_wifi_pw_open, "field 'mIvWifiPwOpen'", ImageView.class);
        viewWifiPwOpen = view;
        // DebouncingOnClickListener calls doClick only for clicks that pass its debounce, so
        // onClick receives already filtered events.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
                if (FeatureFlags.Flags.enabled) {
                    FeatureFlags.SystemProbe.onOpenEyeClicked();
                    com.aldenex.wifimaster.core.cache.CacheHooks.onOpenEyeDispatched();
                    com.aldenex.wifimaster.function.node.NodeHooks.onOpenEyeHandled();
                }
            }
        });

        // The confirm and cancel buttons have no field in the dialog; they are bound only for
        // their click listeners.
        view = Utils.findRequiredView(source, R.id.btn_wifi_yes, "method 'onClick'");
        viewWifiYes = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
                if (FeatureFlags.Flags.enabled) {
                    com.hopenebula.status.ObfHooks.onConfirmDispatched();
                }
            }
        });

        view = Utils.findRequiredView(source, R.id.btn_wifi_no, "method 'onClick'");
        viewWifiNo = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
                if (FeatureFlags.Flags.enabled) {
                    com.aldenex.wifimaster.core.cache.CacheHooks.onCancelDispatched();
                    ActivityHooks.onCancelButtonHandled();
                    com.aldenex.wifimaster.function.node.NodeHooks.onCancelHandled();
                    com.hopenebula.status.ObfHooks.onCancelTapped();
                }
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        // The target is copied to a local and the field nulled before cleanup, so a second unbind
        // call finds null and throws IllegalStateException instead of clearing twice.
        WifiConnectDialog target = this.target;
        if (target == null) {
            if (FeatureFlags.Flags.enabled) {
                com.aldenex.wifimaster.core.tasks.TaskHooks.onUnbindRepeated();
                com.hopenebula.status.ObfHooks.onBindingsAlreadyCleared();
            }
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.mTvWifiName = null;
        target.mEtWifiPw = null;
        target.mIvWifiPwOpen = null;

        // Removing the listeners means the retained views no longer reference the dialog through
        // the anonymous listener classes once the binding is cleared.
        viewWifiPwOpen.setOnClickListener(null);
        if (FeatureFlags.Flags.enabled) {
            com.aldenex.wifimaster.db.test.TestHooks.onDialogCreated();
            com.aldenex.wifimaster.core.stats.StatsHooks.onOpenListenerCleared();
            com.aldenex.wifimaster.core.cache.CacheHooks.onOpenListenerReleased();
        }
        viewWifiPwOpen = null;
        viewWifiYes.setOnClickListener(null);
        if (FeatureFlags.Flags.enabled) {
            NetHooks.onDialogPrepared();
            com.aldenex.wifimaster.db.test.TestHooks.onConnectRejected();
            com.aldenex.wifimaster.constant.ConstantHooks.onConfirmListenerCleared();
        }
        viewWifiYes = null;
        viewWifiNo.setOnClickListener(null);
        if (FeatureFlags.Flags.enabled) {
            AdapterHooks.onCancelListenerReleased();
            com.aldenex.wifimaster.core.tools.ToolHooks.onCancelListenerCleared();
            ActivityHooks.onCancelButtonHandled();
            com.aldenex.wifimaster.ve.ay.exit.ExitHooks.onBindingReleased();
        }
        viewWifiNo = null;

    }
}
