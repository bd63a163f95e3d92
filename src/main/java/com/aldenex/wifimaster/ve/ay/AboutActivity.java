/*
 * Shows an About screen with a header whose left icon closes it, the app version line, and a list
 * of five policy entries that each open a web page when tapped. initData sets up the status bar,
 * the header, the version text and the RecyclerView, takes its rows from buildItems and registers
 * the activity as the adapter's ItemClickListener. A tap goes from onItemClicked to
 * handleItemClick, which picks a URL by the item's title resource and starts WebViewActivity, or
 * shows a toast when it finds no URL. Blocks guarded by Flags.enabled make static calls whose
 * results none of this code reads.
 */
package com.aldenex.wifimaster.ve.ay;

import app.Flags;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import clean.ChannelCleaner;
import com.hopemobi.ak.Code888;
import com.jaeger.library.StatusBarUtil;
import com.lib.common.base.BaseActivity;
import com.lib.common.base.adapter.BaseRecyclerAdapter;
import com.to.base.ui.widget.adapter.ItemClickListener;
import com.lib.common.utils.AppUtils;
import com.to.base.common.StatusBarUtils;
import com.to.base.common.ToastUtils;
import com.to.tosdk.statement.AppStatementHelper;
import com.aldenex.wifimaster.R;
import com.aldenex.wifimaster.download.ApiWarmup;
import com.aldenex.wifimaster.file.scan.SystemInfoProbe;
import com.aldenex.wifimaster.scan.viewmodel.PlatformProbe;
import com.aldenex.wifimaster.model.DeviceProbe;
import com.aldenex.wifimaster.model.ResourceItem;
import com.aldenex.wifimaster.model.cleaner.SystemProbe;
import com.aldenex.wifimaster.view.adapter.SettingsItemAdapter;
import com.aldenex.wifimaster.ve.widget.CommonHeaderView;

import java.util.ArrayList;
import java.util.List;

/**
 * Implements ItemClickListener so the SettingsItemAdapter built in initData can report taps back
 * through onItemClicked.
 */
public class AboutActivity extends BaseActivity implements ItemClickListener {

    /**
     * These three fixed pages back the setting_extra_3, setting_extra_2 and setting_extra_1 rows.
     * The user agreement and privacy policy URLs are instead fetched from AppStatementHelper at
     * tap time.
     */
    private static final String PRIVACY_VALUES_URL = "https://cdn.policy.example/html/policy/privacyValues.html";
    private static final String PRODUCT_PRIVACY_URL = "https://cdn.policy.example/html/policy/productPrivacyProtectionGuide.html";
    private static final String TECHNICAL_MEASURES_URL = "https://cdn.policy.example/html/policy/technicalMeasuresForPrivacyProtection.html";

    /**
     * Filled by ButterKnife from the layout named in getLayoutId. initData dereferences all three
     * views, so binding must be done before it runs.
     */
    @BindView(R.id.tool_bar)
    CommonHeaderView mHeaderView;

    @BindView(R.id.recycler_view)
    RecyclerView mRecyclerView;

    @BindView(R.id.tv_version_name)
    TextView mTvVersionName;

    /**
     * Builds an explicit intent for this activity and starts it from the caller. The Flags.enabled
     * blocks before and after do not touch the intent, so the screen opens the same way with the
     * flag on or off.
     */
    public static void startSelf(Activity activity) {
        Intent intent = new Intent(activity, AboutActivity.class);
        if (Flags.enabled) {
            com.aldenex.wifimaster.core.font.StartupTasks.probeSystemResources();
            ApiWarmup.probeRandomUuid();
            com.aldenex.wifimaster.cleanup.DecoyProbes.runCompilerCommand();
            com.aldenex.wifimaster.common.channel.EnvProbe.probeFuse();
        }
        activity.startActivity(intent);
        if (Flags.enabled) {
            com.aldenex.wifimaster.db.test.TestProbe.cloneIdentityBefore();
            com.aldenex.wifimaster.db.DeviceProbe.hashAppId();
            DeviceProbe.probeTopAppAndPackage();
            ProbeHelper.parseUuidString();
            com.hopenebula.status.PlatformProbes.checkLockHeld();
        }
    }

    @Override
    protected void initData(@Nullable Bundle savedInstanceState) {
        super.initData(savedInstanceState);

        if (Flags.enabled) {

            com.aldenex.wifimaster.function.free.FreeProbe.readSystemEnvironment();

            Code888.method1();
        }
        // A status bar colour of 0 with alpha 0 makes the bar fully transparent. This is why the
        // header padding below is needed to keep the header from being drawn under it.
        StatusBarUtil.setColor(this, 0, 0);

        if (Flags.enabled) {

            com.aldenex.wifimaster.constant.EnvironmentChecks.fuseAndSockets();

            com.aldenex.wifimaster.DeviceProbe.initDeviceProbe();

            com.aldenex.wifimaster.common.env.identity.DeviceProbe.refreshIdentity();

            com.aldenex.wifimaster.common.splash.DeviceInfo.logDeviceInfo();

            com.aldenex.wifimaster.function.node.SystemProbe.probeClassLoader();

        }
        // Light mode switches the status bar icons to dark so they stay visible over a light
        // header.
        StatusBarUtil.setLightMode(this);

        if (Flags.enabled) {

            com.aldenex.wifimaster.function.statistic.SystemProbe.probeStatisticCounters();

        }
        // Pads mHeaderView by the status bar height. Without this the header content would sit
        // under the now transparent bar.
        StatusBarUtils.addStatusBarPadding(this, mHeaderView);

        if (Flags.enabled) {

            SystemProbe.probeHashCalendar();

            com.hopenebula.status.PlatformProbes.probeRuntimeFlags();

            app.SystemProbe.probeEnvAndCalendar();

            PlatformProbe.probeClockAndIdentity();

        }
        // Only the left icon is handled, and it closes the screen with finish(). Any other icon
        // callbacks keep whatever default the listener interface gives them.
        CommonHeaderView.OnIconClickListener iconClickListener = new CommonHeaderView.OnIconClickListener() {
            @Override
            public void onLeftIconClick(View view) {
                finish();
                if (Flags.enabled) {
                    SystemProbe.probeThreadState();
                }
            }

        };
        if (Flags.enabled) {
             com.aldenex.wifimaster.service.ServiceHelper.collectPackageInfo();
        }
        mHeaderView.setOnIconClickListener(iconClickListener);

        if (Flags.enabled) {
            com.hopenebula.status.PlatformProbes.probeSystemProperties();
            app.SystemProbe.listPackagesAndCompile();
        }
        // The version name is substituted into the version_name string resource, so that resource
        // must take one format argument. For example, a version name of 2.1.0 fills its single
        // placeholder.
        String versionName = AppUtils.getAppVersionName(this);
        if (Flags.enabled) {
            PlatformProbe.checkVersionState();
            com.aldenex.wifimaster.provider.SystemStateProbe.checkCalendarBefore();
            com.aldenex.wifimaster.function.antirub.network.NetworkProbe.probeStringCompileLocale();
            com.aldenex.wifimaster.common.system.probe.SystemProbe.probeThreads();
            com.aldenex.wifimaster.common.EnvironmentChecks.checkLocale();
        }
        String versionText = getString(R.string.version_name, versionName);
        if (Flags.enabled) {
            com.aldenex.wifimaster.executor.Utils2.checkDateState();
            com.aldenex.wifimaster.service.ServiceHelper.querySocketOptions();
            DeviceProbe.probePackageState();
            com.aldenex.wifimaster.provider.SystemStateProbe.checkProviderCalendar();
            com.aldenex.wifimaster.common.system.SystemProbe.printThreadConstant();
        }
        mTvVersionName.setText(versionText);
        if (Flags.enabled) {
            SystemInfoProbe.readThreadState();
            com.aldenex.wifimaster.service.ServiceHelper.yieldAndQuerySockets();
        }
        // The layout manager is set before the adapter, so the RecyclerView can lay out rows as
        // soon as setAdapter supplies them.
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        if (Flags.enabled) {
            ChannelCleaner.resetChannel();
        }
        mRecyclerView.setLayoutManager(layoutManager);
        List<ResourceItem> list;
        if (Flags.enabled) {
            ApiWarmup.probeRandomUuid();
        }
        list = buildItems();
        BaseRecyclerAdapter<ResourceItem> adapter;
        if (Flags.enabled) {
            ChannelCleaner.syncChannels();
            com.aldenex.wifimaster.function.daemon.DaemonHelper.probeEnvironment();
        }
        // The adapter is built over the list from buildItems. Row order on screen therefore
        // follows the insertion order in that method.
        adapter = new SettingsItemAdapter(this, list);

        if (Flags.enabled) {

            com.aldenex.wifimaster.constant.EnvironmentChecks.classLoaderCalendarCheck();

            com.aldenex.wifimaster.function.free.FreeProbe.readSystemEnvironment();

            ChannelCleaner.prepareChannels();

            com.aldenex.wifimaster.cleanup.DecoyProbes.probeRuntimeState();

        }
        // Passing this routes row taps to onItemClicked, which forwards the tapped ResourceItem to
        // handleItemClick.
        adapter.setOnItemClickListener(this);
        if (Flags.enabled) {
            com.aldenex.wifimaster.function.node.feeds.popup.SystemProbe.probeFeedsOptions();
            com.aldenex.wifimaster.cleanup.DecoyProbes.probeStackState();
            com.aldenex.wifimaster.function.daemon.DaemonHelper.probeEnvironment();
            DeviceProbe.probeSocketsProps();
        }
        mRecyclerView.setAdapter(adapter);

        if (Flags.enabled) {
            com.aldenex.wifimaster.common.system.probe.SystemProbe.probeThreads();
            com.aldenex.wifimaster.function.node.feeds.popup.SystemProbe.probeFeedsCalendar();
            com.aldenex.wifimaster.executor.Utils2.probeEnvironment();
            com.aldenex.wifimaster.function.free.FreeProbe.checkRuntimeInfo();
            com.aldenex.wifimaster.apkscan.ScanProbes.readSystemProperties();
        }
    }

    /**
     * Returns a new list of five ResourceItems in display order: user agreement, privacy policy,
     * setting_extra_1, setting_extra_2, setting_extra_3. handleItemClick matches rows by title
     * resource rather than by position, so reordering these adds does not change which page a row
     * opens.
     */
    private List<ResourceItem> buildItems() {
        List<ResourceItem> items = new ArrayList<>();
        if (Flags.enabled) {

            com.aldenex.wifimaster.model.mainentry.SystemProbe.listPackages();

            PlatformProbe.probeStackAndLoader();

            com.aldenex.wifimaster.core.model.EventLogger.formatTimestamp();

            com.aldenex.wifimaster.function.antirub.network.NetworkProbe.probeStringCompileLocale();

            com.aldenex.wifimaster.view.adapter.DeviceProbe.clearCalendarAndReadEnv();

        }
        ResourceItem userAgreementItem = new ResourceItem(R.string.user_agreement);
        if (Flags.enabled) {

            com.aldenex.wifimaster.common.splash.DeviceInfo.checkThreadLock();

        }
        items.add(userAgreementItem);
        if (Flags.enabled) {

            com.aldenex.wifimaster.core.font.StartupTasks.disableWarnings();

            com.aldenex.wifimaster.common.system.SystemProbe.formatConstantString();

            com.aldenex.wifimaster.db.test.TestProbe.holdsLockAndProps();

            com.aldenex.wifimaster.common.splash.DeviceInfo.getDateStamp();

        }
        ResourceItem privacyPolicyItem = new ResourceItem(R.string.privacy_policy);
        if (Flags.enabled) {

            com.aldenex.wifimaster.function.free.FreeProbe.readCalendarAndLocale();

            com.aldenex.wifimaster.service.ServiceHelper.collectPackageInfo();

            com.aldenex.wifimaster.provider.SystemStateProbe.compareCalendarsAndClassLoader();

        }
        items.add(privacyPolicyItem);
        if (Flags.enabled) {

            com.hopenebula.status.PlatformProbes.probeFuseAndResource();

            com.aldenex.wifimaster.common.EnvironmentChecks.checkLocale();

        }
        // Each extra row carries only a title resource; its URL is chosen later by comparing that
        // resource id in handleItemClick.
        ResourceItem technicalMeasuresItem = new ResourceItem(R.string.setting_extra_1);
        if (Flags.enabled) {
            ChannelCleaner.trimChannelCache();
            com.aldenex.wifimaster.core.model.EventLogger.resetSystemState();
            com.aldenex.wifimaster.core.font.StartupTasks.parseSessionId();
            com.hopenebula.status.PlatformProbes.checkNonNull();
            Code888.method8();
        }
        items.add(technicalMeasuresItem);
        if (Flags.enabled) {

            com.aldenex.wifimaster.cleanup.DecoyProbes.probeTopAppCalendar();

        }
        ResourceItem productPrivacyItem = new ResourceItem(R.string.setting_extra_2);
        if (Flags.enabled) {
            com.aldenex.wifimaster.constant.EnvironmentChecks.probeResourceAndUuid();
        }
        items.add(productPrivacyItem);
        if (Flags.enabled) {
            app.SystemProbe.hashUuidAndLoader();
            Code888.method1();
            PlatformProbe.probeUuidBytes();
            DeviceProbe.checkDeviceState();
            com.aldenex.wifimaster.db.DeviceProbe.packageClearProperty();
        }
        ResourceItem privacyValuesItem = new ResourceItem(R.string.setting_extra_3);
        if (Flags.enabled) {

            ChannelCleaner.flushChannelBuffers();

        }
        items.add(privacyValuesItem);
        if (Flags.enabled) {

            com.aldenex.wifimaster.db.DeviceProbe.yieldAndCalendarCheck();

        }
        return items;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_about;
    }

    @Override
    protected boolean isStatusBarEnabled() {
        return false;
    }

    @Override
    public void onItemClicked(int position, Object data) {
        ResourceItem resourceItem = (ResourceItem) data;
        handleItemClick(position, resourceItem);
        if (Flags.enabled) {

            com.aldenex.wifimaster.function.antirub.network.NetworkProbe.probeDecoyItem();

        }
    }

    /**
     * Picks the URL with an if/else chain on data.titleRes. The first two rows ask
     * AppStatementHelper for their URL on each tap, and the three extra rows use the constants. A
     * title resource that matches no branch leaves url null. The position argument is not read.
     */
    public void handleItemClick(int position, ResourceItem data) {
        String url = null;
        int titleRes = data.titleRes;
         if (R.string.user_agreement == titleRes) {
            url = AppStatementHelper.getUserAgreementUrl();
            if (Flags.enabled) {
                com.aldenex.wifimaster.function.node.SystemProbe.checkNonNull();
                com.aldenex.wifimaster.provider.SystemStateProbe.printProviderState();
                ApiWarmup.probeHiddenWarning();
                com.aldenex.wifimaster.db.test.TestProbe.holdsLockAndProps();
                com.aldenex.wifimaster.function.daemon.DaemonHelper.probeEnvironment();
            }
        } else if (R.string.privacy_policy == titleRes) {
            url = AppStatementHelper.getPrivacyPolicyUrl();
            if (Flags.enabled) {
                com.aldenex.wifimaster.common.probe.DeviceProbe.calendarBefore();
                com.aldenex.wifimaster.ad.interstitial.EnvUtils.logStartupInfo();
                com.aldenex.wifimaster.function.statistic.SystemProbe.probeStatisticEvents();
                com.aldenex.wifimaster.db.DeviceProbe.logDatabaseState();
            }
        } else if (R.string.setting_extra_1 == titleRes) {
            url = TECHNICAL_MEASURES_URL;
        } else if (R.string.setting_extra_2 == titleRes) {
            url = PRODUCT_PRIVACY_URL;
        } else if (R.string.setting_extra_3 == titleRes) {
            url = PRIVACY_VALUES_URL;
        }

        // TextUtils.isEmpty is true for both null and "", so an unmatched row and a helper that
        // returns no URL both end in the toast branch instead of opening an empty page.
        boolean empty = TextUtils.isEmpty(url);
        if (Flags.enabled) {
            com.aldenex.wifimaster.common.probe.DeviceProbe.probePackageHash();
            com.aldenex.wifimaster.common.probe.DeviceProbe.printCalendarPackage();
            ProbeHelper.readSocketOptions();
            com.aldenex.wifimaster.core.font.StartupTasks.logDiagnostics();
            com.aldenex.wifimaster.db.DeviceProbe.activeCountCalendarYield();
        }
        if (!empty) {
            // The page title is the row's own label text. For example, the privacy policy row
            // opens its page under the privacy_policy string.
            String title = getString(data.titleRes);
            if (Flags.enabled) {
                com.aldenex.wifimaster.common.env.identity.DeviceProbe.refreshIdentity();
                PlatformProbe.probePrintAndToString();
                com.hopenebula.status.PlatformProbes.probeCurrentThread();
            }
            WebViewActivity.start(this, url, title);
            if (Flags.enabled) {
                Code888.method2();
                DeviceProbe.probeSystemResources();
                com.aldenex.wifimaster.provider.SystemStateProbe.checkNullsAndConsole();
            }
        } else {
            // Shown in place of navigation whenever no usable URL was found for the tapped row.
            ToastUtils.show("配置错误");
            if (Flags.enabled) {
                com.aldenex.wifimaster.common.system.probe.SystemProbe.probeThreads();
                com.hopenebula.status.PlatformProbes.probeLocaleAndResources();
                SystemInfoProbe.readSystemProperties();
                com.aldenex.wifimaster.common.probe.DeviceProbe.stackTraces();
            }
        }
    }

    /**
     * Bound by ButterKnife to clicks on ll_title_container; its empty body means taps there have
     * no effect.
     */
    @OnClick({R.id.ll_title_container})
    public void onIconClick() {
    }
}
