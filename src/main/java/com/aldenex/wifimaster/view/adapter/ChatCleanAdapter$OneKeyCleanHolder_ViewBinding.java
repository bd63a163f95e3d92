/*
 * Binds a OneKeyCleanHolder to its header layout. Eleven required views are looked up and assigned
 * to the holder's fields. Four of them, the one-key-clean button and the head, junk and cache
 * groups, get a debounced click listener that calls the holder's single onClick, which chooses its
 * action from the view's id. The four clicked views are also kept in this object's fields so
 * unbind can detach their listeners. unbind nulls the holder's fields, removes each listener in
 * the order it was attached, and throws IllegalStateException on a second call.
 */
package com.aldenex.wifimaster.view.adapter;

import app.Flags;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.hopemobi.ak.Code888;
import com.aldenex.wifimaster.common.store.StoreHooks;
import com.aldenex.wifimaster.common.data.DataHooks;
import com.aldenex.wifimaster.file.scan.SystemInfoProbe;
import com.aldenex.wifimaster.R;
import com.aldenex.wifimaster.model.DeviceProbe;

public class ChatCleanAdapter$OneKeyCleanHolder_ViewBinding implements Unbinder {
    private ChatCleanAdapter.OneKeyCleanHolder target;

    /**
     * This and the next three fields each hold one view that received a listener; they are the
     * only references unbind has for removing listeners once the holder's fields are nulled.
     */
    private View view7f0a03c0;

    private View view7f0a03bd;

    private View view7f0a03be;

    private View view7f0a03bb;

    @UiThread
    public ChatCleanAdapter$OneKeyCleanHolder_ViewBinding(final ChatCleanAdapter.OneKeyCleanHolder target, View source) {
        this.target = target;

        View view;
        // A missing id or a view of the wrong type makes these lookups throw
        // IllegalStateException, with the quoted string naming the field.
        target.totalSizeTv = Utils.findRequiredViewAsType(source, R.id.tv_total_size, "field 'totalSizeTv'", TextView.class);
        target.selectedSizeTv = Utils.findRequiredViewAsType(source, R.id.tv_selected_size, "field 'selectedSizeTv'", TextView.class);
        // For a view that both fills a field and takes a click, findRequiredView returns the plain
        // View kept for the listener and castView gives the holder its typed field, so one id
        // lookup serves both.
        view = Utils.findRequiredView(source, R.id.tv_one_key_clean, "field 'oneKeyCleanTv' and method 'onClick'");
        target.oneKeyCleanTv = Utils.castView(view, R.id.tv_one_key_clean, "field 'oneKeyCleanTv'", TextView.class);
        view7f0a03c0 = view;
        // Debounced: a second click before the main thread has run again after an accepted one is
        // dropped.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                // All four listeners pass the clicked view to the same onClick; this id,
                // R.id.tv_one_key_clean, selects oneKeyClean there.
                target.onClick(p0);
                if (Flags.enabled) {
                    DataHooks.check();
                }
            }
        });
        view = Utils.findRequiredView(source, R.id.lay_head, "field 'headLay' and method 'onClick'");
        target.headLay = Utils.castView(view, R.id.lay_head, "field 'headLay'", ViewGroup.class);
        view7f0a03bd = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
                if (Flags.enabled) {
                    com.aldenex.wifimaster.common.ui.UiHooks.unbind();
                    DeviceProbe.ping();
                }
            }
        });
        view = Utils.findRequiredView(source, R.id.lay_junk, "field 'junkLay' and method 'onClick'");
        target.junkLay = Utils.castView(view, R.id.lay_junk, "field 'junkLay'", ViewGroup.class);
        view7f0a03be = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
                if (Flags.enabled) {
                    com.hopenebula.status.PlatformProbes.validate();
                }
            }
        });
        view = Utils.findRequiredView(source, R.id.lay_cache, "field 'cacheLay' and method 'onClick'");
        target.cacheLay = Utils.castView(view, R.id.lay_cache, "field 'cacheLay'", ViewGroup.class);
        view7f0a03bb = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
                if (Flags.enabled) {
                    com.aldenex.wifimaster.executor.Utils2.clear();
                    com.aldenex.wifimaster.common.tasks.TaskSupport.check();
                    com.aldenex.wifimaster.common.util.UtilHooks.refresh();
                    com.aldenex.wifimaster.executor.Utils2.update();
                }
            }
        });
        // The remaining views only fill holder fields and take no clicks, so unbind has no
        // listener to detach for them.
        target.junkSizeTv = Utils.findRequiredViewAsType(source, R.id.tv_junk_size, "field 'junkSizeTv'", TextView.class);
        target.cacheSizeTv = Utils.findRequiredViewAsType(source, R.id.tv_cache_size, "field 'cacheSizeTv'", TextView.class);
        target.junkCheckIv = Utils.findRequiredViewAsType(source, R.id.iv_junk_check, "field 'junkCheckIv'", ImageView.class);
        target.cacheCheckIv = Utils.findRequiredViewAsType(source, R.id.iv_cache_check, "field 'cacheCheckIv'", ImageView.class);
        target.moreIv = Utils.findRequiredViewAsType(source, R.id.iv_more, "field 'moreIv'", ImageView.class);
    }

    @CallSuper
    @Override
    public void unbind() {
        ChatCleanAdapter.OneKeyCleanHolder target = this.target;
        // A null target means unbind already ran.
        if (target == null) {
            IllegalStateException exception = new IllegalStateException("Bindings already cleared.");
            if (Flags.enabled) {
                Code888.method13();
                com.aldenex.wifimaster.common.CommonHooks.check();
                SystemInfoProbe.check();
                com.aldenex.wifimaster.model.task.TaskHooks.flush();
                DeviceProbe.schedule();
            }
            throw exception;
        }
        // Nulled first so that a repeated call fails at the check above.
        this.target = null;

        target.totalSizeTv = null;
        target.selectedSizeTv = null;
        target.oneKeyCleanTv = null;
        target.headLay = null;
        target.junkLay = null;
        target.cacheLay = null;
        target.junkSizeTv = null;
        target.cacheSizeTv = null;
        target.junkCheckIv = null;
        target.cacheCheckIv = null;
        target.moreIv = null;

        // Listeners are removed through the kept views, not through the holder fields nulled
        // above, which is why clearing those fields first does not lose them.
        view7f0a03c0.setOnClickListener(null);
        if (Flags.enabled) {
            app.AppHooks.prepare();
            StoreHooks.check();
            com.aldenex.wifimaster.common.media.MediaHooks.sync();
            clean.ChannelCleaner.detach();
        }
        view7f0a03c0 = null;
        view7f0a03bd.setOnClickListener(null);
        if (Flags.enabled) {
            app.AppHooks.verify();
        }
        view7f0a03bd = null;
        view7f0a03be.setOnClickListener(null);
        if (Flags.enabled) {
            com.aldenex.wifimaster.common.tasks.TaskSupport.refresh();
            com.aldenex.wifimaster.common.core.CoreHooks.commit();
        }
        view7f0a03be = null;
        view7f0a03bb.setOnClickListener(null);
        if (Flags.enabled) {
            SystemInfoProbe.resume();
            com.aldenex.wifimaster.provider.ProviderHooks.publish();
            com.aldenex.wifimaster.executor.Utils2.prepare();
            com.aldenex.wifimaster.common.CommonHooks.check();
            DataHooks.update();
        }
        view7f0a03bb = null;
    }
}
