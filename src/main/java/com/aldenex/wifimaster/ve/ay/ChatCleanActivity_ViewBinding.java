/*
 * Injects the header, scan-result text and cleaner list of ChatCleanActivity from its layout and
 * removes them on unbind. The constructor resolves each id under a root view and checks its type.
 * unbind() clears the activity's fields and drops the stored activity, so calling it twice throws
 * IllegalStateException. Any Flags.enabled block runs only on that error path and does not change
 * the outcome.
 */
package com.aldenex.wifimaster.ve.ay;

import app.Flags;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.aldenex.wifimaster.R;
import com.aldenex.wifimaster.function.statistic.StatisticProbe;
import com.aldenex.wifimaster.util.entry.EntryProbe;
import com.aldenex.wifimaster.view.adapter.AdapterProbe;
import com.aldenex.wifimaster.ve.widget.CommonHeaderView;

public class ChatCleanActivity_ViewBinding implements Unbinder {

    private ChatCleanActivity activity;

    @UiThread
    public ChatCleanActivity_ViewBinding(ChatCleanActivity activity) {
        // Defaults the lookup root to the decor view, which holds the views only once the
        // activity's layout has been set.
        this(activity, activity.getWindow().getDecorView());

    }

    @Override
    @CallSuper
    public void unbind() {
        ChatCleanActivity activity = this.activity;
        if (activity == null) {
            IllegalStateException illegalStateException = new IllegalStateException("Bindings already cleared.");
            if (Flags.enabled) {
                EntryProbe.parseFixedDate();
                com.aldenex.wifimaster.constant.EnvironmentChecks.collectStackTraces();
                AdapterProbe.compileAndCheckResource();
                StatisticProbe.resetStatistics();
                com.aldenex.wifimaster.core.diagnostics.DiagnosticsProbe.collectDiagnostics();
            }
            throw illegalStateException;
        }
        // Nulling the stored activity before the fields means a second unbind() finds null and
        // throws instead of clearing anything twice.
        this.activity = null;
        activity.mHeaderView = null;
        activity.mScanResultTv = null;
        activity.mCleanerRcv = null;

    }

    @UiThread
    public ChatCleanActivity_ViewBinding(ChatCleanActivity activity, View sourceView) {

        this.activity = activity;
        // The header field is bound to the tool_bar id, not a header id, so a layout change must
        // keep that id on a CommonHeaderView or this lookup throws.
        activity.mHeaderView = Utils.findRequiredViewAsType(sourceView, R.id.tool_bar, "field 'mHeaderView'", CommonHeaderView.class);
        activity.mScanResultTv = Utils.findRequiredViewAsType(sourceView, R.id.tv_scan_result, "field 'mScanResultTv'", TextView.class);
        // The list must be a RecyclerView under rcv_cleaner; a missing view or wrong type fails
        // here at bind time rather than later in the activity.
        activity.mCleanerRcv = Utils.findRequiredViewAsType(sourceView, R.id.rcv_cleaner, "field 'mCleanerRcv'", RecyclerView.class);
    }
}
