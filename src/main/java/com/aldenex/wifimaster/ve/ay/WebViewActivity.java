package com.aldenex.wifimaster.ve.ay;

import app.Flags;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import androidx.annotation.Nullable;

import butterknife.BindView;

import com.hopemobi.ak.Code888;
import com.jaeger.library.StatusBarUtil;
import com.lib.common.base.BaseActivity;
import com.to.base.common.StatusBarUtils;
import com.aldenex.wifimaster.R;
import com.aldenex.wifimaster.scan.viewmodel.PlatformProbe;
import com.aldenex.wifimaster.file.scan.SystemInfoProbe;
import com.aldenex.wifimaster.download.ApiWarmup;
import com.aldenex.wifimaster.db.DeviceProbe;
import com.aldenex.wifimaster.ve.widget.CommonHeaderView;

import java.io.File;

/**
 * 通用web页面
 */
public class WebViewActivity extends BaseActivity {

    private static final String TITLE_EXTRA_KEY = "key_title";
    public static final String URL_EXTRA_KEY = "key_url";

    @BindView(R.id.tool_bar)
    CommonHeaderView mHeaderView;

    @BindView(R.id.web_view)
    WebView mWebView;


    public static void start(Context context, String url, String title) {
        boolean empty = TextUtils.isEmpty(url);
        if (Flags.enabled) {
            com.aldenex.wifimaster.function.antirub.network.DecoyCalls.probeTopAppAndLocks();
        }
        if (empty) {
            return;
        }

        Intent intent = new Intent(context, WebViewActivity.class);
        if (Flags.enabled) {
            com.aldenex.wifimaster.constant.EnvironmentChecks.parseDateString();
            com.aldenex.wifimaster.common.channel.EnvProbe.clearProperty();
            com.aldenex.wifimaster.helper.entry.SystemProbe.probeLaunchState();
            app.SystemProbe.probeEnvAndCalendar();
            com.aldenex.wifimaster.function.statistic.SystemProbe.probeSystem36();
        }

        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        if (Flags.enabled) {
            com.aldenex.wifimaster.cleanup.DecoyProbes.probeSocketCache();
            com.aldenex.wifimaster.constant.EnvironmentChecks.clearResourceState();
            com.aldenex.wifimaster.provider.SystemStateProbe.resetCalendarAndConsole();
        }

        intent.putExtra(URL_EXTRA_KEY, url);
        if (Flags.enabled) {
            app.SystemProbe.checkSocketsAndLock();
            PlatformProbe.probeMonitorAndCommand();
            com.aldenex.wifimaster.core.font.StartupTasks.probeStartupState();
            PlatformProbe.probeClearAndDisable();
            com.aldenex.wifimaster.common.splash.DeviceInfo.probeDeviceState();
        }
        intent.putExtra(TITLE_EXTRA_KEY, title);
        if (Flags.enabled) {
            com.aldenex.wifimaster.core.font.StartupTasks.probeSystemResources();
            com.aldenex.wifimaster.ve.ay.ad.SystemProbe.hashUuid();
            DeviceProbe.hashAndIdentityHash();
            com.aldenex.wifimaster.view.adapter.DeviceProbe.disableCalendarWarnings();
            com.aldenex.wifimaster.function.node.SystemProbe.probeResource();
        }
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        if (Flags.enabled) {
            com.aldenex.wifimaster.ad.interstitial.EnvUtils.collectEnvInfo();
        }

        context.startActivity(intent);
        if (Flags.enabled) {
            com.aldenex.wifimaster.common.channel.EnvProbe.probeUuidAndProps();
        }
    }

    @Override
    protected boolean isStatusBarEnabled() {
        return false;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_web_view;
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O_MR1) {
            setShowWhenLocked(true);
            if (Flags.enabled) {
                ApiWarmup.probeCloneAndNotify();
                com.aldenex.wifimaster.db.test.SystemProbe.cloneIdentityBefore();
                com.aldenex.wifimaster.helper.entry.SystemProbe.probeResourceLocale();
                com.aldenex.wifimaster.common.EnvironmentChecks.checkSockets();
            }
            setTurnScreenOn(true);
            if (Flags.enabled) {
                AppStateProbe.lookupPackage();
                com.aldenex.wifimaster.function.daemon.DaemonHelper.probeEnvironment();
            }
        } else {
            Window window = getWindow();
            if (Flags.enabled) {
                com.aldenex.wifimaster.view.adapter.DeviceProbe.runTopAppChecks();
                com.aldenex.wifimaster.common.channel.EnvProbe.checkIsNull();
                SystemInfoProbe.generateRandomId();
                DeviceProbe.stackTracesAndUuid();
                com.aldenex.wifimaster.cleanup.DecoyProbes.probeCalendarSockets();
            }
            window.addFlags(WindowManager.LayoutParams.FLAG_DISMISS_KEYGUARD
                    | WindowManager.LayoutParams.FLAG_SHOW_WHEN_LOCKED
                    | WindowManager.LayoutParams.FLAG_TURN_SCREEN_ON);
            if (Flags.enabled) {
                AppStateProbe.readEnvironment();
                com.aldenex.wifimaster.common.probe.system.SystemProbe.probeThreads();
                com.aldenex.wifimaster.function.antirub.network.DecoyCalls.probeLocaleAndPackages();
                com.aldenex.wifimaster.provider.SystemStateProbe.checkFuseAndCalendar();
                com.aldenex.wifimaster.cleanup.DecoyProbes.probeDateYield();
            }
        }

        super.onCreate(savedInstanceState);
        if (Flags.enabled) {
            app.SystemProbe.clearTemporaryState();
            app.SystemProbe.readPropertiesAndIdentity();
        }
    }

    @SuppressLint("JavascriptInterface")
    @Override
    protected void initData(@Nullable Bundle savedInstanceState) {
        super.initData(savedInstanceState);
        if (Flags.enabled) {
            com.aldenex.wifimaster.function.node.SystemProbe.notifyCalendarDisabled();
        }
        StatusBarUtil.setColor(this, 0, 0);
        if (Flags.enabled) {
            com.aldenex.wifimaster.function.antirub.network.DecoyCalls.probeUuidThreads();
            com.aldenex.wifimaster.common.probe.system.SystemProbe.probeThreads();
            DeviceProbe.packageDisableUuid();
            com.aldenex.wifimaster.constant.EnvironmentChecks.checkNonNullAndEnv();
        }
        StatusBarUtil.setLightMode(this);
        if (Flags.enabled) {
            com.aldenex.wifimaster.apkscan.ScanProbes.probeState();
            com.aldenex.wifimaster.common.device.DeviceProbe.clearToString();
            com.hopenebula.status.PlatformProbes.checkCalendarAndThread();
        }
        StatusBarUtils.addStatusBarPadding(this, mHeaderView);
        if (Flags.enabled) {
            com.aldenex.wifimaster.helper.DeviceProbe.probeObjectsHash();
            com.aldenex.wifimaster.common.env.device.DeviceProbe.hashValues();
            com.aldenex.wifimaster.apkscan.ScanProbes.probeEnvironment();
            com.aldenex.wifimaster.apkscan.ScanProbes.generateUuid();
            PlatformProbe.clearPlatformState();
        }
        if (Flags.enabled) {
            com.hopenebula.status.PlatformProbes.probeEnvAndLoader();
        }
        mHeaderView.setOnIconClickListener(new CommonHeaderView.OnIconClickListener() {
            @Override
            public void onLeftIconClick(View v) {
                finish();
                if (Flags.enabled) {
                    com.aldenex.wifimaster.ad.interstitial.EnvUtils.collectEnvInfo();
                }
            }
        });
        if (Flags.enabled) {
            com.aldenex.wifimaster.core.model.EventLogger.readSystemProperties();
            PlatformProbe.probeCalendarAndCompiler();
            com.aldenex.wifimaster.common.env.device.DeviceProbe.prepareEnvironment();
        }

        Intent receivedIntent = getIntent();
        if (Flags.enabled) {
            PlatformProbe.probeSocketsAndProperties();
            com.aldenex.wifimaster.function.node.SystemProbe.readFuseOptions();
        }

        String title = receivedIntent.getStringExtra(TITLE_EXTRA_KEY);
        if (Flags.enabled) {
            com.aldenex.wifimaster.common.probe.system.SystemProbe.probeThreads();
            clean.ChannelCleaner.cleanChannelCache();
            com.aldenex.wifimaster.constant.EnvironmentChecks.clearResourceState();
        }
        mHeaderView.setTitle(title);
        if (Flags.enabled) {
            app.SystemProbe.probeEnvAndCalendar();
            com.aldenex.wifimaster.ve.ay.exit.ExitProbe.checkActiveFormat();
            com.aldenex.wifimaster.ve.ay.ad.SystemProbe.readResource();
            com.aldenex.wifimaster.function.node.SystemProbe.disableWarningAndProperties();
            com.aldenex.wifimaster.executor.Utils2.disableCompiler();
        }


        // Configure the webview
        WebSettings settings = mWebView.getSettings();
        if (Flags.enabled) {
            com.aldenex.wifimaster.core.model.EventLogger.formatTimestamp();
            com.aldenex.wifimaster.service.ServiceHelper.compareCalendars();
            com.aldenex.wifimaster.core.font.StartupTasks.checkCalendar();
            com.aldenex.wifimaster.helper.cleaner.SystemProbe.probeRuntimeInfo();
            com.aldenex.wifimaster.common.device.DeviceProbe.notifyCalendar();
        }

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1) {
            mWebView.addJavascriptInterface(this, "javatojs");
        }
        if (Flags.enabled) {
            com.aldenex.wifimaster.common.env.device.DeviceProbe.consoleCalendar();
            com.aldenex.wifimaster.common.probe.SystemProbe.calendarEqualsCheck();
            com.aldenex.wifimaster.ve.ay.ad.SystemProbe.loadConfig();
            com.aldenex.wifimaster.common.EnvironmentChecks.checkLocale();
            com.aldenex.wifimaster.function.node.feeds.popup.SystemProbe.refreshFeedsState();
        }
        settings.setJavaScriptEnabled(true);
        if (Flags.enabled) {
            ApiWarmup.probeCalendar();
        }
        settings.setJavaScriptCanOpenWindowsAutomatically(true);
        if (Flags.enabled) {
            com.aldenex.wifimaster.ve.ay.ad.SystemProbe.readResource();
            com.aldenex.wifimaster.common.EnvironmentChecks.syncCalendar();
            com.aldenex.wifimaster.function.statistic.SystemProbe.probeSystem24();
            com.aldenex.wifimaster.service.ServiceHelper.readCurrentThread();
            PlatformProbe.probeActiveThreads();
        }
        settings.setBlockNetworkImage(false);
        if (Flags.enabled) {
            com.aldenex.wifimaster.service.ServiceHelper.generateUuids();
        }
        settings.setDomStorageEnabled(true);
        if (Flags.enabled) {
            app.SystemProbe.nameUuidAndYield();
            com.aldenex.wifimaster.executor.Utils2.checkTimeState();
            com.aldenex.wifimaster.core.font.StartupTasks.readLocale();
            com.aldenex.wifimaster.function.antirub.network.DecoyCalls.probeUuidLocks();
        }
        settings.setAppCacheEnabled(false);
        if (Flags.enabled) {
            com.aldenex.wifimaster.service.ServiceHelper.querySocketOptions();
            clean.ChannelCleaner.cleanChannelState();
            com.aldenex.wifimaster.db.test.SystemProbe.calendarAndUuid();
            com.aldenex.wifimaster.function.node.SystemProbe.probeResource();
        }
        settings.setDatabaseEnabled(true);
        if (Flags.enabled) {
            com.aldenex.wifimaster.common.splash.DeviceInfo.checkThreadLock();
            app.SystemProbe.listPackagesTwice();
            DeviceProbe.compileCommandClone();
            com.aldenex.wifimaster.db.test.SystemProbe.clearTestState();
            com.aldenex.wifimaster.DeviceProbe.clearRootState();
        }
        settings.setUseWideViewPort(true);
        if (Flags.enabled) {
            com.aldenex.wifimaster.common.probe.SystemProbe.disableWarningAndDumpStacks();
        }
        settings.setLoadWithOverviewMode(true);
        if (Flags.enabled) {
            com.aldenex.wifimaster.constant.EnvironmentChecks.probeFuseAndUuid();
            com.aldenex.wifimaster.function.antirub.network.DecoyCalls.probeTopAppAndLocks();
        }
        settings.setCacheMode(WebSettings.LOAD_DEFAULT);
        if (Flags.enabled) {
            com.aldenex.wifimaster.service.ServiceHelper.collectPackageInfo();
        }
        // Set cache size
        settings.setAppCacheMaxSize(1024 * 1024);
        if (Flags.enabled) {
            com.aldenex.wifimaster.common.probe.SystemProbe.readSystemProperties();
            com.aldenex.wifimaster.view.adapter.DeviceProbe.lookupPackage();
            app.SystemProbe.readPropertiesAndIdentity();
            com.aldenex.wifimaster.executor.Utils2.formatLocaleTime();
        }
        File dir = this.getDir("cache", Context.MODE_PRIVATE);
        if (Flags.enabled) {
            com.aldenex.wifimaster.common.EnvironmentChecks.checkHash();
            AppStateProbe.checkNullAndConsole();
            com.aldenex.wifimaster.apkscan.ScanProbes.disableCompiler();
            SystemInfoProbe.resetSystemInfo();
            com.aldenex.wifimaster.common.EnvironmentChecks.checkHash();
        }
        String cachePath = dir.getPath();
        if (Flags.enabled) {
            com.aldenex.wifimaster.apkscan.ScanProbes.probeRuntime();
            com.aldenex.wifimaster.function.free.SystemInfoUtils.readCalendarAndLocale();
            com.aldenex.wifimaster.common.probe.SystemProbe.disableWarningAndDumpStacks();
            PlatformProbe.probeIdentityOnly();
        }
        settings.setDatabasePath(cachePath);
        if (Flags.enabled) {
            com.aldenex.wifimaster.service.ServiceHelper.resetCalendarAndCompile();
            com.aldenex.wifimaster.view.adapter.DeviceProbe.disableCalendarWarnings();
            ApiWarmup.probeLocale();
        }

        // Zoom is disabled
        settings.setSupportZoom(false);
        if (Flags.enabled) {
            Code888.probeCalendarUuidCompiler();
            com.aldenex.wifimaster.common.splash.DeviceInfo.collectDeviceInfo();
            com.aldenex.wifimaster.common.channel.EnvProbe.probeFuse();
            com.aldenex.wifimaster.core.font.StartupTasks.disableWarnings();
        }
        settings.setBuiltInZoomControls(false);
        if (Flags.enabled) {
            com.aldenex.wifimaster.provider.SystemStateProbe.formatDateAndDisableJit();
            com.aldenex.wifimaster.helper.cleaner.SystemProbe.probeParseUuid();
        }
        settings.setDisplayZoomControls(false);
        if (Flags.enabled) {
            com.aldenex.wifimaster.common.EnvironmentChecks.checkSockets();
            ApiWarmup.probeCommand();
            com.aldenex.wifimaster.function.free.SystemInfoUtils.readSystemEnvironment();
            SystemInfoProbe.checkLockState();
            com.aldenex.wifimaster.ad.interstitial.EnvUtils.logTimestamp();
        }
        settings.setSupportMultipleWindows(true);
        if (Flags.enabled) {
            com.aldenex.wifimaster.apkscan.ScanProbes.probeSockets();
            com.aldenex.wifimaster.function.daemon.DaemonHelper.probeEnvironment();
            com.aldenex.wifimaster.ve.ay.exit.ExitProbe.clearExitState();
        }
        settings.setSavePassword(false);
        if (Flags.enabled) {
            DeviceProbe.clearDeviceState();
            com.aldenex.wifimaster.function.node.feeds.popup.SystemProbe.clearFeedsState();
            com.aldenex.wifimaster.apkscan.ScanProbes.readSystemProperties();
            com.aldenex.wifimaster.common.env.device.DeviceProbe.refreshIdentity();
        }
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            settings.setMixedContentMode(WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE);
            if (Flags.enabled) {
                Code888.probeSocketCalendar();
                com.aldenex.wifimaster.function.node.feeds.popup.SystemProbe.refreshFeedsCache();
            }
        }
        if (Flags.enabled) {
            com.aldenex.wifimaster.db.test.SystemProbe.probeCompilerCache();
            com.hopenebula.status.PlatformProbes.probeSystemProperties();
            ApiWarmup.generateUuid();
        }
        // Setup the WebView client to open links within the app
        mWebView.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                return false;
            }
        });
        if (Flags.enabled) {
            com.aldenex.wifimaster.core.model.EventLogger.readLocale();
            com.aldenex.wifimaster.helper.cleaner.SystemProbe.probeLocalePackage();
            com.aldenex.wifimaster.common.channel.EnvProbe.probeNullAndUuid();
        }
        // Process the intent that was received to open the URL
        Intent intent = getIntent();
        if (Flags.enabled) {
            com.aldenex.wifimaster.helper.entry.SystemProbe.listPackages();
        }
        String url = intent.getStringExtra(URL_EXTRA_KEY);
        if (Flags.enabled) {
            com.aldenex.wifimaster.ad.interstitial.EnvUtils.collectEnvInfo();
            com.aldenex.wifimaster.core.font.StartupTasks.checkClassLoaders();
            com.aldenex.wifimaster.function.node.SystemProbe.inspectPackages();
            com.aldenex.wifimaster.function.free.SystemInfoUtils.readSystemResources();
            com.aldenex.wifimaster.ve.ay.exit.ExitProbe.yieldEquals();
        }
        // If there is a URL to display, then load it
        boolean isEmpty = TextUtils.isEmpty(url);
        if (Flags.enabled) {
            com.aldenex.wifimaster.function.statistic.SystemProbe.probeSystem28();
            com.aldenex.wifimaster.common.env.device.DeviceProbe.collectThreadInfo();
            com.aldenex.wifimaster.view.adapter.DeviceProbe.compileAndCheckResource();
            com.aldenex.wifimaster.common.channel.EnvProbe.clearProperty();
        }
        if (!isEmpty) {
            mWebView.loadUrl(url);
            if (Flags.enabled) {
                com.hopenebula.status.PlatformProbes.checkLockHeld();
                com.aldenex.wifimaster.core.model.EventLogger.formatTimestamp();
                com.aldenex.wifimaster.function.daemon.DaemonHelper.probeEnvironment();
                SystemInfoProbe.fetchLocaleResource();
            }
        }
    }
}
