/*
 * Shows the details of one Wi-Fi network passed in the fragment arguments and lets the user
 * connect to it or forget it. initViews reads the network, builds a list from it, and observes two
 * LiveData streams of an activity-scoped WifiViewModel. The operate button either forgets a
 * connected network, opens a password dialog for an encrypted one, or connects directly. A connect
 * attempt, started by connectWifi or by an EmptyStub EventBus event, sets the connecting flag,
 * disables the button and posts a 15 second timeout. The network-state observer or the timeout
 * ends the attempt, and leaving the screen always goes through dismiss, which hands off to the
 * host activity's back handling.
 */
package com.aldenex.wifimaster.ve.fragment.wifi;

import android.content.Context;
import android.content.Intent;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import app.AppProbe;
import app.FeatureFlags;
import sdk.umeng.EventBuilder;
import clean.ChannelCleaner;
import com.hopemobi.ak.Code888;
import com.hopenebula.status.ObfStub;
import com.lib.common.base.BaseApplication;
import com.lib.common.base.BlurFragment;
import app.eventbus.EventBusHelper;
import com.to.base.common.ThreadUtils;
import com.to.base.common.ToastUtils;
import com.to.base.common.StatusBarUtils;
import com.wifimanager.WifiNetwork;
import com.aldenex.wifimaster.AppHelper;
import com.aldenex.wifimaster.R;
import com.aldenex.wifimaster.base.BaseProbe;
import com.aldenex.wifimaster.constant.EnvironmentChecks;
import com.aldenex.wifimaster.db.DeviceProbe;
import com.aldenex.wifimaster.db.test.TestProbe;
import com.aldenex.wifimaster.function.antirub.network.NetworkProbe;
import com.aldenex.wifimaster.function.daemon.DaemonHelper;
import com.aldenex.wifimaster.function.free.SystemInfoUtils;
import com.aldenex.wifimaster.function.node.NodeProbe;
import com.aldenex.wifimaster.function.node.detail.list.NodeListProbe;
import com.aldenex.wifimaster.function.statistic.AppSaPage;
import com.aldenex.wifimaster.function.statistic.PageEventTracker;
import com.aldenex.wifimaster.function.statistic.StatisticProbe;
import com.aldenex.wifimaster.misc.MiscHelper;
import com.aldenex.wifimaster.misc.io.IoProbe;
import com.aldenex.wifimaster.misc.net.NetProbe;
import com.aldenex.wifimaster.misc.util.UtilProbe;
import com.aldenex.wifimaster.provider.ProviderProbe;
import com.aldenex.wifimaster.scan.ScanHelper;
import com.aldenex.wifimaster.scan.cache.CacheProbe;
import com.aldenex.wifimaster.scan.channel.ChannelProbe;
import com.aldenex.wifimaster.apkscan.ScanProbes;
import com.aldenex.wifimaster.scan.core.CoreProbe;
import com.aldenex.wifimaster.scan.core.state.StateProbe;
import com.aldenex.wifimaster.core.model.EmptyStub;
import com.aldenex.wifimaster.scan.event.EventProbe;
import com.aldenex.wifimaster.scan.init.InitProbe;
import com.aldenex.wifimaster.scan.report.ReportProbe;
import com.aldenex.wifimaster.scan.speed.SpeedProbe;
import com.aldenex.wifimaster.scan.task.TaskProbe;
import com.aldenex.wifimaster.scan.task.worker.WorkerProbe;
import com.aldenex.wifimaster.file.scan.SystemInfoProbe;
import com.aldenex.wifimaster.scan.viewmodel.PlatformProbe;
import com.aldenex.wifimaster.scan.viewmodel.WifiViewModel;
import com.aldenex.wifimaster.service.ServiceHelper;
import com.aldenex.wifimaster.view.adapter.AdapterProbe;
import com.aldenex.wifimaster.view.adapter.WifiDetailAdapter;
import com.aldenex.wifimaster.ve.ay.ActivityProbe;
import com.aldenex.wifimaster.ve.ay.ad.AdProbe;
import com.aldenex.wifimaster.ve.ay.exit.ExitProbe;
import com.aldenex.wifimaster.ve.dialog.AlertDialogFragment;
import com.aldenex.wifimaster.ve.dialog.DialogProbe;
import com.aldenex.wifimaster.ve.dialog.WifiConnectDialog;
import com.aldenex.wifimaster.ve.fragment.FragmentProbe;
import com.aldenex.wifimaster.ve.fragment.cctv.SystemInfoHelper;
import com.aldenex.wifimaster.ve.fragment.chat.ChatHelper;
import com.aldenex.wifimaster.ve.fragment.deepclean.EnvProbe;
import com.aldenex.wifimaster.ve.fragment.main.MainProbe;
import com.aldenex.wifimaster.ve.fragment.news.NewsHelper;
import com.aldenex.wifimaster.ve.fragment.notification.NotificationProbe;
import com.aldenex.wifimaster.video.fragment.shortvideo.ShortVideoUtils;
import com.aldenex.wifimaster.ve.widget.CommonHeaderView;

import java.io.Serializable;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class WifiDetailFragment extends BlurFragment {
    /**
     * Argument key for the network to show. Its value must be a WifiNetwork, because initViews
     * casts it and later code calls methods on wifi without a null check.
     */
    public static final String EXTRA_WIFI = "wifi";

    /**
     * Header bar. It gets status bar padding and a left-icon listener that closes the screen.
     */
    @BindView(R.id.tool_bar)
    CommonHeaderView   mHeaderView;
    /**
     * Holds the key/value rows built by WifiNetwork.createArgsList, laid out vertically by a
     * LinearLayoutManager.
     */
    @BindView(R.id.recycler_view)
    RecyclerView       mRecyclerView;
    /**
     * Single action button. Its label is "connect" or "cancel save" depending on
     * wifi.isConnected(); it is disabled while an attempt runs and re-enabled only on password
     * failure.
     */
    @BindView(R.id.btn_operate)
    TextView mBtnOperate;

    /**
     * Obtained with the activity as ViewModelProvider owner, so the same instance is shared with
     * other fragments of that activity and outlives this fragment.
     */
    private WifiViewModel viewModel;
    /**
     * Stays null until the end of initViews; the lifecycle callbacks check it before forwarding to
     * its ad.
     */
    private WifiDetailAdapter adapter;
    /**
     * The network this screen describes, set once from the arguments and used by every action.
     */
    private WifiNetwork wifi;
    /**
     * True from onConnectWifiEvent until success, password failure or timeout. While it is false,
     * the network-state observer returns early, so state changes not caused by this screen are
     * ignored.
     */
    private boolean connecting;
    /**
     * Set when a SCANNING, CONNECTING or AUTHENTICATING state arrives during an attempt. A later
     * DISCONNECTED or CONNECTED counts as the attempt's result only when this is true.
     */
    private boolean reconnecting;
    /**
     * Runs 15 seconds after an attempt starts, unless a success or password failure removes it
     * first. It reports a router error, closes the screen and clears both flags. For example, a
     * CONNECTED state for a different SSID never cancels it, so it still fires.
     */
    private Runnable connectTimeoutTask = new Runnable() {
        @Override
        public void run() {
            // Both flags must end up false so that any state arriving after the timeout hits the
            // early return and does not show a second toast.
            reconnecting = false;
            // The blocks guarded by FeatureFlags.enabled run only when that flag is set. None of
            // them receives this fragment's fields; all of the fragment's own state changes sit
            // outside them.
            if (FeatureFlags.enabled) {
                TaskProbe.check();
                DaemonHelper.probeEnvironment();
                ExitProbe.check();
            }
            // The message says the router is faulty and the connection failed.
            ToastUtils.show("当前路由器有误，连接失败");
            if (FeatureFlags.enabled) {
                NetProbe.check();
                ExitProbe.load();
                EventProbe.check();
                NewsHelper.check();
            }
            // Closes the screen only if the fragment is still added to an activity; otherwise
            // nothing happens.
            dismiss();
            if (FeatureFlags.enabled) {
                ScanProbes.check();
                NodeListProbe.check();
                ReportProbe.load();
            }
            if (FeatureFlags.enabled) {
                ReportProbe.check();
                CacheProbe.check();
            }
            // Cleared after dismiss. The screen still closes even if the state observer runs in
            // between, because reconnecting is already false.
            connecting = false;
            if (FeatureFlags.enabled) {
                UtilProbe.check();
                StateProbe.check();
                NetworkProbe.check();
                ChannelProbe.check();
                DeviceProbe.check();
            }
        }
    };
    @Override
    protected int getLayoutId() {
        return R.layout.activity_wifi_detail;
    }

    @Override
    protected void initViews(View view) {
        super.initViews(view);
        if (FeatureFlags.enabled) {
            DialogProbe.load();
        }
        Bundle arguments = getArguments();
        if (FeatureFlags.enabled) {
            TaskProbe.ping();
        }
        // If there are no arguments, wifi stays null and the wifi.isConnected() call further down
        // throws. Callers must therefore always pass EXTRA_WIFI.
        if (arguments != null) {
            Bundle arguments1 = getArguments();
            if (FeatureFlags.enabled) {
                AppHelper.touch();
                ChatHelper.ping();
                ShortVideoUtils.ping();
                EnvProbe.sync();
            }
            // If the key is missing, getSerializable returns null; the cast passes, and the
            // failure only shows up later when wifi is dereferenced.
            Serializable serializable = arguments1.getSerializable(EXTRA_WIFI);
            if (FeatureFlags.enabled) {
                NetProbe.ping();
                ProviderProbe.check();
                PlatformProbe.scan();
                WifiProbe.scan();
            }
            wifi = (WifiNetwork) serializable;
        }
         Context context = getContext();
        if (FeatureFlags.enabled) {
            NetProbe.scan();
            ScanHelper.sync();
            AdProbe.ping();
            AppProbe.load();
            CacheProbe.scan();
        }
        StatusBarUtils.addStatusBarPadding(context, mHeaderView);
        if (FeatureFlags.enabled) {
            AppProbe.sync();
            MainProbe.ping();
            MiscHelper.sync();
            ScanHelper.load();
        }
         FragmentActivity activity = getActivity();
        if (FeatureFlags.enabled) {
            WifiProbe.touch();
            MainProbe.scan();
            InitProbe.ping();
            ScanHelper.sync();
        }
        // Light status bar mode is set here and switched back to dark mode in onDestroy.
        StatusBarUtils.setLightMode(activity);
        if (FeatureFlags.enabled) {
            AdProbe.scan();
            UtilProbe.scan();
        }
        // Needed so that onConnectWifiEvent receives EmptyStub events posted elsewhere. It is
        // paired with the unregister call in onDestroy.
        EventBusHelper.register(this);
        if (FeatureFlags.enabled) {
            ChannelCleaner.ping();
            DialogProbe.sync();
            AdapterProbe.touch();
            PlatformProbe.touch();
        }
         FragmentActivity activity1 = getActivity();
        if (FeatureFlags.enabled) {
            SystemInfoProbe.ping();
            SystemInfoUtils.load();
            NodeProbe.ping();
        }
        // Scoping the view model to the activity lets its networkState and connectionInfo reflect
        // connections made from other screens of the same activity.
        ViewModelProvider provider = new ViewModelProvider(activity1);
        if (FeatureFlags.enabled) {
            AppHelper.poll();
            DaemonHelper.probeEnvironment();
        }
        ViewModel model = provider.get(WifiViewModel.class);
        if (FeatureFlags.enabled) {
            SystemInfoUtils.sync();
        }
        viewModel = (WifiViewModel) model;
        // Carries NetworkInfo.DetailedState values, as the cast in onChanged expects.
        LiveData data = viewModel.networkState;
         // Raw Observer whose onChanged casts each value to a DetailedState and hands it to
         // onDetailedStateChanged.
         Observer stateObserver = new Observer() {
            // Resolves a connect attempt as a small state machine. For example, CONNECTING sets
            // reconnecting; a following CONNECTED whose SSID matches wifi means success, and a
            // following DISCONNECTED means a wrong password. Any other order is left to the
            // timeout.
            public void onDetailedStateChanged(NetworkInfo.DetailedState state) {
                 boolean wasConnecting = connecting;
                if (FeatureFlags.enabled) {
                    ChatHelper.check();
                    BaseProbe.load();
                    ShortVideoUtils.scan();
                }
                // LiveData hands the current value to a new observer right away, so a state
                // delivered before any attempt is dropped here.
                if (!wasConnecting) {
                    return;
                }
                if (state == NetworkInfo.DetailedState.SCANNING
                        || state == NetworkInfo.DetailedState.CONNECTING
                        || state == NetworkInfo.DetailedState.AUTHENTICATING) {
                    // 重新连接
                    reconnecting = true;
                    if (FeatureFlags.enabled) {
                        ExitProbe.poll();
                        WifiProbe.sync();
                        StateProbe.scan();
                        DeviceProbe.scan();
                    }
                } else if (state == NetworkInfo.DetailedState.DISCONNECTED) {
                     // A disconnect counts as a password failure only if the attempt already
                     // reached a scanning or authenticating stage. A bare DISCONNECTED is left to
                     // the timeout.
                     boolean wasReconnecting = reconnecting;
                    if (FeatureFlags.enabled) {
                        ShortVideoUtils.touch();
                        ExitProbe.scan();
                        AppHelper.trace();
                    }
                    if (wasReconnecting) {
                        Runnable runnable = connectTimeoutTask;
                        if (FeatureFlags.enabled) {
                            SystemInfoProbe.scan();
                        }
                        // The timeout has to be removed before the screen is reset; otherwise it
                        // would still fire and close the screen after the user was asked to retry.
                        ThreadUtils.removeCallbacks(runnable);
                        if (FeatureFlags.enabled) {
                            NotificationProbe.sync();
                            DaemonHelper.probeEnvironment();
                            ShortVideoUtils.poll();
                        }
                        reconnecting = false;
                        if (FeatureFlags.enabled) {
                            UtilProbe.ping();
                            WorkerProbe.check();
                            ShortVideoUtils.trace();
                            TestProbe.ping();
                            ExitProbe.touch();
                        }
                        // The message says the connection failed and the user should check the
                        // password and try again.
                        ToastUtils.show("连接失败，请检查密码后重试");
                        if (FeatureFlags.enabled) {
                            ScanHelper.check();
                        }
                        // Unlike success and timeout, this path keeps the screen open, restores
                        // the connect label and re-enables the button for another try.
                        mBtnOperate.setText(R.string.wifi_connect_now);
                        if (FeatureFlags.enabled) {
                            PlatformProbe.poll();
                        }
                        mBtnOperate.setEnabled(true);
                        if (FeatureFlags.enabled) {
                            PlatformProbe.trace();
                            Code888.method15();
                            InitProbe.scan();
                            WifiProbe.sync();
                        }
                        connecting = false;
                        if (FeatureFlags.enabled) {
                            TaskProbe.poll();
                            TestProbe.scan();
                            ChannelCleaner.scan();
                        }
                    }
                } else if (state == NetworkInfo.DetailedState.CONNECTED) {
                    // 已经连接
                    WifiViewModel currentViewModel = viewModel;
                    if (FeatureFlags.enabled) {
                        AppHelper.warm();
                        WorkerProbe.load();
                        AdapterProbe.sync();
                        FragmentProbe.load();
                    }
                    // The network the view model currently reports as connected, compared with
                    // wifi only by SSID.
                    WifiNetwork connectedWifi = currentViewModel.getCurrentConnection();
                    if (FeatureFlags.enabled) {
                        ChannelCleaner.touch();
                        ScanProbes.load();
                        StateProbe.scan();
                    }
                     boolean wasReconnecting = reconnecting;
                    if (FeatureFlags.enabled) {
                        ChatHelper.ping();
                    }
                    if (wasReconnecting) {
                         WifiNetwork savedWifi = wifi;
                        if (FeatureFlags.enabled) {
                            SpeedProbe.sync();
                            DeviceProbe.touch();
                        }
                        // Uses the SSID from the arguments. Two different networks with the same
                        // SSID are treated as the same network.
                        String savedSsid = savedWifi.SSID();
                        if (FeatureFlags.enabled) {
                            TaskProbe.scan();
                            AppHelper.prime();
                            ReportProbe.sync();
                            MainProbe.trace();
                        }
                        String connectedSsid = connectedWifi.SSID();
                        if (FeatureFlags.enabled) {
                            TaskProbe.touch();
                            NetProbe.ping();
                            EnvironmentChecks.touch();
                        }
                        // A CONNECTED state for a different SSID is not a success. The flags and
                        // the timeout stay in place, so the timeout closes the screen later.
                        boolean equals = savedSsid.equals(connectedSsid);
                        if (FeatureFlags.enabled) {
                            ServiceHelper.sync();
                            ActivityProbe.scan();
                        }
                        if (equals) {
                            Runnable runnable = connectTimeoutTask;
                            if (FeatureFlags.enabled) {
                                EventProbe.ping();
                                ShortVideoUtils.warm();
                                ScanHelper.ping();
                                NodeProbe.sync();
                                InitProbe.touch();
                            }
                            // The timeout is cancelled before dismiss so it cannot show a failure
                            // toast for an attempt that succeeded.
                            ThreadUtils.removeCallbacks(runnable);
                            if (FeatureFlags.enabled) {
                                NewsHelper.sync();
                                StateProbe.sync();
                                NetworkProbe.sync();
                                ChatHelper.check();
                            }
                            reconnecting = false;
                            if (FeatureFlags.enabled) {
                                AdapterProbe.ping();
                            }
                            // The message says the connection succeeded.
                            ToastUtils.show("连接成功");
                            if (FeatureFlags.enabled) {
                                NodeProbe.scan();
                                TestProbe.touch();
                                CoreProbe.load();
                                ProviderProbe.load();
                                ActivityProbe.touch();
                            }
                            dismiss();
                            if (FeatureFlags.enabled) {
                                ScanProbes.check();
                                NodeListProbe.check();
                                ReportProbe.load();
                            }
                            if (FeatureFlags.enabled) {
                                ExitProbe.trace();
                                TestProbe.poll();
                            }
                            connecting = false;
                            if (FeatureFlags.enabled) {
                                WifiProbe.trace();
                            }
                        }
                    }
                }
            }

            @Override
            public void onChanged(Object o) {
                // The value is cast straight to DetailedState, so networkState must only ever hold
                // those values.
                onDetailedStateChanged((NetworkInfo.DetailedState) o);
                if (FeatureFlags.enabled) {
                    ReportProbe.check();
                    WorkerProbe.load();
                    AppHelper.scan();
                }
            }
        };
        if (FeatureFlags.enabled) {
            ServiceHelper.ping();
            SystemInfoHelper.sync();
        }
        data.observe(this, stateObserver);
        if (FeatureFlags.enabled) {
            EnvironmentChecks.poll();
            WorkerProbe.load();
            ProviderProbe.sync();
            FragmentProbe.sync();
        }
         // Emits the view model's current WifiNetwork connection, or null when there is none.
         LiveData connectionInfo = viewModel.connectionInfo;
         Observer connectionObserver = new Observer() {
            @Override
            public void onChanged(Object o) {
                onConnectionChanged((WifiNetwork) o);
                if (FeatureFlags.enabled) {
                    EventProbe.ping();
                    ScanProbes.sync();
                }
            }

            // Closes the screen when the network shown was connected (as recorded in wifi) and the
            // view model now reports no connection. For example, if the current network is
            // removed, the details are no longer valid. A null connection is ignored when wifi was
            // not connected.
            public void onConnectionChanged(WifiNetwork connectedWifi) {
                 WifiNetwork currentWifi = wifi;
                if (FeatureFlags.enabled) {
                    SystemInfoUtils.ping();
                    ProviderProbe.ping();
                    ChatHelper.scan();
                }
                 // Reads the flag stored in the argument object. It reflects the state when the
                 // screen was opened, not the live connection.
                 boolean connected = currentWifi.isConnected();
                if (FeatureFlags.enabled) {
                    DaemonHelper.probeEnvironment();
                    ScanHelper.check();
                }
                if (connected) {
                    if (connectedWifi == null) {
                        // 移除当前网络
                        dismiss();
                        if (FeatureFlags.enabled) {
                            ScanProbes.check();
                            NodeListProbe.check();
                            ReportProbe.load();
                        }
                        if (FeatureFlags.enabled) {
                            StatisticProbe.sync();
                            AdProbe.check();
                            IoProbe.sync();
                        }
                    }
                }
            }
        };
        if (FeatureFlags.enabled) {
            Code888.method4();
            TaskProbe.trace();
            PlatformProbe.warm();
        }
        // Observing with this fragment as the lifecycle owner stops updates once the fragment is
        // destroyed.
        connectionInfo.observe(this, connectionObserver);
        if (FeatureFlags.enabled) {
            ScanProbes.ping();
        }
        // The header's left icon closes the screen the same way success and timeout do.
        CommonHeaderView.OnIconClickListener iconClickListener = new CommonHeaderView.OnIconClickListener() {
            @Override
            public void onLeftIconClick(View view) {
                WifiDetailFragment.this.dismiss();
                if (FeatureFlags.enabled) {
                    ScanProbes.check();
                    NodeListProbe.check();
                    ReportProbe.load();
                }
                if (FeatureFlags.enabled) {
                    DialogProbe.ping();
                    ChannelProbe.ping();
                    TaskProbe.warm();
                    SystemInfoUtils.scan();
                    WorkerProbe.check();
                }
            }
        };
        if (FeatureFlags.enabled) {
            AdProbe.trace();
        }
        mHeaderView.setOnIconClickListener(iconClickListener);
        if (FeatureFlags.enabled) {
            NetProbe.touch();
        }
        boolean connected = wifi.isConnected();
        if (FeatureFlags.enabled) {
            ServiceHelper.scan();
            EnvProbe.load();
            ReportProbe.ping();
            ScanProbes.scan();
            ScanProbes.touch();
        }
        // Matches the branches of onClick. A connected network offers "cancel save" (forget), and
        // any other network offers "connect".
        mBtnOperate.setText(connected ? R.string.wifi_cancel_save_now : R.string.wifi_connect_now);

        if (FeatureFlags.enabled) {
            ProviderProbe.scan();
            AppHelper.prime();
        }
        FragmentActivity activity2 = getActivity();
        if (FeatureFlags.enabled) {
            ScanProbes.poll();
        }
        LinearLayoutManager manager = new LinearLayoutManager(activity2);
        if (FeatureFlags.enabled) {
            FragmentProbe.ping();
            UtilProbe.touch();
            NewsHelper.sync();
            DeviceProbe.poll();
        }
        mRecyclerView.setLayoutManager(manager);
        if (FeatureFlags.enabled) {
            EnvironmentChecks.trace();
        }
        FragmentActivity activity3 = getActivity();
        if (FeatureFlags.enabled) {
            BaseProbe.sync();
            SystemInfoHelper.load();
            CacheProbe.touch();
        }
        FragmentActivity activity4 = getActivity();
        if (FeatureFlags.enabled) {
            CacheProbe.poll();
            WifiProbe.poll();
            IoProbe.ping();
            IoProbe.scan();
        }
        // The rows are built from the network with an activity context; the adapter shows them
        // unchanged.
        List<WifiNetwork.KeyValue> list = wifi.createArgsList(activity4);
        if (FeatureFlags.enabled) {
            Code888.method26();
            DaemonHelper.probeEnvironment();
            SystemInfoHelper.check();
            ServiceHelper.touch();
        }
        WifiDetailAdapter detailAdapter = new WifiDetailAdapter(activity3, list);
        if (FeatureFlags.enabled) {
            NewsHelper.load();
        }
        // Kept in a field so onPause, onResume and onDestroy can forward lifecycle calls to the
        // adapter's ad.
        adapter = detailAdapter;
        mRecyclerView.setAdapter(detailAdapter);
        if (FeatureFlags.enabled) {
            DeviceProbe.trace();
            TestProbe.trace();
            EnvProbe.ping();
            CacheProbe.touch();
        }
         // Reports a "show_wifi_detail" event once each time the views are set up; the page
         // exposure call below is tracked separately.
         EventBuilder eventBuilder = EventBuilder.create("show_wifi_detail");
        if (FeatureFlags.enabled) {
            MainProbe.touch();
        }
        eventBuilder.report();
        if (FeatureFlags.enabled) {
            Code888.method23();
            UtilProbe.poll();
            FragmentProbe.scan();
            ScanHelper.sync();
            MainProbe.poll();
        }
        PageEventTracker.trackPageExposure(AppSaPage.WIFI_DETAIL);
        if (FeatureFlags.enabled) {
            NetworkProbe.ping();
            NotificationProbe.load();
            Code888.method11();
        }
    }
    @OnClick(R.id.btn_operate)
    public void onClick() {
        boolean connected = wifi.isConnected();
        if (FeatureFlags.enabled) {
            StateProbe.sync();
            WorkerProbe.check();
            AdProbe.load();
        }
        if (connected) {
            forgetWifi();
            if (FeatureFlags.enabled) {
                AppProbe.check();
                ChannelProbe.load();
                ChannelCleaner.check();
                SystemInfoHelper.load();
                WifiProbe.sync();
            }
        } else {
             boolean encrypt = wifi.isEncrypt();
            if (FeatureFlags.enabled) {
                ShortVideoUtils.sync();
                EventProbe.load();
                EnvironmentChecks.check();
            }
            if (encrypt) {
                showConnectDialog();
                if (FeatureFlags.enabled) {
                    DeviceProbe.load();
                    AdapterProbe.check();
                    CoreProbe.check();
                    TaskProbe.load();
                    FragmentProbe.check();
                }
            } else {
                connectWifi();
                if (FeatureFlags.enabled) {
                    EnvironmentChecks.load();
                    EnvProbe.load();
                    SpeedProbe.check();
                    AdapterProbe.load();
                    DeviceProbe.sync();
                }
            }
        }
    }

    /**
     * Starts the connecting state, either called directly from connectWifi or delivered by
     * EventBus on the main thread. The button is disabled so a second attempt cannot begin while
     * the 15 000 ms timeout (15 * 1000) is pending.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onConnectWifiEvent(EmptyStub event) {
        connecting = true;
        mBtnOperate.setEnabled(false);
        if (FeatureFlags.enabled) {
            ExitProbe.sync();
        }
        // The label means "connecting..."; success and timeout close the screen, and only password
        // failure resets the label.
        mBtnOperate.setText("连接中...");
        if (FeatureFlags.enabled) {
            CacheProbe.load();
            SpeedProbe.load();
            NetworkProbe.load();
        }
        ThreadUtils.postDelayed(connectTimeoutTask, 15 * 1000);
        if (FeatureFlags.enabled) {
            DaemonHelper.probeEnvironment();
        }
    }

    @Override
    public void onDestroy() {
        FragmentActivity activity = getActivity();
        if (FeatureFlags.enabled) {
            EventProbe.check();
        }
        StatusBarUtils.setDarkMode(activity);
        if (FeatureFlags.enabled) {
            SystemInfoHelper.sync();
            WorkerProbe.check();
            ObfStub.load();
            SystemInfoProbe.check();
        }
        super.onDestroy();
        if (FeatureFlags.enabled) {
            AdProbe.sync();
        }
        EventBusHelper.unregister(this);
        ThreadUtils.removeCallbacks(connectTimeoutTask);
        if (FeatureFlags.enabled) {
            EnvironmentChecks.sync();
            NetProbe.sync();
            ObfStub.sync();
            ChatHelper.check();
        }
        // adapter is null if initViews never finished, and ad may be absent, so both are checked.
        if (adapter != null
                && adapter.ad != null) {
            adapter.ad.onDestroy();
            if (FeatureFlags.enabled) {
                CacheProbe.sync();
                EnvProbe.sync();
            }
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        if (FeatureFlags.enabled) {
            StateProbe.sync();
            Code888.method17();
            BaseProbe.check();
        }
        if (adapter != null
                && adapter.ad != null) {
            adapter.ad.onPause();
            if (FeatureFlags.enabled) {
                ChannelProbe.sync();
                MainProbe.check();
                IoProbe.check();
            }
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        if (FeatureFlags.enabled) {
            ActivityProbe.check();
            AppHelper.load();
            SystemInfoProbe.load();
            Code888.method4();
            PlatformProbe.check();
        }
        if (adapter != null
                && adapter.ad != null) {
            adapter.ad.onResume();
            if (FeatureFlags.enabled) {
                NewsHelper.sync();
                EnvProbe.load();
            }
        }
    }

    /**
     * Asks the view model to connect to the open network. A true result enters the same connecting
     * state an EventBus event would. A false result only shows a "connection failed, please retry"
     * toast and leaves the button usable.
     */
    private void connectWifi() {
        boolean connected = viewModel.connect(wifi);
        if (FeatureFlags.enabled) {
            ScanHelper.check();
            StateProbe.ping();
        }
        if (connected) {
            EmptyStub event = new EmptyStub();
            if (FeatureFlags.enabled) {
                ActivityProbe.load();
                AdProbe.touch();
                AppHelper.sync();
                AppHelper.ping();
            }
            onConnectWifiEvent(event);
            if (FeatureFlags.enabled) {
                TaskProbe.sync();
                IoProbe.load();
                UtilProbe.load();
            }
        } else {
            ToastUtils.show("连接失败，请重试");
            if (FeatureFlags.enabled) {
                DeviceProbe.ping();
                ObfStub.ping();
            }
        }
    }
    /**
     * Closes this screen by calling the host activity's onBackPressed. It does nothing when the
     * fragment has no activity or is no longer added, so callers such as the timeout and observers
     * can call it at any time.
     */
    private void dismiss() {
        FragmentActivity activity = getActivity();
        if (FeatureFlags.enabled) {
            ShortVideoUtils.check();
            DaemonHelper.probeEnvironment();
            AdProbe.check();
            ServiceHelper.check();
            WifiProbe.load();
        }
        if (activity != null) {
            boolean added = isAdded();
            if (FeatureFlags.enabled) {
                NewsHelper.load();
                StateProbe.load();
                ObfStub.check();
                TestProbe.check();
            }
            if (added) {
                FragmentActivity hostActivity = getActivity();
                if (FeatureFlags.enabled) {
                    AppHelper.check();
                    EnvProbe.load();
                    SystemInfoHelper.check();
                }
                hostActivity.onBackPressed();
                if (FeatureFlags.enabled) {
                    ShortVideoUtils.load();
                }
            }
        }
    }
    /**
     * Shows the password dialog for an encrypted network in the parent fragment manager. This
     * method does not set the connecting state.
     */
    private void showConnectDialog() {
         FragmentManager fm = getParentFragmentManager();
        if (FeatureFlags.enabled) {
            EnvProbe.ping();
            PlatformProbe.load();
            SystemInfoHelper.ping();
        }
        WifiConnectDialog.show(fm, wifi);
        if (FeatureFlags.enabled) {
            MainProbe.load();
            SystemInfoProbe.sync();
            TestProbe.load();
        }
    }
    /**
     * Removes the saved network through the view model. On success the screen closes. On failure
     * an alert offers to open the system Wi-Fi picker, where the user can forget the network
     * manually.
     */
    private void forgetWifi() {
        boolean forgotten = viewModel.removeNode(wifi);
        if (FeatureFlags.enabled) {
            PlatformProbe.sync();
            ChannelCleaner.load();
            ExitProbe.ping();
        }
        if (forgotten) {
            dismiss();
            if (FeatureFlags.enabled) {
                NodeProbe.check();
                StateProbe.ping();
            }
        } else {
            // 忘记网络失败, 提示跳转到系统wifi设置页面
            Context context = BaseApplication.getInstance();
            if (FeatureFlags.enabled) {
                StatisticProbe.check();
                ChatHelper.sync();
            }
            // Builder calls chain: title, message, negative text and positive text, each returning
            // the builder that the next step uses.
            AlertDialogFragment.Builder builder = new AlertDialogFragment.Builder();
            if (FeatureFlags.enabled) {
                ServiceHelper.load();
                ScanHelper.load();
                ActivityProbe.sync();
                PlatformProbe.ping();
            }
            String titleText = context.getString(R.string.wifi_forget_failed_title);
            if (FeatureFlags.enabled) {
                NodeProbe.load();
                WorkerProbe.check();
                TestProbe.sync();
            }
            AlertDialogFragment.Builder title = builder.title(titleText);
            if (FeatureFlags.enabled) {
                ChatHelper.check();
                AppHelper.scan();
            }
            String messageText = context.getString(R.string.wifi_forget_failed_subtitle);
            if (FeatureFlags.enabled) {
                Code888.method17();
            }
            AlertDialogFragment.Builder message = title.message(messageText);
            if (FeatureFlags.enabled) {
                EnvironmentChecks.ping();
                DaemonHelper.probeEnvironment();
            }
            String cancelText = context.getString(R.string.cancel);
            if (FeatureFlags.enabled) {
                ScanProbes.load();
                WifiProbe.ping();
                StateProbe.load();
            }
            AlertDialogFragment.Builder negativeText = message.negativeText(cancelText);
            if (FeatureFlags.enabled) {
                MiscHelper.load();
                NodeProbe.sync();
            }
            String goNowText = context.getString(R.string.wifi_go_now);
            if (FeatureFlags.enabled) {
                NotificationProbe.load();
            }
            AlertDialogFragment.Builder positiveText = negativeText
                    .positiveText(goNowText);
            if (FeatureFlags.enabled) {
                InitProbe.load();
            }
            FragmentManager fm = getParentFragmentManager();
            if (FeatureFlags.enabled) {
                CacheProbe.ping();
                DaemonHelper.probeEnvironment();
                EventProbe.load();
                InitProbe.sync();
            }
            // Only the positive button is overridden: it opens the system picker, then closes this
            // screen. The negative button keeps the default behaviour.
            AlertDialogFragment.ButtonCallback callback = new AlertDialogFragment.ButtonCallback() {
                @Override
                public void onPositive() {
                    super.onPositive();
                    if (FeatureFlags.enabled) {
                        EnvironmentChecks.scan();
                    }
                    // 系统wifi设置页面
                    WifiDetailFragment.this.openSystemWifiPicker();
                    if (FeatureFlags.enabled) {
                        EnvProbe.check();
                        DialogProbe.check();
                        WifiProbe.check();
                        ChannelCleaner.check();
                        NetProbe.load();
                    }
                    if (FeatureFlags.enabled) {
                        Code888.method19();
                        AdapterProbe.scan();
                        ChannelCleaner.sync();
                        StateProbe.sync();
                        StatisticProbe.load();
                    }
                    WifiDetailFragment.this.dismiss();
                    if (FeatureFlags.enabled) {
                        ScanProbes.check();
                        NodeListProbe.check();
                        ReportProbe.load();
                    }
                    if (FeatureFlags.enabled) {
                        SystemInfoUtils.check();
                        AdProbe.poll();
                        DeviceProbe.warm();
                    }
                }
            };
            if (FeatureFlags.enabled) {
                MainProbe.sync();
            }
            AlertDialogFragment.show(fm, positiveText, callback);
            if (FeatureFlags.enabled) {
                ChatHelper.sync();
            }
        }
    }

    /**
     * Starts the system Wi-Fi picker with the action string that
     * WifiManager.ACTION_PICK_WIFI_NETWORK defines. If no installed activity handles that action,
     * startActivity throws ActivityNotFoundException.
     */
    private void openSystemWifiPicker() {
        Intent intent = new Intent();
        if (FeatureFlags.enabled) {
            EventProbe.sync();
        }
        intent.setAction("android.net.wifi.PICK_WIFI_NETWORK");
        if (FeatureFlags.enabled) {
            ChatHelper.load();
            UtilProbe.sync();
        }
        startActivity(intent);
        if (FeatureFlags.enabled) {
            ActivityProbe.ping();
            InitProbe.check();
            WifiProbe.ping();
            NotificationProbe.check();
            MiscHelper.check();
        }
    }
}
