/*
 * Connects a NormalCleanHolder to its row layout. The constructor finds four required child views
 * and stores them in the holder's fields, then attaches a debounced click listener on R.id.root
 * that calls the holder's onClick. unbind reverses this by nulling those fields and removing the
 * listener. It may run only once, since a second call throws IllegalStateException.
 */
package com.aldenex.wifimaster.view.adapter;

import app.Flags;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.aldenex.wifimaster.common.core.cache.CacheHooks;
import com.aldenex.wifimaster.R;
import com.aldenex.wifimaster.model.DeviceProbe;

public class ChatCleanAdapter$NormalCleanHolder_ViewBinding implements Unbinder {
    private ChatCleanAdapter.NormalCleanHolder target;

    /**
     * Keeps the clicked root view so unbind can remove its listener even after the holder's view
     * fields have been nulled.
     */
    private View view7f0a03ba;

    @UiThread
    public ChatCleanAdapter$NormalCleanHolder_ViewBinding(final ChatCleanAdapter.NormalCleanHolder target, View source) {
        this.target = target;

        View view;
        // Each lookup throws IllegalStateException if the id is absent or the view has another
        // type; the quoted string names the field in that message.
        target.iconIv = Utils.findRequiredViewAsType(source, R.id.iv_icon, "field 'iconIv'", ImageView.class);
        target.nameTv = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'nameTv'", TextView.class);
        target.descTv = Utils.findRequiredViewAsType(source, R.id.tv_desc, "field 'descTv'", TextView.class);
        target.sizeTv = Utils.findRequiredViewAsType(source, R.id.tv_size, "field 'sizeTv'", TextView.class);
        view = Utils.findRequiredView(source, R.id.root, "method 'onClick'");
        view7f0a03ba = view;
        // DebouncingOnClickListener drops clicks that arrive before the main thread has run again
        // after one it accepted, so a fast double tap reaches onClick once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
                if (Flags.enabled) {
                    CacheHooks.prepare();
                    DeviceProbe.mark();
                    com.aldenex.wifimaster.function.free.FreeHooks.load();
                    com.aldenex.wifimaster.db.DbHooks.restore();
                    com.aldenex.wifimaster.common.core.CoreHooks.start();
                }
            }
        });
    }

    @CallSuper
    @Override
    public void unbind() {
        ChatCleanAdapter.NormalCleanHolder target = this.target;
        // target doubles as the bound marker: null means unbind has already run.
        if (target == null) {
            IllegalStateException exception = new IllegalStateException("Bindings already cleared.");
            if (Flags.enabled) {
                com.aldenex.wifimaster.common.media.MediaHooks.open();
                com.aldenex.wifimaster.common.util.UtilHooks.load();
                com.aldenex.wifimaster.service.ServiceHooks.reset();
                com.aldenex.wifimaster.common.data.local.LocalDataHooks.prepare();
                com.aldenex.wifimaster.common.data.DataHooks.refresh();
            }
            throw exception;
        }
        // Cleared before anything else so that any repeated unbind fails at the check above.
        this.target = null;

        target.iconIv = null;
        target.nameTv = null;
        target.descTv = null;
        target.sizeTv = null;

        view7f0a03ba.setOnClickListener(null);
        if (Flags.enabled) {
            CacheHooks.refresh();
            CacheHooks.refresh();
            com.hopenebula.status.PlatformProbes.trim();
        }
        view7f0a03ba = null;
    }
}
