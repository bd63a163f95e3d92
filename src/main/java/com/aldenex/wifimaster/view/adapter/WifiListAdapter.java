/*
 * Binds WifiNetwork items to list rows, filling in the network name and a signal icon chosen from
 * a strength bucket and from whether the network is encrypted. convert casts each item and hands
 * it to bindWifiItem, which computes the bucket from level(), logs name, level and bucket, and
 * then sets the icon. Flags.enabled blocks make static calls whose results are not used by the
 * binding.
 */
package com.aldenex.wifimaster.view.adapter;

import android.content.Context;

import app.Flags;
import clean.ChannelCleaner;
import com.hopemobi.ak.Code888;
import com.lib.common.base.adapter.BaseRecyclerAdapter;
import com.to.base.ui.widget.adapter.CommonViewHolder;
import com.to.base.common.LogUtil;
import com.wifimanager.WifiNetwork;
import com.aldenex.wifimaster.R;
import com.aldenex.wifimaster.download.ApiWarmup;
import com.aldenex.wifimaster.file.scan.SystemInfoProbe;
import com.aldenex.wifimaster.function.node.feeds.popup.SystemProbe;

import java.util.List;

public class WifiListAdapter extends BaseRecyclerAdapter {
    /**
     * Passes the row layout and data list straight to BaseRecyclerAdapter. The list must hold
     * WifiNetwork objects, because convert casts each item to that type.
     */
    public WifiListAdapter(Context context, int layoutId, List datas) {
        super(context, layoutId, datas);
    }

    @Override
    public void convert(CommonViewHolder holder, Object item) {
        bindWifiItem(holder, (WifiNetwork) item);

        if (Flags.enabled) {
            SystemProbe.probeFeedsState();
            com.aldenex.wifimaster.common.probe.DeviceProbe.stackTraces();
            app.SystemProbe.hashUuidAndLoader();
        }
    }

    /**
     * Reads item.level() three times and expects the same value each time. The bucket is computed
     * from the second read, while the log records the third.
     */
    public void bindWifiItem(CommonViewHolder holder, WifiNetwork item) {
        String wifiName = item.name();
        if (Flags.enabled) {
            ChannelCleaner.resetChannel();
            com.aldenex.wifimaster.scan.viewmodel.PlatformProbe.probeIdentityOnly();
        }
        holder.setText(R.id.tv_wifi_name, wifiName);

        if (Flags.enabled) {

            com.aldenex.wifimaster.common.system.SystemProbe.printConstantAndDisable();

            com.aldenex.wifimaster.core.font.StartupTasks.checkClassLoaders();

            com.aldenex.wifimaster.provider.SystemStateProbe.compareCalendarsAndClassLoader();

            com.aldenex.wifimaster.common.splash.DeviceInfo.checkThreadLock();

            SystemInfoProbe.queryNetworkOptions();

        }
        int level = item.level();
        if (Flags.enabled) {
            com.aldenex.wifimaster.common.probe.DeviceProbe.compileCommand();
            com.hopenebula.status.PlatformProbes.probeClassLoaderResources();
        }
        // Map the signal level in dBm to a strength bucket
        int strength;
        // Any level above -55 goes straight to bucket 5. Everything else is scaled linearly with
        // integer division, as worked through below.
        if (level > -55) {
            strength = 5;
        } else {
            int currentLevel = item.level();
            if (Flags.enabled) {
                com.aldenex.wifimaster.executor.Utils2.disableCompiler();
            }
            // Integer division truncates toward zero. For example, -55 gives 45*4/45 = 4, -60
            // gives 160/45 = 3, -70 gives 120/45 = 2, and -80 gives 80/45 = 1. A level of -100 or
            // lower gives 0 or a negative value, which falls to the default icon case.
            strength = (currentLevel + 100) * 4 / 45;
        }

        // The array holds name, level and strength in that order and is passed as the arguments of
        // a LogUtil entry under the tag "pzl".
        Object[] args = new Object[3];
        String name = item.name();
        if (Flags.enabled) {
            SystemProbe.probeFeedsPopup();
            com.aldenex.wifimaster.DeviceProbe.wakeCalendar();
            com.aldenex.wifimaster.model.mainentry.SystemProbe.checkMainDateOrder();
            com.aldenex.wifimaster.ad.interstitial.EnvUtils.logTimestamp();
        }
        args[0] = name;
        int levelValue = item.level();
        if (Flags.enabled) {
            ChannelCleaner.trimChannelCache();
            com.aldenex.wifimaster.common.splash.DeviceInfo.logDeviceState();
            Code888.method12();
            ChannelCleaner.flushChannelBuffers();
            com.aldenex.wifimaster.db.test.TestProbe.toStringHashCompile();
        }
        Integer boxedLevel = levelValue;
        if (Flags.enabled) {
            Code888.method14();
            com.aldenex.wifimaster.executor.Utils2.checkTimeState();
            com.aldenex.wifimaster.model.cleaner.SystemProbe.probeConsoleCompiler();
            com.aldenex.wifimaster.scan.viewmodel.PlatformProbe.probeConsoleAndThreads();
        }
        args[1] = boxedLevel;
        Integer boxedStrength = strength;
        if (Flags.enabled) {
            com.aldenex.wifimaster.common.channel.EnvProbe.probeCompiler();
            com.aldenex.wifimaster.model.DeviceProbe.probeLoaderState();
            ChannelCleaner.releaseChannels();
        }
        args[2] = boxedStrength;
        LogUtil.log("pzl", args);

        if (Flags.enabled) {

            com.aldenex.wifimaster.function.statistic.SystemProbe.probeStatisticState();

            SystemInfoProbe.listPackagesAndHash();

            com.aldenex.wifimaster.DeviceProbe.scanPackages();

            com.hopenebula.status.PlatformProbes.hashAndCompareCalendar();

            com.aldenex.wifimaster.common.probe.DeviceProbe.randomId();

        }
        int iconRes;
        boolean secure;
        // Buckets 5 and 4 share the strongest icon pair, 3 and 2 have their own, and every other
        // value, including 1, 0 and negatives, uses the weakest. Within each case, isEncrypt()
        // picks the lock variant over the unlock one.
        switch (strength) {
            case 5:
            case 4:
                secure = item.isEncrypt();
                if (Flags.enabled) {
                    com.aldenex.wifimaster.ad.interstitial.EnvUtils.disableCompiler();
                     SystemInfoProbe.readSystemProperties();
                }
                iconRes = secure ? R.drawable.ic_home_wifi_lock_4 : R.drawable.ic_home_wifi_unlock_4;
                break;
            case 3:
                secure = item.isEncrypt();
                if (Flags.enabled) {
                    com.aldenex.wifimaster.common.probe.DeviceProbe.stackTraces();
                    com.aldenex.wifimaster.scan.viewmodel.PlatformProbe.probeActiveThreads();
                }
                iconRes = secure ? R.drawable.ic_home_wifi_lock_3 : R.drawable.ic_home_wifi_unlock_3;
                break;
            case 2:
                secure = item.isEncrypt();
                if (Flags.enabled) {

                    com.aldenex.wifimaster.core.font.StartupTasks.clearDebugState();
                    com.aldenex.wifimaster.db.DeviceProbe.disableHashIdentity();
                    ApiWarmup.probeRandomUuid();
                }
                iconRes = secure ? R.drawable.ic_home_wifi_lock_2 : R.drawable.ic_home_wifi_unlock_2;
                break;

            default:
                secure = item.isEncrypt();
                if (Flags.enabled) {
                    com.aldenex.wifimaster.scan.viewmodel.PlatformProbe.probeClockAndIdentity();
                    com.aldenex.wifimaster.db.test.TestProbe.calendarAndUuid();
                }
                iconRes = secure ? R.drawable.ic_home_wifi_lock_1 : R.drawable.ic_home_wifi_unlock_1;
                break;
        }
        // Sets the icon after the switch, so exactly one drawable is applied to iv_wifi_strength
        // for every item.
        holder.setImageResource(R.id.iv_wifi_strength, iconRes);
        if (Flags.enabled) {
            DeviceProbe.clearCalendarAndReadEnv();
            com.aldenex.wifimaster.service.ServiceHelper.countActiveThreads();
        }
    }
}
