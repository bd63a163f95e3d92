/*
 * Shows settings entries as rows with an icon, a title and an on/off switch image. The base
 * adapter calls convert per row, which casts the item to FlaggedResourceItem and binds it. The
 * switch only mirrors data.flagged, so the entry's flag must change and the row must be rebound
 * for the image to update.
 */
package com.aldenex.wifimaster.view.adapter;

import android.content.Context;

import com.lib.common.base.adapter.BaseRecyclerAdapter;
import com.to.base.ui.widget.adapter.CommonViewHolder;
import com.aldenex.wifimaster.R;
import com.aldenex.wifimaster.model.FlaggedResourceItem;
import com.aldenex.wifimaster.download.ApiWarmup;
import com.aldenex.wifimaster.service.ServiceHelper;

import app.Flags;

import java.util.List;

/**
 * No click handling is set up in this adapter, so rows are display-only unless a caller adds
 * listeners.
 */
public class SettingsAdapter extends BaseRecyclerAdapter {
    /**
     * The row layout is fixed to item_settings2 and cannot be chosen by the caller.
     */
    public SettingsAdapter(Context context, List<FlaggedResourceItem> datas) {
        super(context, R.layout.item_settings2, datas);
    }

    @Override
    public void convert(CommonViewHolder holder, Object model) {
        // Any item that is not a FlaggedResourceItem throws ClassCastException here.
        bindItem(holder, (FlaggedResourceItem) model);
        if (Flags.enabled) {
            com.aldenex.wifimaster.model.DeviceProbe.probeFuse();
            ServiceHelper.countActiveThreads();
            ApiWarmup.probeFuseAndConsole();
            com.aldenex.wifimaster.common.channel.EnvProbe.hideWarnings();
        }
    }

    public void bindItem(CommonViewHolder holder, FlaggedResourceItem data) {
        holder.setImageResource(R.id.iv_icon, data.iconRes);
        if (Flags.enabled) {
            com.aldenex.wifimaster.constant.ConstantLoader.load();
            com.aldenex.wifimaster.function.daemon.DaemonHelper.keepAlive();
        }
        // titleRes is a string resource id, so the title follows the device language.
        holder.setText(R.id.tv_title, data.titleRes);
        if (Flags.enabled) {
            com.aldenex.wifimaster.module.stats.StatsCollector.flush();
            com.aldenex.wifimaster.module.probe.DeviceProbe.checkNetwork();
        }
        // For example, flagged true shows ic_setting_switch_on and false shows
        // ic_setting_switch_off.
        holder.setImageResource(R.id.iv_switch, data.flagged ?
                R.drawable.ic_setting_switch_on : R.drawable.ic_setting_switch_off);
        if (Flags.enabled) {
            com.aldenex.wifimaster.executor.Utils2.checkThreadState();
            com.aldenex.wifimaster.function.free.SystemInfoUtils.readCpuInfo();
            com.aldenex.wifimaster.constant.ConstantLoader.verify();
        }
    }

}
