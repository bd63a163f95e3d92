/*
 * Builds a fixed list of six tool entries, each an icon and title resource, and binds them into
 * equal-width grid cells. The constructor hands the list from the static buildTools to the base
 * adapter with the item_mine_tools layout. The base adapter then calls convert for each item,
 * which casts it and delegates to bindItem to set the icon, title and width. Calls guarded by
 * FeatureFlags.FLAG are placed between these steps and run only when that flag is true.
 */
package com.aldenex.wifimaster.view.adapter;

import android.content.Context;
import android.view.ViewGroup;

import com.hopemobi.ak.Code888;
import com.lib.common.base.adapter.BaseRecyclerAdapter;
import com.to.base.ui.widget.adapter.CommonViewHolder;
import com.lib.common.utils.ScreenUtils;
import com.aldenex.wifimaster.DeviceProbe;
import com.aldenex.wifimaster.R;
import com.aldenex.wifimaster.constant.CalendarHelper;
import com.aldenex.wifimaster.db.DbProbe;
import com.aldenex.wifimaster.function.antirub.network.DecoyCalls;
import com.aldenex.wifimaster.function.daemon.DaemonHelper;
import com.aldenex.wifimaster.function.free.SystemInfoUtils;
import com.aldenex.wifimaster.function.node.NodeChecks;
import com.aldenex.wifimaster.function.statistic.StatisticProbe;
import com.aldenex.wifimaster.model.cache.CacheProbe;
import com.aldenex.wifimaster.mainentry.EntryConfig;
import com.aldenex.wifimaster.provider.ProviderChecks;
import com.aldenex.wifimaster.service.ServiceProbe;
import com.aldenex.wifimaster.support.EnvironmentChecks;
import com.aldenex.wifimaster.common.splash.DeviceInfo;
import com.aldenex.wifimaster.common.channel.EnvProbe;
import com.aldenex.wifimaster.apkscan.ScanProbes;
import com.aldenex.wifimaster.ad.interstitial.EnvUtils;
import com.aldenex.wifimaster.file.scan.SystemInfoProbe;
import com.aldenex.wifimaster.support.text.TextProbe;
import com.aldenex.wifimaster.download.ApiWarmup;
import com.aldenex.wifimaster.util.HashUtils;
import com.hopenebula.status.PlatformProbes;
import clean.ChannelCleaner;
import app.AppProbe;
import app.FeatureFlags;

import java.util.ArrayList;

public class MineToolsAdapter extends BaseRecyclerAdapter {

    /**
     * Computed once per adapter instance from the current screen width: 24dp is removed and the
     * rest is split into thirds with integer division. For example, a 1080px screen at density 3
     * gives (1080 - 72) / 3 = 336px per item.
     */
    private int itemWidth = (ScreenUtils.screenWidth - ScreenUtils.dipToPxRounded(24.0F)) / 3;

    public MineToolsAdapter(Context ctx) {
        // buildTools must be static because its result is passed to super, and no instance method
        // may be called before the superclass constructor returns.
        super(ctx, R.layout.item_mine_tools, buildTools(ctx));
    }

    @Override
    public void convert(CommonViewHolder holder, Object bean) {
        // The cast holds because every item comes from buildTools, which adds only EntryConfig
        // objects. Any other item type would throw ClassCastException here.
        bindItem(holder, (EntryConfig) bean);
        if (FeatureFlags.FLAG) NodeChecks.clearAndHashPackage();
    }

    /**
     * Icon and title are resource IDs taken from the entry, so the bound content depends only on
     * the EntryConfig fields.
     */
    public void bindItem(CommonViewHolder holder, EntryConfig gridBean) {
        // 设置图标及标题
        holder.setImageResource(R.id.iv_icon, gridBean.iconRes);
        if (FeatureFlags.FLAG) DeviceProbe.cloneLocaleCalendar();
        holder.setText(R.id.tv_title, gridBean.descriptionRes);
        if (FeatureFlags.FLAG) { EnvironmentChecks.checkHash(); DecoyCalls.probeSocketsLocale(); }

        // 设置宽度
        ViewGroup.LayoutParams itemViewParams = holder.itemView.getLayoutParams();
        if (FeatureFlags.FLAG) {
            SystemInfoProbe.findPackage();
            DecoyCalls.probeConsoleClassLoader();
            com.aldenex.wifimaster.support.runtime.probe.SystemProbe.probePackages();
            ApiWarmup.probeFuseAndConsole();
        }
        // Width is set on every bind, not only on creation, so a recycled holder always ends up
        // with the same fixed width.
        itemViewParams.width = itemWidth;
        // Reassigning the params is what makes the view lay itself out again with the new width.
        holder.itemView.setLayoutParams(itemViewParams);
        if (FeatureFlags.FLAG) {
            com.aldenex.wifimaster.support.runtime.probe.SystemProbe.probePackages();
            NodeChecks.clearCalendarAndDisable();
            Code888.probeSocketOptions();
            com.aldenex.wifimaster.function.node.feeds.popup.PopupChecks.runPopupCheck();
        }
    }

    // 创建工具列表
    private static ArrayList<EntryConfig> buildTools(Context ctx) {
        ArrayList<EntryConfig> list = new ArrayList<>();
        // Every flag-guarded block in this method calls only static methods with no arguments.
        // Because list and the entries are local, none of those calls can change the returned
        // tools, so the result is the same whether the flag is on or off.
        if (FeatureFlags.FLAG) {
            EnvProbe.checkNonNull();
            ChannelCleaner.cleanChannels();
        }

        // 微信清理
        EntryConfig wxClean = new EntryConfig();
        if (FeatureFlags.FLAG) {
            CalendarHelper.cloneCalendar();
            SystemInfoUtils.readCalendarAndLocale();
            DeviceInfo.collectThreadStats();
            Code888.probeUuidName();
            DbProbe.yieldThread();
        }
        wxClean.iconRes = R.drawable.ic_home_tool_wechat;
        wxClean.descriptionRes = R.string.main_wx_cleaner_title;

        // QQ清理
        EntryConfig qqClean = new EntryConfig();
        if (FeatureFlags.FLAG) {
            com.aldenex.wifimaster.support.runtime.probe.SystemProbe.probePackages();
            PlatformProbes.probeSocketCalendar();
            DaemonHelper.probeEnvironment();
        }
        qqClean.iconRes = R.drawable.ic_home_tool_qqclean;
        qqClean.descriptionRes = R.string.main_qq_cleaner_title;

        // 视频清理
        EntryConfig vidClean = new EntryConfig();
        if (FeatureFlags.FLAG) {
            Code888.probeHashing();
            CacheProbe.probeConsoleDate();
            Code888.probePackagesDateParse();
            com.aldenex.wifimaster.model.entry.EntryProbe.probeHashNull();
        }
        vidClean.iconRes = R.drawable.ic_home_tool_videos;
        vidClean.descriptionRes = R.string.main_video_cleaner_title;

        // 应用管理
        EntryConfig appManage = new EntryConfig();
        if (FeatureFlags.FLAG) {
            SystemInfoProbe.readThreadState();
            TextProbe.clearToString();
            EnvUtils.collectEnvInfo();
        }
        appManage.iconRes = R.drawable.ic_home_tool_apps;
        appManage.descriptionRes = R.string.main_app_title;

        // 通知栏清理
        EntryConfig notifyClean = new EntryConfig();
        if (FeatureFlags.FLAG) {
            AppProbe.hashUuidAndLoader();
            ScanProbes.probeSockets();
        }
        notifyClean.iconRes = R.drawable.ic_home_tool_notify0;
        notifyClean.descriptionRes = R.string.mine_notification_clean_title;

        // CCTV
        EntryConfig guardianMode = new EntryConfig();
        if (FeatureFlags.FLAG) {
            TextProbe.compileHold();
            AppProbe.stringifyAndParseUuid();
            AppProbe.yieldAndParseDate();
        }
        guardianMode.iconRes = R.drawable.ic_home_tool_cctv;
        guardianMode.descriptionRes = R.string.mine_cctv_title;

        // Grid position follows the order of the add calls, not the order in which the entries
        // were built. At one third of the width each, wxClean, qqClean and vidClean fill the first
        // row and the other three fill the second.
        list.add(wxClean);
        if (FeatureFlags.FLAG) {
            DeviceProbe.warmUpDevice();
            ScanProbes.dumpStackTraces();
            com.aldenex.wifimaster.support.runtime.probe.SystemProbe.probeThreads();
        }
        list.add(qqClean);
        if (FeatureFlags.FLAG) {
            com.aldenex.wifimaster.support.runtime.probe.SystemProbe.probePackages();
            CacheProbe.clearCache();
            StatisticProbe.probeUsage();
            ProviderChecks.disableWarningsAndHash();
        }
        list.add(vidClean);
        if (FeatureFlags.FLAG) {
            com.aldenex.wifimaster.support.runtime.RuntimeChecks.checkSystemState();
            EnvUtils.logStartupInfo();
            HashUtils.computeHash();
            com.aldenex.wifimaster.support.startup.hash.NameHasher.computeNameHash();
        }
        list.add(appManage);
        if (FeatureFlags.FLAG) {
            ProviderChecks.checkCalendarBefore();
            com.aldenex.wifimaster.model.ModelProbe.probeDateLocale();
            ServiceProbe.runServiceTask();
        }
        list.add(notifyClean);
        if (FeatureFlags.FLAG) {
            StatisticProbe.probeReport();
            DeviceInfo.checkThreadLock();
            EnvProbe.checkNonNull();
        }
        list.add(guardianMode);
        if (FeatureFlags.FLAG) {
            DeviceProbe.prepareDeviceState();
            com.aldenex.wifimaster.model.ModelProbe.probeNonNullUuid();
            ChannelCleaner.cleanAll();
        }
        // A new six-entry list is returned on each call, so every adapter instance owns its own
        // list.
        return list;
    }
}
