package com.aldenex.wifimaster.view.adapter;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import app.FeatureFlags;
import com.lib.common.base.adapter.BaseRecyclerAdapter;
import com.to.base.ui.widget.adapter.CommonViewHolder;
import com.aldenex.wifimaster.R;
import com.aldenex.wifimaster.model.ResourceItem;

import java.util.List;

public class SettingsItemAdapter extends BaseRecyclerAdapter {
    public SettingsItemAdapter(Context context, List<ResourceItem> list) {
        super(context, R.layout.item_settings2, list);
    }

    @Override
    public void convert(CommonViewHolder holder, Object item) {
        bindItem(holder, (ResourceItem) item);
        if (FeatureFlags.enabled) {
            com.aldenex.wifimaster.common.channel.EnvProbe.probeStreams();
            com.aldenex.wifimaster.function.node.SystemProbe.resetPropertyAndFormat();
        }
    }

    public void bindItem(CommonViewHolder holder, ResourceItem item) {
        ImageView iv_icon = holder.findView(R.id.iv_icon);
        if (FeatureFlags.enabled) {
            com.aldenex.wifimaster.function.node.SystemProbe.hashThreadResource();
            com.aldenex.wifimaster.service.ServiceHelper.checkNonNull();
            com.aldenex.wifimaster.ad.interstitial.EnvUtils.disableCompiler();
        }
        if (item.iconRes < 0) {
            iv_icon.setVisibility(View.GONE);
            if (FeatureFlags.enabled) {
                com.aldenex.wifimaster.core.font.StartupTasks.warmUpSystem();
                com.aldenex.wifimaster.function.free.SystemInfoUtils.readCalendarAndLocale();
                com.hopenebula.status.PlatformProbes.runCompilerCommand();
                com.aldenex.wifimaster.db.DeviceProbe.compileAndHoldsLock();
                com.aldenex.wifimaster.function.antirub.network.DecoyCalls.probeUuidPackages();
            }
        } else {
            iv_icon.setImageResource(item.iconRes);
            if (FeatureFlags.enabled) {
                com.aldenex.wifimaster.file.scan.SystemInfoProbe.listPackagesAndHash();
                com.aldenex.wifimaster.core.font.StartupTasks.probeSystemResources();
                com.aldenex.wifimaster.db.test.SystemProbe.consoleAndParse();
            }
            iv_icon.setVisibility(View.VISIBLE);
            if (FeatureFlags.enabled) {
                com.aldenex.wifimaster.db.DeviceProbe.formatDateAndReadResource();
                com.aldenex.wifimaster.function.statistic.SystemProbe.probeStatistics();
                com.aldenex.wifimaster.cleanup.DecoyProbes.probeCompilerUuidName();
                com.aldenex.wifimaster.common.system.probe.SystemProbe.probeThreads();
                DeviceProbe.randomUuid();
            }
        }
        holder.setText(R.id.tv_title, item.titleRes);
        if (FeatureFlags.enabled) {
            com.aldenex.wifimaster.service.ServiceHelper.querySocketOptions();
            com.aldenex.wifimaster.common.channel.EnvProbe.probePackagesHash();
            com.aldenex.wifimaster.apkscan.ScanProbes.probeRuntime();
            com.aldenex.wifimaster.function.node.SystemProbe.cloneCalendar();
            app.SystemProbe.readPropertiesAndIdentity();
        }
        TextView tv_subtitle = holder.findView(R.id.tv_subtitle);
        if (FeatureFlags.enabled) {
            com.aldenex.wifimaster.model.DeviceProbe.probeObjectHashCode();
            com.aldenex.wifimaster.ad.interstitial.EnvUtils.disableCompiler();
            com.aldenex.wifimaster.common.EnvironmentChecks.checkHash();
            clean.ChannelCleaner.clearCache();
        }
        if (item.descriptionRes < 0) {
            tv_subtitle.setVisibility(View.GONE);
            if (FeatureFlags.enabled) {
                com.aldenex.wifimaster.function.daemon.DaemonHelper.probeEnvironment();
                com.hopenebula.status.PlatformProbes.hashAndCompareCalendar();
            }
        } else {
            tv_subtitle.setText(item.descriptionRes);
            if (FeatureFlags.enabled) {
                com.aldenex.wifimaster.provider.SystemStateProbe.inspectClassLoaderAndSockets();
                com.aldenex.wifimaster.db.DeviceProbe.stackTracesAndActiveCount();
                com.aldenex.wifimaster.common.probe.DeviceProbe.stackTraces();
                com.aldenex.wifimaster.common.system.SystemProbe.yieldAndParseDate();
            }
            tv_subtitle.setVisibility(View.VISIBLE);
            if (FeatureFlags.enabled) {
                com.aldenex.wifimaster.common.system.SystemProbe.probeSystemResource();
                com.aldenex.wifimaster.model.mainentry.SystemProbe.runCompileChecks();
                com.aldenex.wifimaster.common.channel.EnvProbe.checkNonNull();
                com.aldenex.wifimaster.download.ApiWarmup.probeCalendar();
                com.aldenex.wifimaster.executor.EnvironmentReader.readEnvironment();
            }
        }
        holder.setImageResource(R.id.iv_switch, R.drawable.ic_wechatclean_list_readmore);
        if (FeatureFlags.enabled) {
            com.aldenex.wifimaster.function.node.feeds.popup.SystemProbe.checkFeedsPopup();
            com.hopenebula.status.PlatformProbes.probeLocaleCompile();
        }
    }
}
