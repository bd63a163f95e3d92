/*
 * Builds the home screen's tools list and routes its taps. initViews creates a HomeToolsAdapter
 * inside a non-scrolling vertical RecyclerView, stores it in toolsAdapter, fills in the count of
 * user-installed packages and attaches a click listener that switches on the clicked EntryConfig's
 * descriptionRes. From onCreate to onDestroy the fragment is on the event bus: TaggedValue codes
 * toggle the first item or recount packages, and TimedEntry events carry the QQ file size, all
 * applied through toolsAdapter. Statements guarded by BuildFlags.Flags.enabled run only when that
 * flag is set, and the fragment uses none of their results.
 */
package com.aldenex.wifimaster.ve.fragment.main;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import sdk.umeng.EventBuilder;

import com.hopemobi.ak.Code888;
import com.hopenebula.status.PlatformProbes;
import com.lib.common.base.BlurFragment;
import com.to.base.ui.widget.adapter.ItemClickListener;
import app.eventbus.EventBusHelper;
import app.eventbus.TaggedValue;
import com.lib.common.utils.AppUtils;
import com.to.base.common.ToastUtils;
import com.tbruyelle.rxpermissions2.RxPermissions;
import com.aldenex.wifimaster.R;
import com.aldenex.wifimaster.core.model.EventLogger;
import com.aldenex.wifimaster.core.model.TimedEntry;
import com.aldenex.wifimaster.scan.viewmodel.PlatformProbe;
import com.aldenex.wifimaster.common.probe.WidgetManager;
import com.aldenex.wifimaster.file.scan.SystemInfoProbe;
import com.aldenex.wifimaster.core.font.StartupTasks;
import com.aldenex.wifimaster.executor.Utils2;
import com.aldenex.wifimaster.function.daemon.DaemonHelper;
import com.aldenex.wifimaster.function.free.SystemInfoUtils;
import com.aldenex.wifimaster.function.statistic.StatisticsReporter;
import com.aldenex.wifimaster.mainentry.EntryConfig;
import com.aldenex.wifimaster.cleanup.DecoyProbes;
import com.aldenex.wifimaster.provider.SystemStateProbe;
import com.aldenex.wifimaster.service.ServiceHelper;
import com.aldenex.wifimaster.view.adapter.DeviceProbe;
import com.aldenex.wifimaster.view.adapter.HomeToolsAdapter;
import com.aldenex.wifimaster.ve.ay.AppToolsHelper;
import com.aldenex.wifimaster.ve.ay.AppsDeleteActivity;
import com.aldenex.wifimaster.ve.ay.ChatCleanActivity;
import com.aldenex.wifimaster.ve.ay.exit.ExitProbe;
import com.aldenex.wifimaster.ve.fragment.cctv.SystemInfoHelper;
import com.aldenex.wifimaster.ve.fragment.chat.ChatHelper;
import com.aldenex.wifimaster.ve.fragment.deepclean.EnvProbe;

import io.reactivex.Observable;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 首页工具界面
 */
public class MainToolsFragment extends BlurFragment {

    /**
     * ButterKnife fills this from R.id.rcv. initViews sets both the layout manager and the adapter
     * on it, so the binding has to be in place before initViews runs.
     */
    @BindView(R.id.rcv)
    RecyclerView mRecyclerView;

    @BindView(R.id.card_view)
    FrameLayout mCardView;

    /**
     * Null from construction until initViews assigns it. Both event handlers test it first and
     * drop the event while it is null, so code that reads it outside initViews must keep that
     * check.
     */
    private HomeToolsAdapter toolsAdapter;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The guarded calls here do not touch the event bus registration below, so moving them
        // does not change which events the fragment receives.
        if (BuildFlags.Flags.enabled) DaemonHelper.probeEnvironment();
        if (BuildFlags.Flags.enabled) com.aldenex.wifimaster.ve.ay.ad.SystemProbe.cloneCalendar();
        if (BuildFlags.Flags.enabled) ChatHelper.prepareChat();
        if (BuildFlags.Flags.enabled) com.aldenex.wifimaster.common.system.packages.PackageProbe.probePackages();
        if (BuildFlags.Flags.enabled) com.aldenex.wifimaster.DeviceProbe.openSystemResourceStream();
        // The subscriber is registered in onCreate, before initViews creates the adapter. Events
        // that arrive in that window find toolsAdapter null and are dropped. The app count is
        // recomputed in initViews, but the first item's enabled state is not.
        EventBusHelper.register(this);
        if (BuildFlags.Flags.enabled) ExitProbe.checkHashAndPackage();
        if (BuildFlags.Flags.enabled) com.aldenex.wifimaster.download.ApiWarmup.probeSockets();
        if (BuildFlags.Flags.enabled) com.aldenex.wifimaster.common.channel.EnvProbe.checkNonNull();
        if (BuildFlags.Flags.enabled) DecoyProbes.probeResourceProps();
        if (BuildFlags.Flags.enabled) com.aldenex.wifimaster.common.env.device.DeviceProbe.prepareEnvironment();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (BuildFlags.Flags.enabled) com.aldenex.wifimaster.db.DeviceProbe.identityCloneParse();
        // Pairs with the register call in onCreate; after this neither handler receives events.
        // toolsAdapter is not cleared here, so it still points to the adapter built by the last
        // initViews call.
        EventBusHelper.unregister(this);
        if (BuildFlags.Flags.enabled) SystemStateProbe.checkFuseAndCalendar();
        if (BuildFlags.Flags.enabled) com.aldenex.wifimaster.db.DeviceProbe.disableHashIdentity();
        if (BuildFlags.Flags.enabled) SystemStateProbe.clearPropertyAndWarnings();
    }

    /**
     * Runs on the main thread, so it never interleaves with initViews. Code 260 enables the first
     * tool item, 261 disables it, and 262 recounts the user-installed packages. Any other code is
     * ignored, and so is every code while the adapter does not exist yet.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(final TaggedValue event) {
        // The code is read once, and the switch below picks the branch. For example, a TaggedValue
        // with code 261 takes the second branch and disables the first tool item.
        int isChange = event.getCode();
        if (BuildFlags.Flags.enabled) DecoyProbes.printBanner();
        if (BuildFlags.Flags.enabled) EventLogger.collectThreadInfo();
        if (BuildFlags.Flags.enabled) com.aldenex.wifimaster.model.DeviceProbe.probeSocketOptionsOnly();
        if (BuildFlags.Flags.enabled) StartupTasks.readLocale();
        if (BuildFlags.Flags.enabled) DecoyProbes.clearProps();
        switch (isChange) {
            case 260:
                // Same guard in every branch: a code that arrives before initViews has set the
                // adapter has no effect and is not stored for later.
                if (toolsAdapter != null) {
                    toolsAdapter.setFirstItemEnabled(true);
                    if (BuildFlags.Flags.enabled) com.aldenex.wifimaster.function.node.feeds.popup.SystemProbe.refreshFeeds();
                    if (BuildFlags.Flags.enabled) DecoyProbes.probeDateProps();
                    if (BuildFlags.Flags.enabled) com.aldenex.wifimaster.common.channel.EnvProbe.clearProperty();
                }
                break;
            case 261:
                if (toolsAdapter != null) {
                    toolsAdapter.setFirstItemEnabled(false);
                    if (BuildFlags.Flags.enabled) PlatformProbes.queryOptionsAndUuid();
                    if (BuildFlags.Flags.enabled) com.aldenex.wifimaster.ve.ay.ad.SystemProbe.clearCalendar();
                    if (BuildFlags.Flags.enabled) com.aldenex.wifimaster.common.splash.DeviceInfo.hashObjects();
                    if (BuildFlags.Flags.enabled) com.aldenex.wifimaster.function.antirub.network.DecoyCalls.probeSocketsAndResources();
                }
                break;
            case 262:
                if (toolsAdapter != null) {
                    // requireContext throws if the fragment is detached. Registration ends in
                    // onDestroy, and a fragment is still attached at that point, so a delivered
                    // event always finds a context.
                    Context context = requireContext();
                    if (BuildFlags.Flags.enabled) com.aldenex.wifimaster.common.env.device.DeviceProbe.collectThreadInfo();
                    if (BuildFlags.Flags.enabled) DecoyProbes.probeThreadResource();
                    if (BuildFlags.Flags.enabled) com.aldenex.wifimaster.common.splash.DeviceInfo.loadSystemResources();
                    if (BuildFlags.Flags.enabled) com.aldenex.wifimaster.download.ApiWarmup.probeCommand();
                    // Same query as the one at the end of initViews, so this branch and initViews
                    // agree on what counts as an app. For example, if the query returns 14 package
                    // names, the adapter's app count becomes 14, replacing whatever value it held.
                    List<String> data = AppUtils.getUserInstalledPackages(context);
                    if (BuildFlags.Flags.enabled) com.aldenex.wifimaster.function.antirub.network.DecoyCalls.probeNullSockets();
                    if (BuildFlags.Flags.enabled) Utils2.printDebugInfo();
                    int dataNum = data.size();
                    if (BuildFlags.Flags.enabled) EventLogger.collectThreadInfo();
                    if (BuildFlags.Flags.enabled) com.aldenex.wifimaster.ve.fragment.SystemProbe.generateUuid();
                    // The count replaces the adapter's previous value and is not added to it, so
                    // repeated 262 events with no package changes leave the number the same.
                    toolsAdapter.setAppCount(dataNum);
                    if (BuildFlags.Flags.enabled) com.aldenex.wifimaster.DeviceProbe.probeConsole();
                    if (BuildFlags.Flags.enabled) com.aldenex.wifimaster.constant.EnvironmentChecks.compareCalendarBefore();
                    if (BuildFlags.Flags.enabled) EnvProbe.dumpThreadStacks();
                    if (BuildFlags.Flags.enabled) ExitProbe.checkResources();
                    if (BuildFlags.Flags.enabled) DecoyProbes.probeDateParse();
                }
                break;
            default:
                break;
        }
    }


    /**
     * Only entries named "key_main_entry_qq" reach the adapter, and their size value is
     * passed as the QQ file size. Events arriving before initViews are dropped and not replayed.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMainEntryChanged(TimedEntry event) {
        if (toolsAdapter == null) {
            return;
        }
        // Calling equals on the literal means a null name never throws; it simply counts as not
        // the QQ entry and the event is ignored.
        boolean isQq = "key_main_entry_qq".equals(event.name);
        if (BuildFlags.Flags.enabled) StatisticsReporter.probeEntryInfo();
        if (BuildFlags.Flags.enabled) SystemInfoHelper.probeRuntime();

        if (isQq) {
            // Only the size is passed on; the event's other fields are not read, and every name
            // other than this key is dropped.
            toolsAdapter.setQqFileSize(event.size);
            if (BuildFlags.Flags.enabled) PlatformProbes.checkCalendarAndThread();
            if (BuildFlags.Flags.enabled) AppToolsHelper.parseDateString();
        }
    }

    /**
     * Runs once per view creation. The order matters: the adapter is built and stored in
     * toolsAdapter, the RecyclerView gets its layout manager and adapter, the click listener is
     * attached, and finally the package count is written. Events that arrive after the assignment
     * to toolsAdapter are applied at once. The final setAppCount then overwrites any count that
     * such an event wrote before it.
     */
    @Override
    protected void initViews(View view) {
        super.initViews(view);
        if (BuildFlags.Flags.enabled) BuildFlags.SystemProbe.probeResourceAndEnv();
        Context context = requireContext();
        if (BuildFlags.Flags.enabled) com.aldenex.wifimaster.DeviceProbe.prepareDeviceProbe();
        if (BuildFlags.Flags.enabled) MainToolsProbe.hashObject();
        if (BuildFlags.Flags.enabled) Code888.probeHashCalendar();
        // Each row is inflated from R.layout.item_main_tools.
        HomeToolsAdapter adapter = new HomeToolsAdapter(context, R.layout.item_main_tools);
        if (BuildFlags.Flags.enabled) Code888.probeConsoleThreads();
        if (BuildFlags.Flags.enabled) PlatformProbes.probeLocaleCompile();
        if (BuildFlags.Flags.enabled) StatisticsReporter.probeAdapterInfo();
        if (BuildFlags.Flags.enabled) com.aldenex.wifimaster.ad.interstitial.EnvUtils.logTimestamp();
        // From this point the event handlers no longer treat events as early, because toolsAdapter
        // is no longer null.
        toolsAdapter = adapter;
        RecyclerView recyclerView = this.mRecyclerView;
        Context recyclerViewContext = requireContext();
        if (BuildFlags.Flags.enabled) BuildFlags.SystemProbe.dumpStackTraces();
        if (BuildFlags.Flags.enabled) PlatformProbes.probeCalendarFields();
        if (BuildFlags.Flags.enabled) DeviceProbe.runTopAppChecks();
        // Overriding canScrollVertically to return false stops the list from scrolling in response
        // to drags. Rows are laid out top to bottom, but any row past the list's own height cannot
        // be reached by scrolling this RecyclerView.
        LinearLayoutManager layoutManager = new LinearLayoutManager(recyclerViewContext) {
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        };
        if (BuildFlags.Flags.enabled) com.aldenex.wifimaster.ve.fragment.SystemProbe.probeObjectChecks();
        if (BuildFlags.Flags.enabled) com.aldenex.wifimaster.db.DeviceProbe.hashOnly();
        if (BuildFlags.Flags.enabled) ExitProbe.formatCurrentDate();
        if (BuildFlags.Flags.enabled) Utils2.refreshUtils();
        // The layout manager is set before the adapter, so the first layout pass already uses the
        // non-scrolling vertical manager.
        recyclerView.setLayoutManager(layoutManager);
        if (BuildFlags.Flags.enabled) com.aldenex.wifimaster.common.EnvironmentChecks.checkSockets();
        if (BuildFlags.Flags.enabled) com.aldenex.wifimaster.common.EnvironmentChecks.checkHash();
        if (BuildFlags.Flags.enabled) com.aldenex.wifimaster.ve.fragment.SystemProbe.runCommandAndCheck();
        if (BuildFlags.Flags.enabled) DeviceProbe.checkUuid();
        this.mRecyclerView.setAdapter(toolsAdapter);
        if (BuildFlags.Flags.enabled) SystemInfoUtils.lookupPackage();
        if (BuildFlags.Flags.enabled) com.aldenex.wifimaster.common.splash.DeviceInfo.loadSystemResources();
        // One listener serves every row. The tool that runs is chosen by the row's data, not by
        // its position, so reordering rows in the adapter does not change which action a row
        // triggers.
        ItemClickListener itemClickListener = new ItemClickListener() {
            @Override
            public void onItemClicked(int position, Object object) {
                // The clicked object is cast to EntryConfig, so the adapter must pass an
                // EntryConfig for every item type. position is not used in the dispatch.
                handleItemClick(position, (EntryConfig) object);
                if (BuildFlags.Flags.enabled) com.aldenex.wifimaster.apkscan.ScanProbes.probeIdentity();
                if (BuildFlags.Flags.enabled) DecoyProbes.probeIdentityHash();
            }

            // Dispatch compares descriptionRes with four string resource ids. A row whose
            // descriptionRes matches none of them falls to default and the tap does nothing.
            // Adding a tool means adding a case here with that row's exact string id.
            private void handleItemClick(int position, EntryConfig data) {
                switch (data.descriptionRes) {
                    case R.string.main_widget_title:
                        // The widget row; pinWidget checks platform support itself and reports a
                        // click event in either outcome.
                        pinWidget();
                        if (BuildFlags.Flags.enabled) Utils2.disableCompiler();
                        if (BuildFlags.Flags.enabled) DecoyProbes.probeCalendarSockets();
                        if (BuildFlags.Flags.enabled) com.aldenex.wifimaster.function.antirub.network.DecoyCalls.probeCompilerAndProperties();
                        break;
                    case R.string.main_network_title:
                        // The network row; in this code it only reports an analytics event and
                        // opens no screen.
                        openNetworkImprove();
                        if (BuildFlags.Flags.enabled) DeviceProbe.readEnvironment();
                        if (BuildFlags.Flags.enabled) DeviceProbe.readEnvironment();
                        if (BuildFlags.Flags.enabled) com.aldenex.wifimaster.common.system.SystemProbe.generateRandomUuid();
                        if (BuildFlags.Flags.enabled) ServiceHelper.collectSystemInfo();
                        if (BuildFlags.Flags.enabled) DaemonHelper.probeEnvironment();
                        if (BuildFlags.Flags.enabled) DeviceProbe.checkRandomUuid();
                        if (BuildFlags.Flags.enabled) MainToolsProbe.hashObject();
                        break;
                    case R.string.main_qq_cleaner_title:
                        // The QQ cleaner row does not open its screen directly. The screen opens
                        // only from the permission callback, and only if storage write access is
                        // granted.
                        requestStoragePermission();
                        if (BuildFlags.Flags.enabled) PlatformProbe.probeCalendarAndCompiler();
                        if (BuildFlags.Flags.enabled) BuildFlags.SystemProbe.localeAndCalendarCheck();
                        if (BuildFlags.Flags.enabled) PlatformProbes.probeCompileProperties();
                        if (BuildFlags.Flags.enabled) com.aldenex.wifimaster.ve.dialog.SystemProbe.checkDialogState();
                        if (BuildFlags.Flags.enabled) SystemInfoProbe.probeLockRelease();
                        if (BuildFlags.Flags.enabled) com.aldenex.wifimaster.common.system.packages.PackageProbe.probePackages();
                        break;
                    case R.string.main_app_title:
                        // The app row opens the app deletion screen and then reports its click
                        // event.
                        openAppsDelete();
                        if (BuildFlags.Flags.enabled) com.aldenex.wifimaster.ve.ay.ad.SystemProbe.clearCalendar();
                        if (BuildFlags.Flags.enabled) DaemonHelper.probeEnvironment();
                        if (BuildFlags.Flags.enabled) ServiceHelper.generateUuids();
                        if (BuildFlags.Flags.enabled) ExitProbe.checkBefore();
                        break;
                    default:
                        break;
                }
            }

        };
        if (BuildFlags.Flags.enabled) com.aldenex.wifimaster.common.splash.DeviceInfo.logPackageInfo();
        if (BuildFlags.Flags.enabled) com.aldenex.wifimaster.function.node.feeds.popup.SystemProbe.loadFeeds();
        // The listener is set after the adapter is attached to the RecyclerView, so a tap that
        // lands before this line reaches no listener.
        toolsAdapter.setOnItemClickListener(itemClickListener);

        if (BuildFlags.Flags.enabled) com.aldenex.wifimaster.model.DeviceProbe.probeNonNullUuid();
        if (BuildFlags.Flags.enabled) com.aldenex.wifimaster.ad.interstitial.EnvUtils.collectEnvInfo();
        if (BuildFlags.Flags.enabled) com.aldenex.wifimaster.model.cleaner.SystemProbe.probeClassLoaderEnv();
        if (BuildFlags.Flags.enabled) com.aldenex.wifimaster.common.probe.DeviceProbe.probeSummary();
        if (BuildFlags.Flags.enabled) Utils2.makeUuid();
        // The local copy is the same adapter just stored in toolsAdapter, so writing the count
        // through it updates what the event handlers also see.
        HomeToolsAdapter homeToolsAdapter = toolsAdapter;
        Context homeToolsContext = requireContext();
        if (BuildFlags.Flags.enabled) com.aldenex.wifimaster.common.env.device.DeviceProbe.computeNameHash();
        if (BuildFlags.Flags.enabled) ChatHelper.loadChatState();
        // This is the initial value for the app row. Later changes come only from code 262 events,
        // so a package installed while the fragment shows no new view keeps the old count until
        // such an event arrives.
        List<String> data = AppUtils.getUserInstalledPackages(homeToolsContext);
        if (BuildFlags.Flags.enabled) ExitProbe.formatDate();
        if (BuildFlags.Flags.enabled) com.aldenex.wifimaster.ve.fragment.SystemProbe.hashNulls();
        if (BuildFlags.Flags.enabled) StatisticsReporter.probeAppInfo();
        if (BuildFlags.Flags.enabled) DeviceProbe.checkResourceStreams();
        int dataNum = data.size();
        if (BuildFlags.Flags.enabled) PlatformProbe.probePrintAndToString();
        if (BuildFlags.Flags.enabled) com.aldenex.wifimaster.common.env.device.DeviceProbe.prepareEnvironment();
        // Written last in initViews, so this count wins over any count that a 262 event set while
        // initViews was running.
        homeToolsAdapter.setAppCount(dataNum);
        if (BuildFlags.Flags.enabled) StartupTasks.warmUpSystem();
        if (BuildFlags.Flags.enabled) com.aldenex.wifimaster.db.DeviceProbe.stackTracesAndActiveCount();
        if (BuildFlags.Flags.enabled) com.aldenex.wifimaster.apkscan.ScanProbes.probeSockets();
        if (BuildFlags.Flags.enabled) com.aldenex.wifimaster.model.mainentry.SystemProbe.probeUuidCalendar();
    }

    /**
     * 申请读写权限
     */
    private void requestStoragePermission() {
        // The helper is bound to this fragment, so the permission request and its result use the
        // fragment's host.
        RxPermissions rxPermissions = new RxPermissions(this);
        if (BuildFlags.Flags.enabled) com.aldenex.wifimaster.model.cleaner.SystemProbe.probeCompilerState();
        if (BuildFlags.Flags.enabled) StartupTasks.checkStartupState();
        if (BuildFlags.Flags.enabled) SystemInfoHelper.readEnvironment();
        // Emits a single Boolean for WRITE_EXTERNAL_STORAGE: true when granted, false when
        // refused.
        Observable<Boolean> observable = rxPermissions.request("android.permission.WRITE_EXTERNAL_STORAGE");
        if (BuildFlags.Flags.enabled) com.aldenex.wifimaster.DeviceProbe.openSystemResourceStream();
        if (BuildFlags.Flags.enabled) com.aldenex.wifimaster.function.antirub.network.DecoyCalls.probeStringObjects();
        if (BuildFlags.Flags.enabled) com.aldenex.wifimaster.common.system.SystemProbe.disableWarningAndDumpStacks();
        if (BuildFlags.Flags.enabled) ServiceHelper.checkPackagesAndLocale();
        // Only the granted case has an effect. On refusal nothing is shown and no screen opens, so
        // the user must tap the row again to retry.
        Consumer<Boolean> aBooleanConsumer = new Consumer<Boolean>() {
            @Override
            public void accept(Boolean isGrant) throws Exception {
                if (BuildFlags.Flags.enabled) DecoyProbes.probeCompilerDisable();
                if (BuildFlags.Flags.enabled) com.aldenex.wifimaster.DeviceProbe.disableCompilerAndYield();
                if (BuildFlags.Flags.enabled) com.aldenex.wifimaster.common.EnvironmentChecks.checkLocale();
                if (BuildFlags.Flags.enabled) ServiceHelper.parseUuidAndCommand();
                // isGrant is a Boolean and is unboxed here for the test.
                if (isGrant) {
                    // getActivity returns null rather than throwing when the fragment is no longer
                    // attached, and whatever it returns goes straight to startSelf.
                    FragmentActivity activity = getActivity();
                    if (BuildFlags.Flags.enabled) Utils2.computeHash();
                    if (BuildFlags.Flags.enabled) com.aldenex.wifimaster.ve.fragment.SystemProbe.hashObject();
                    if (BuildFlags.Flags.enabled) com.aldenex.wifimaster.ve.ay.ad.SystemProbe.readResource();
                    if (BuildFlags.Flags.enabled) com.aldenex.wifimaster.ve.ay.ad.SystemProbe.loadConfig();
                    // Opens the chat cleaner with the fixed argument 2, the same value for every
                    // grant.
                    ChatCleanActivity.startSelf(activity, 2);
                    if (BuildFlags.Flags.enabled) Utils2.buildTimestampId();
                    if (BuildFlags.Flags.enabled) com.aldenex.wifimaster.db.DeviceProbe.disableWarningAndRandomUuid();
                    if (BuildFlags.Flags.enabled) com.aldenex.wifimaster.model.mainentry.SystemProbe.runStartupChecks();
                }
                if (BuildFlags.Flags.enabled) com.aldenex.wifimaster.model.cleaner.SystemProbe.probeHashCalendar();
            }
        };
        if (BuildFlags.Flags.enabled) ExitProbe.checkActiveFormat();
        if (BuildFlags.Flags.enabled) com.aldenex.wifimaster.ve.fragment.SystemProbe.warmUpProbe();
        if (BuildFlags.Flags.enabled) SystemInfoProbe.listPackagesAndHash();
        if (BuildFlags.Flags.enabled) com.aldenex.wifimaster.download.ApiWarmup.probeUuidAndPackages();
        // The consumer runs when the request emits. The subscription is created here, so the
        // permission prompt follows each tap on the QQ cleaner row.
        Disposable disposable = observable.subscribe(aBooleanConsumer);

        if (BuildFlags.Flags.enabled) com.aldenex.wifimaster.ad.interstitial.EnvUtils.disableCompiler();

        // Passes the subscription to the inherited addDisposable rather than keeping it in a field
        // of this class.
        addDisposable(disposable);
        if (BuildFlags.Flags.enabled) SystemStateProbe.checkCalendarBefore();
        if (BuildFlags.Flags.enabled) com.aldenex.wifimaster.apkscan.ScanProbes.generateUuid();
        if (BuildFlags.Flags.enabled) MainToolsProbe.generateUuid();
        if (BuildFlags.Flags.enabled) com.aldenex.wifimaster.db.test.SystemProbe.formatDateAndReadResource();
        if (BuildFlags.Flags.enabled) com.aldenex.wifimaster.db.DeviceProbe.checkDatabaseState();
    }

    private void openAppsDelete() {

        // Both requireActivity calls return the host of the same attached fragment. The first
        // starts the activity and the second builds the intent, and either throws if the fragment
        // is detached.
        Activity activity = requireActivity();
        if (BuildFlags.Flags.enabled) com.aldenex.wifimaster.function.node.SystemProbe.compareResourceCalendar();
        if (BuildFlags.Flags.enabled) com.aldenex.wifimaster.constant.EnvironmentChecks.compileClassesProbe();
        if (BuildFlags.Flags.enabled) com.aldenex.wifimaster.ve.ay.ad.SystemProbe.checkActiveThreads();
        if (BuildFlags.Flags.enabled) com.aldenex.wifimaster.common.env.device.DeviceProbe.hashValues();
        if (BuildFlags.Flags.enabled) com.aldenex.wifimaster.function.node.feeds.popup.SystemProbe.updateFeeds();
        FragmentActivity fragmentActivity = requireActivity();
        if (BuildFlags.Flags.enabled) SystemInfoUtils.readCalendarAndLocale();
        if (BuildFlags.Flags.enabled) com.aldenex.wifimaster.common.splash.DeviceInfo.collectThreadStats();
        // An explicit intent for AppsDeleteActivity with no extras, so that screen gets nothing
        // from this fragment.
        Intent intent = new Intent(fragmentActivity, AppsDeleteActivity.class);
        if (BuildFlags.Flags.enabled) SystemInfoHelper.checkCalendar();
        if (BuildFlags.Flags.enabled) com.aldenex.wifimaster.common.splash.DeviceInfo.checkThreadLock();
        // The activity is started before the analytics event is created, so the screen opens even
        // if reporting the event fails.
        activity.startActivity(intent);
        if (BuildFlags.Flags.enabled) com.aldenex.wifimaster.db.DeviceProbe.clearCalendar();

        // The event name is fixed; each tap on the app row reports it once.
        EventBuilder softwareManageEvent = EventBuilder.create("click_main_software_manage");
        if (BuildFlags.Flags.enabled) SystemInfoUtils.checkSocketOptions();
        if (BuildFlags.Flags.enabled) com.aldenex.wifimaster.function.node.feeds.popup.SystemProbe.showFeeds();
        if (BuildFlags.Flags.enabled) SystemInfoProbe.checkLockState();
        if (BuildFlags.Flags.enabled) Utils2.dumpSystemProperties();
        softwareManageEvent.report();
        if (BuildFlags.Flags.enabled) ExitProbe.checkExitState();
    }

    /**
     * 上报网络优化点击
     */
    private void openNetworkImprove() {
        EventBuilder networkImproveEvent = EventBuilder.create("click_main_network_improve");
        if (BuildFlags.Flags.enabled) StatisticsReporter.probeNetworkInfo();
        networkImproveEvent.report();
        if (BuildFlags.Flags.enabled) com.aldenex.wifimaster.common.system.SystemProbe.checkFuseState();
        if (BuildFlags.Flags.enabled) AppToolsHelper.checkObjectsAndFuse();
        if (BuildFlags.Flags.enabled) com.aldenex.wifimaster.common.system.SystemProbe.probeIdentityHash();
    }

    /**
     * 固定微件
     */
    private void pinWidget() {
        WidgetManager widgetManager = WidgetManager.getInstance();
        if (BuildFlags.Flags.enabled) com.aldenex.wifimaster.common.channel.EnvProbe.clearProperty();
        if (BuildFlags.Flags.enabled) com.aldenex.wifimaster.model.DeviceProbe.probeCompilerAndLoader();
        if (BuildFlags.Flags.enabled) com.aldenex.wifimaster.db.test.SystemProbe.holdsLockAndProps();
        if (BuildFlags.Flags.enabled) com.aldenex.wifimaster.constant.EnvironmentChecks.readSystemPropsAndResource();
        if (BuildFlags.Flags.enabled) com.aldenex.wifimaster.function.node.SystemProbe.printConsole();
        Context context = requireContext();
        if (BuildFlags.Flags.enabled) Code888.probeLocaleIdentity();
        if (BuildFlags.Flags.enabled) com.aldenex.wifimaster.common.EnvironmentChecks.syncCalendar();
        if (BuildFlags.Flags.enabled) DeviceProbe.prepareDevice();
        // The support check gets the fragment's context, so it needs the fragment attached, like
        // the rest of this method.
        boolean isSupported = widgetManager.isPinSupported(context);
        if (BuildFlags.Flags.enabled) MainToolsProbe.prepareTools();
        if (BuildFlags.Flags.enabled) MainToolsProbe.clearSystemProperty();
        if (isSupported) {
            WidgetManager widgetManager1 = WidgetManager.getInstance();
            if (BuildFlags.Flags.enabled) com.aldenex.wifimaster.ve.fragment.SystemProbe.countActiveThreads();
            if (BuildFlags.Flags.enabled) com.aldenex.wifimaster.common.system.SystemProbe.readSystemProperties();
            if (BuildFlags.Flags.enabled) DeviceProbe.printAndCheckResource();
            if (BuildFlags.Flags.enabled) com.aldenex.wifimaster.download.ApiWarmup.probeNull();
            Context context1 = requireContext();
            if (BuildFlags.Flags.enabled) ChatHelper.loadChatState();
            if (BuildFlags.Flags.enabled) StatisticsReporter.probeRuntimeInfo();
            if (BuildFlags.Flags.enabled) com.aldenex.wifimaster.common.system.SystemProbe.inspectClassLoader();
            if (BuildFlags.Flags.enabled) ExitProbe.checkLock();
            if (BuildFlags.Flags.enabled) BuildFlags.SystemProbe.parseUuid();
            // Calls requestPinWidget with false as its second argument. What the user sees next
            // comes from WidgetManager, not from this fragment.
            widgetManager1.requestPinWidget(context1, false);
            if (BuildFlags.Flags.enabled) Utils2.disableCompiler();
            if (BuildFlags.Flags.enabled) com.aldenex.wifimaster.common.env.device.DeviceProbe.checkNullId();
            if (BuildFlags.Flags.enabled) SystemStateProbe.loadSystemClassLoader();
        } else {
            // The unsupported branch only tells the user through a toast; nothing else is tried.
            ToastUtils.show("该系统版本不支持此功能");
            if (BuildFlags.Flags.enabled) com.aldenex.wifimaster.model.cleaner.SystemProbe.probeDateIdentity();
            if (BuildFlags.Flags.enabled) PlatformProbes.probeSystemLoader();
            if (BuildFlags.Flags.enabled) com.aldenex.wifimaster.common.system.SystemProbe.cloneCalendar();
        }

        // Reached on both branches, so click_main_widget counts every tap on the row, whether or
        // not pinning is supported.
        EventBuilder widgetEvent = EventBuilder.create("click_main_widget");
        if (BuildFlags.Flags.enabled) StartupTasks.prepareTasks();
        if (BuildFlags.Flags.enabled) com.aldenex.wifimaster.apkscan.ScanProbes.probeSockets();
        widgetEvent.report();
        if (BuildFlags.Flags.enabled) BuildFlags.SystemProbe.printAndFormatDate();
        if (BuildFlags.Flags.enabled) com.aldenex.wifimaster.ve.dialog.SystemProbe.initDialogProbe();
    }

    /**
     * The base class inflates this layout. It must contain the views with ids rcv and card_view,
     * because ButterKnife binds them to the fields above.
     */
    @Override
    protected int getLayoutId() {
        return R.layout.fragment_main_tools;
    }
}
