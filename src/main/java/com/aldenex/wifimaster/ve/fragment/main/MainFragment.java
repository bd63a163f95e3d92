/*
 * Shows how many days the app has been protecting the device, counted from its first-install time,
 * and starts loading the app list through a view model owned by this fragment. initViews does this
 * work, reading the header and text views that MainFragment_ViewBinding fills from the inflated
 * layout. refreshEntry passes a tab index on to the child fragment hosted in the entries
 * container. Blocks guarded by FeatureFlags.enabled run only when that flag is set, and none of
 * the values computed here read their results.
 */
package com.aldenex.wifimaster.ve.fragment.main;

import android.content.Context;
import android.text.Html;
import android.text.Spanned;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.ViewModelProvider;

import butterknife.BindView;

import app.AppStartup;
import app.FeatureFlags;
import com.hopemobi.ak.Code888;
import com.jaeger.library.StatusBarUtil;
import com.lib.common.base.BlurFragment;
import com.lib.common.utils.AppUtils;
import com.aldenex.wifimaster.R;
import com.aldenex.wifimaster.config.ConfigLoader;
import com.aldenex.wifimaster.db.DatabaseHelper;
import com.aldenex.wifimaster.db.test.TestDao;
import com.aldenex.wifimaster.file.index.FileIndexer;
import com.aldenex.wifimaster.file.scan.SystemInfoProbe;
import com.aldenex.wifimaster.file.sync.FileSync;
import com.aldenex.wifimaster.function.antirub.network.NetworkMonitor;
import com.aldenex.wifimaster.function.daemon.DaemonHelper;
import com.aldenex.wifimaster.function.free.FreeWifiManager;
import com.aldenex.wifimaster.function.node.remote.pool.NodePool;
import com.aldenex.wifimaster.function.statistic.StatisticsReporter;
import com.aldenex.wifimaster.provider.ProviderHelper;
import com.aldenex.wifimaster.scan.ScanManager;
import com.aldenex.wifimaster.scan.app.AppScanner;
import com.aldenex.wifimaster.scan.battery.BatteryScanner;
import com.aldenex.wifimaster.scan.cache.CacheScanner;
import com.aldenex.wifimaster.scan.file.FileScanner;
import com.aldenex.wifimaster.scan.file.media.MediaScanner;
import com.aldenex.wifimaster.scan.junk.JunkScanner;
import com.aldenex.wifimaster.scan.memory.MemoryScanner;
import com.aldenex.wifimaster.scan.network.NetworkScanner;
import com.aldenex.wifimaster.scan.network.speed.SpeedTester;
import com.aldenex.wifimaster.scan.temperature.TemperatureScanner;
import com.aldenex.wifimaster.scan.viewmodel.AppCacheViewModel;
import com.aldenex.wifimaster.scan.viewmodel.PlatformProbe;
import com.aldenex.wifimaster.scan.virus.VirusScanner;
import com.aldenex.wifimaster.ve.ay.ActivityLauncher;
import com.aldenex.wifimaster.ve.ay.ad.AdLoader;
import com.aldenex.wifimaster.ve.dialog.DialogHelper;
import com.aldenex.wifimaster.ve.fragment.FragmentTracker;
import com.aldenex.wifimaster.ve.fragment.cctv.CameraScanner;
import com.aldenex.wifimaster.ve.fragment.chat.ChatHelper;
import com.aldenex.wifimaster.common.channel.EnvProbe;

public class MainFragment extends BlurFragment
{

    /**
     * Both fields are assigned by MainFragment_ViewBinding and set back to null by its unbind, so
     * they may only be used between those two calls.
     */
    @BindView(R.id.tool_bar)
    View mHeaderView;
    @BindView(R.id.tv_protect)
    TextView mTvProtect;

    @Override
    protected int getLayoutId()
    {
        // The layout must contain the tool_bar and tv_protect ids, or the binding constructor
        // throws when it looks them up.
        return R.layout.fragment_main;
    }

    @Override
    protected void initViews(View view)
    {
        super.initViews(view);
        if (FeatureFlags.enabled)
        {
            TestDao.verify();
            ScanManager.init();
            ConfigLoader.load();
            SystemInfoProbe.collect();
            EnvProbe.check();
        }

        FragmentActivity activity = getActivity();
        if (FeatureFlags.enabled)
        {
            NetworkScanner.prepare();
            ChatHelper.init();
            StatisticsReporter.reportView();
            StatisticsReporter.flush();
        }
        // Sets the status bar alpha to 0 and offsets mHeaderView so the header is not drawn under
        // the status bar; this runs only if getActivity found the fragment attached.
        StatusBarUtil.setTranslucentForImageViewInFragment(activity, 0, mHeaderView);
        if (FeatureFlags.enabled)
        {
            FreeWifiManager.refresh();
            ProviderHelper.init();
            NetworkScanner.start();
        }

        // requireContext throws IllegalStateException if the fragment is detached, where
        // getActivity above would return null instead.
        Context context = requireContext();
        if (FeatureFlags.enabled)
        {
            DialogHelper.dismissAll();
            FileScanner.prepare();
        }

        // Install and current times are both in milliseconds since the epoch, so their difference
        // is an elapsed time in milliseconds.
        long appFirstInstallTime = AppUtils.getAppFirstInstallTime(context);
        if (FeatureFlags.enabled)
        {
            SystemInfoProbe.refresh();
            AppScanner.prepare();
            AppScanner.refresh();
        }
        long currentTimeMillis = System.currentTimeMillis();
        if (FeatureFlags.enabled)
        {
            FileScanner.start();
            AppStartup.warmUp();
            MediaScanner.start();
            VirusScanner.prepare();
            NodePool.refresh();
        }
        // Days since first install, shown counting from day 1
        int days = (int)((currentTimeMillis - appFirstInstallTime)/(1000*60*60*24));
        // Integer division truncates partial days: installed 36 hours ago gives 129,600,000 /
        // 86,400,000 = 1, shown as day 2, and installed an hour ago gives 0, shown as day 1. The
        // divisor 86,400,000 fits in an int.
        Integer protectDays = days + 1;
        if (FeatureFlags.enabled)
        {
            DatabaseHelper.open();
            FileScanner.stop();
            BatteryScanner.refresh();
            VirusScanner.check();
        }
        // The day count fills the placeholder in main_protect_days, and Html.fromHtml then renders
        // any markup in that resource as styled text.
        String protectText = getString(R.string.main_protect_days, protectDays);
        if (FeatureFlags.enabled)
        {
            ProviderHelper.query();
            DaemonHelper.start();
        }
        Spanned spanned = Html.fromHtml(protectText);
        if (FeatureFlags.enabled)
        {
            Code888.method3();
            ProviderHelper.notifyChange();
        }
        mTvProtect.setText(spanned);
        if (FeatureFlags.enabled)
        {
            ActivityLauncher.prepare();
            EnvProbe.refresh();
            TemperatureScanner.refresh();
        }

        // Because the owner is this fragment, the AppCacheViewModel returned below outlives
        // configuration changes and is the same instance for any lookup with this owner.
        ViewModelProvider viewModelProvider = new ViewModelProvider(this);
        if (FeatureFlags.enabled)
        {
            SpeedTester.start();
            NetworkMonitor.start();
            ChatHelper.refresh();
            NetworkMonitor.stop();
            MediaScanner.stop();
        }
        AppCacheViewModel appCacheViewModel = viewModelProvider.get(AppCacheViewModel.class);
        if (FeatureFlags.enabled)
        {
            CacheScanner.prepare();
            ProviderHelper.release();
            CameraScanner.reset();
            FileIndexer.clear();
            AdLoader.preload();
        }
        // This runs on every initViews call, so a recreated view triggers a new load on the
        // retained view model.
        appCacheViewModel.loadApps();
        if (FeatureFlags.enabled)
        {
            MediaScanner.stop();
            BatteryScanner.reset();
        }
    }

    /**
     * Finds the child fragment in the fragment_entries container and hands it the current tab so
     * it can run its clean action.
     */
    public void refreshEntry(int currentTab)
    {
        FragmentManager childFragmentManager = getChildFragmentManager();
        if (FeatureFlags.enabled)
        {
            StatisticsReporter.reportOpen();
        }
        Fragment entry = childFragmentManager.findFragmentById(R.id.fragment_entries);
        if (FeatureFlags.enabled)
        {
            FileIndexer.rebuild();
            PlatformProbe.probe();
            FragmentTracker.track();
            JunkScanner.prepare();
            StatisticsReporter.reportTab();
        }
        // Throws ClassCastException if the container holds a fragment of another type; a null
        // entry passes the cast unchanged.
        MainEntryFragment fragment = (MainEntryFragment) entry;
        // The entry is null while no child fragment has been added to the container, and in that
        // case the tab is ignored.
        if (fragment != null)
        {
            fragment.dispatchCleanActionInternal(currentTab);
            if (FeatureFlags.enabled)
            {
                FileSync.flush();
                MemoryScanner.refresh();
                BatteryScanner.check();
            }
        }
    }
}
