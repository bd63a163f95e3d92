/*
 * Shows the hosts found on the network in a list and closes itself from the header's left icon.
 * initViews pads and lightens the status bar, creates an empty ConnectedHostAdapter, then reads
 * WifiAntiRubViewModel from the hosting activity and replaces the adapter's list on each hosts
 * update. The left icon calls dismiss, which hands control to the activity's back handling.
 * onDestroy turns the status bar back to dark mode. The calls gated on Flags.enabled between these
 * steps are statements whose return values are never used.
 */
package com.aldenex.wifimaster.ve.fragment.wifi;

import android.view.View;

import androidx.activity.ComponentActivity;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import clean.CleanProbe;

import com.hopemobi.ak.Code888;
import com.hopenebula.status.ObfProbe;
import com.lib.common.base.BaseFragment;
import com.to.base.common.StatusBarUtils;
import com.aldenex.wifimaster.AppProbe;
import com.aldenex.wifimaster.R;
import com.aldenex.wifimaster.cleanup.Code888Probe;
import com.aldenex.wifimaster.db.DeviceProbe;
import com.aldenex.wifimaster.function.antirub.network.HostBean;
import com.aldenex.wifimaster.function.daemon.DaemonHelper;
import com.aldenex.wifimaster.function.free.SystemInfoUtils;
import com.aldenex.wifimaster.function.node.NodeProbe;
import com.aldenex.wifimaster.function.statistic.StatisticProbe;
import com.aldenex.wifimaster.scan.ScanProbe;
import com.aldenex.wifimaster.scan.check.CheckRunner;
import com.aldenex.wifimaster.scan.core.CoreProbe;
import com.aldenex.wifimaster.scan.core.result.ResultProbe;
import com.aldenex.wifimaster.download.ApiWarmup;
import com.aldenex.wifimaster.scan.filter.FilterProbe;
import com.aldenex.wifimaster.scan.state.cache.StateCache;
import com.aldenex.wifimaster.scan.task.TaskProbe;
import com.aldenex.wifimaster.scan.viewmodel.PlatformProbe;
import com.aldenex.wifimaster.scan.viewmodel.WifiAntiRubViewModel;
import com.aldenex.wifimaster.service.ServiceHelper;
import com.aldenex.wifimaster.tools.ToolsProbe;
import com.aldenex.wifimaster.tools.device.DeviceTools;
import com.aldenex.wifimaster.tools.io.IoTools;
import com.aldenex.wifimaster.tools.net.NetTools;
import com.aldenex.wifimaster.view.adapter.AdapterProbe;
import com.aldenex.wifimaster.view.adapter.ConnectedHostAdapter;
import com.aldenex.wifimaster.ve.ay.ActivityProbe;
import com.aldenex.wifimaster.ve.ay.ad.AdProbe;
import com.aldenex.wifimaster.ve.ay.exit.ExitProbe;
import com.aldenex.wifimaster.ve.dialog.DialogProbe;
import com.aldenex.wifimaster.ve.fragment.FragmentProbe;
import com.aldenex.wifimaster.ve.fragment.chat.ChatHelper;
import com.aldenex.wifimaster.ve.fragment.deepclean.EnvProbe;
import com.aldenex.wifimaster.ve.fragment.main.MainProbe;
import com.aldenex.wifimaster.ve.fragment.news.NewsProbe;
import com.aldenex.wifimaster.ve.fragment.notification.EnvironmentProbe;
import com.aldenex.wifimaster.video.fragment.shortvideo.ShortVideoUtils;
import com.aldenex.wifimaster.ve.widget.CommonHeaderView;
import app.Flags;

import java.util.ArrayList;
import java.util.List;

public class WifiAntiRubDeviceListFragment extends BaseFragment {

    /**
     * Filled in by WifiAntiRubDeviceListFragment_ViewBinding; the layout must contain this id or
     * binding throws.
     */
    @BindView(R.id.tool_bar)
    CommonHeaderView mHeaderView;
    @BindView(R.id.recycler_view)
    RecyclerView mRecyclerView;

    /**
     * Created once in initViews with an empty list; the hosts observer later swaps in each new
     * list.
     */
    private ConnectedHostAdapter adapter;

    @Override
    protected int getLayoutId() {
        // This layout must provide both tool_bar and recycler_view, which the generated binding
        // looks up as required views.
        return R.layout.fragment_connected_devices_list;
    }

    /**
     * Runs after the views are bound, so mHeaderView and mRecyclerView are already set when this
     * method uses them.
     */
    @Override
    protected void initViews(View view) {
        super.initViews(view);

        if (Flags.enabled) {
            EnvProbe.printRandomUuid();
            PlatformProbe.probeLocaleCalendarEquals();

            ResultProbe.reset();

            ChatHelper.prepareChat();
        }
        if (Flags.enabled) {
            ChatHelper.initChat();
            ToolsProbe.check();
            NetTools.ping();
            DaemonHelper.ping();
        }
        // Pads the header for the status bar so it is not drawn beneath it.
        StatusBarUtils.addStatusBarPadding(getContext(), mHeaderView);
        if (Flags.enabled) {
            ObfProbe.check();
            ShortVideoUtils.findPackage();
        }
        if (Flags.enabled) {
            TaskProbe.update();
            com.aldenex.wifimaster.db.test.SystemProbe.checkHashes();
        }
        // Light mode stays on while this fragment is shown; onDestroy switches to dark mode.
        StatusBarUtils.setLightMode(getActivity());
        if (Flags.enabled) {
            StatisticProbe.report();
            FragmentProbe.check();
            Code888.method12();
        }
        if (Flags.enabled) {
            CoreProbe.init();
            ChatHelper.initChat();
        }
        if (Flags.enabled) {
            ScanProbe.prepare();
            ActivityProbe.check();
            com.aldenex.wifimaster.db.test.SystemProbe.load();
            DaemonHelper.ping();
        }
        // Starts with an empty list, so the RecyclerView shows no rows until the ViewModel first
        // delivers hosts.
        adapter = new ConnectedHostAdapter(getActivity(), new ArrayList<HostBean>());

        if (Flags.enabled) {
            ExitProbe.prepare();
            app.SystemProbe.init();
            StateCache.load();
            SystemInfoUtils.refresh();
        }
        if (Flags.enabled) {
            ServiceHelper.check();
            ExitProbe.check();
            StateCache.sync();
        }
        if (Flags.enabled) {
            SystemProbe.hashStrings();
        }
        // The layout manager is set before the adapter; a RecyclerView without one lays out no
        // items.
        mRecyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        if (Flags.enabled) {
            CoreProbe.check();
            FilterProbe.apply();

            com.aldenex.wifimaster.function.node.feeds.popup.SystemProbe.prepare();
            ChatHelper.prepareChat();
        }
        mRecyclerView.setAdapter(adapter);

        if (Flags.enabled) {
            CleanProbe.start();
        }
        if (Flags.enabled) {
            ObfProbe.reset();
        }
        // Scoped to the activity, not the fragment, so the same WifiAntiRubViewModel instance is
        // shared with anything else using this activity and outlives this fragment.
        ViewModelProvider provider = new ViewModelProvider(getActivity());

        if (Flags.enabled) {
            AdProbe.preload();
            SystemInfoUtils.load();
            Code888.method26();
            ServiceHelper.bind();
            DialogProbe.prepare();
        }
        WifiAntiRubViewModel viewModel = provider.get(WifiAntiRubViewModel.class);
        if (Flags.enabled) {
            NewsProbe.refresh();
            ServiceHelper.update();
            ScanProbe.refresh();
        }
        if (Flags.enabled) {
            ShortVideoUtils.probeResource();
            ShortVideoUtils.migrateAndClearDir();
        }
        // Registered with this fragment as lifecycle owner, so updates stop once the fragment's
        // lifecycle ends.
        viewModel.hosts.observe(this, new Observer<List<HostBean>>() {
            @Override
            public void onChanged(List<HostBean> hostBeans) {
                if (Flags.enabled) {
                    ResultProbe.load();
                    AdapterProbe.check();
                    ResultProbe.verify();
                }
                // The new list must be stored before notifyDataSetChanged, or the redraw would
                // still use the old rows.
                adapter.setHostBeanList(hostBeans);
                if (Flags.enabled) {
                    Code888Probe.release();
                }
                if (Flags.enabled) {
                    DaemonHelper.ping();
                    DialogProbe.update();
                    NetTools.resolve();
                }
                // Redraws every row, since the list may have changed in size and order and no
                // finer change events are sent.
                adapter.notifyDataSetChanged();
                if (Flags.enabled) {
                    EnvironmentProbe.checkFeeds();
                    ResultProbe.record();
                    DialogProbe.dismissAll();
                }
                if (Flags.enabled) {
                    DeviceProbe.checkNullId();
                    TaskProbe.finish();
                    DialogProbe.reset();
                    app.SystemProbe.check();
                }
            }
        });
        if (Flags.enabled) {
            CleanProbe.finish();
            NodeProbe.enqueueSystemState();
            SystemInfoUtils.clear();
            Code888.method6();
            AppProbe.check();
        }
        // Only the left icon has behaviour; it closes the screen through dismiss.
        CommonHeaderView.OnIconClickListener iconClickListener = new CommonHeaderView.OnIconClickListener() {
            @Override
            public void onLeftIconClick(View view) {
                dismiss();
                if (Flags.enabled) {
                    PlatformProbe.refresh();
                    SystemProbe.hashConstant();
                    EnvironmentProbe.logEnvironmentStatus();
                    StateCache.load();
                    ApiWarmup.warmUp();
                }
                if (Flags.enabled) {
                    DaemonHelper.ping();
                    com.aldenex.wifimaster.db.test.SystemProbe.verify();

                    NewsProbe.refresh();
                    MainProbe.check();
                    SystemProbe.disableWarnings();
                }
            }
        };
        if (Flags.enabled) {
            DeviceTools.collect();
        }
        // Installed last in initViews, so the icon does nothing until setup has finished.
        mHeaderView.setOnIconClickListener(iconClickListener);
        if (Flags.enabled) {
            ExitProbe.reset();
        }
    }

    /**
     * Leaves this screen by asking the activity to handle a back press; if the fragment is no
     * longer attached, only the gated calls run.
     */
    private void dismiss() {
        FragmentActivity activity = getActivity();
        if (Flags.enabled) {
            StatisticProbe.record();
            AdProbe.preload();
            CheckRunner.run();
            ServiceHelper.start();
        }
        // getActivity returns null once the fragment is detached; this check guards the
        // onBackPressed call.
        if (activity != null) {
            ComponentActivity current = getActivity();
            if (Flags.enabled) {
                PlatformProbe.prepare();
                DeviceTools.refresh();
                SystemInfoUtils.collect();
            }
            // The activity's own back handling decides what happens, such as popping this fragment
            // from the back stack or finishing the activity.
            current.onBackPressed();
            if (Flags.enabled) {
                TaskProbe.start();
                DeviceProbe.probeSystem();
                EnvProbe.findInternal();
            }
        }
    }

    /**
     * The activity is read before super.onDestroy so setDarkMode gets the same activity whose
     * status bar initViews made light.
     */
    @Override
    public void onDestroy() {
        FragmentActivity activity = getActivity();
        if (Flags.enabled) {
            ObfProbe.run();
            EnvironmentProbe.collectProcessInfo();
            DaemonHelper.ping();
        }
        StatusBarUtils.setDarkMode(activity);
        if (Flags.enabled) {
            Code888Probe.yieldAndDisableWarning();
        }
        super.onDestroy();
        if (Flags.enabled) {
            IoTools.flush();
            EnvProbe.readSocketId();
            ResultProbe.record();
        }
    }
}
