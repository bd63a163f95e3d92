/*
 * Binds installed-app rows in a RecyclerView list. The base adapter calls convert for each row;
 * convert casts the model to PackageEntry and hands it to bindAppItem. bindAppItem resolves the
 * entry's ApplicationInfo through the application's PackageManager into a label and an icon and
 * shows them, then either shows the check icon in its selected or unselected form or hides it. The
 * checkable flag is set once at construction and applies to every row. Blocks under
 * FeatureFlags.Flags.enabled run only when that flag is set, and the binding reads nothing they
 * return.
 */
package com.aldenex.wifimaster.view.adapter;

import android.app.Application;
import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.ImageView;

import clean.ChannelCleaner;
import com.hopemobi.ak.Code888;
import com.hopenebula.status.PlatformProbes;
import com.lib.common.base.BaseApplication;
import com.lib.common.base.adapter.BaseRecyclerAdapter;
import com.to.base.ui.widget.adapter.CommonViewHolder;
import com.aldenex.wifimaster.R;
import com.aldenex.wifimaster.db.DatabaseProbe;
import com.aldenex.wifimaster.db.test.TestProbe;
import com.aldenex.wifimaster.executor.Utils2;
import com.aldenex.wifimaster.function.antirub.network.DecoyCalls;
import com.aldenex.wifimaster.function.daemon.DaemonHelper;
import com.aldenex.wifimaster.function.free.SystemInfoUtils;
import com.aldenex.wifimaster.function.node.route.state.NodeStateProbe;
import com.aldenex.wifimaster.model.ModelProbe;
import com.aldenex.wifimaster.model.PackageEntry;
import com.aldenex.wifimaster.model.clean.CleanProbe;
import com.aldenex.wifimaster.provider.SystemStateProbe;
import com.aldenex.wifimaster.scan.common.CommonProbe;
import com.aldenex.wifimaster.scan.diag.Diagnostics;
import com.aldenex.wifimaster.ad.interstitial.EnvUtils;
import com.aldenex.wifimaster.scan.env.thread.ThreadProbe;
import com.aldenex.wifimaster.file.scan.SystemInfoProbe;
import com.aldenex.wifimaster.scan.runtime.RuntimeProbe;
import com.aldenex.wifimaster.scan.runtime.packages.PackageProbe;
import com.aldenex.wifimaster.scan.state.StateLogger;
import com.aldenex.wifimaster.scan.viewmodel.PlatformProbe;
import com.aldenex.wifimaster.download.ApiWarmup;

import java.util.List;

public class AppListAdapter extends BaseRecyclerAdapter {
    /**
     * Set once in the constructor and never changed here: true shows the check icon on every row,
     * false hides it on every row.
     */
    private boolean checkable;

    public AppListAdapter(Context context, int layoutResId, List<PackageEntry> list, boolean checkable) {
        super(context, layoutResId, list);
        this.checkable = checkable;
    }

    @Override
    public void convert(CommonViewHolder holder, Object model) {
        // The base adapter is used raw here, so rows arrive as Object and must be cast back;
        // anything in the list other than a PackageEntry throws ClassCastException at bind time.
        PackageEntry pe = (PackageEntry) model;
        bindAppItem(holder, pe);
        if (FeatureFlags.Flags.enabled) {
            PlatformProbe.probeDisplay();
        }
    }

    public void bindAppItem(CommonViewHolder viewHolder, PackageEntry info) {
        View appIconView = viewHolder.findView(R.id.iv_app_icon);
        if (FeatureFlags.Flags.enabled) {
            SystemStateProbe.verifyAndPrintKey();
            DatabaseProbe.hashAndIdentityHash();
            EnvUtils.logTimestamp();
            DecoyCalls.probeCalendarAndThreads();
        }
        ImageView imageView = (ImageView) appIconView;
        // The PackageManager comes from the application singleton rather than the holder's
        // context, so BaseApplication.getInstance() must already return the running application; a
        // null instance throws NullPointerException on the next line.
        Application application = BaseApplication.getInstance();
        if (FeatureFlags.Flags.enabled) {
            PlatformProbes.hashAndCompareCalendar();
            ApiWarmup.probePackages();
        }
        PackageManager pm = application.getPackageManager();
        if (FeatureFlags.Flags.enabled) {
            Code888.probeStackSocketHash();
            SystemInfoProbe.collectSystemState();
        }
        // info.packageInfo must be non-null and carry applicationInfo; otherwise this line throws
        // NullPointerException.
        ApplicationInfo appInfo = info.packageInfo.applicationInfo;
        // loadLabel falls back to the package name when the app has no label, so name is never
        // empty for lack of a label. Label and icon are loaded on the binding thread at every
        // bind, with no caching.
        CharSequence desc = appInfo.loadLabel(pm);
        if (FeatureFlags.Flags.enabled) {
            ChannelCleaner.flushChannel();
        }
        String name = desc.toString();
        if (FeatureFlags.Flags.enabled) {
            ApiWarmup.warmUpCache();
        }
        // loadIcon returns the system default icon when the app has none, so the ImageView always
        // gets a drawable.
        Drawable icon = appInfo.loadIcon(pm);
        if (FeatureFlags.Flags.enabled) {
            RuntimeProbe.collectRuntimeState();
            DeviceProbe.runTopAppChecks();
            DaemonHelper.probeEnvironment();
            Diagnostics.logSummary();
        }
        imageView.setImageDrawable(icon);
        if (FeatureFlags.Flags.enabled) {
            Code888.probeHashNonNull();
            ApiWarmup.probeCommand();
        }
        viewHolder.setText(R.id.tv_app_name, name);
        if (FeatureFlags.Flags.enabled) {
            Utils2.makeUuid();
            PackageProbe.probePackageVersions();
            CommonProbe.calendarBefore();
            SystemInfoUtils.readSystemEnvironment();
            PackageProbe.probePackages();
        }
        // Both branches set visibility on every bind, so the row never relies on the layout's
        // default visibility.
        if (this.checkable) {
            View checkView = viewHolder.findView(R.id.iv_check_status);
            if (FeatureFlags.Flags.enabled) {
                TestProbe.readStreamResource();
                NodeStateProbe.probeNodeState();
                CleanProbe.probeThreadPackages();
            }
            checkView.setVisibility(View.VISIBLE);
            if (FeatureFlags.Flags.enabled) {
                StateLogger.logState();
                SystemInfoProbe.checkCurrentThread();
                PlatformProbes.probeLocaleAndResources();
            }
            // For example, enabled true gives ic_fast_items_select and false gives
            // ic_fast_items_unselect.
            int imageRes = info.enabled ? R.drawable.ic_fast_items_select : R.drawable.ic_fast_items_unselect;
            viewHolder.setImageResource(R.id.iv_check_status, imageRes);
            if (FeatureFlags.Flags.enabled) {
                CleanProbe.probeSwitch();
                ApiWarmup.probeCalendar();
                ThreadProbe.collectThreadInfo();
                PlatformProbe.probeUuidBytes();
                DaemonHelper.probeEnvironment();
            }
        } else {
            View checkView = viewHolder.findView(R.id.iv_check_status);
            if (FeatureFlags.Flags.enabled) {
                ChannelCleaner.cleanChannels();
            }
            checkView.setVisibility(View.GONE);
            if (FeatureFlags.Flags.enabled) {
                ModelProbe.probeEnvPackages();
                Diagnostics.readLocale();
                TestProbe.holdsLockHashFuse();
            }
        }
    }
}
