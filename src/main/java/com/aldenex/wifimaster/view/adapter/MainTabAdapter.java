/*
 * Builds a fixed list of main-screen cleaner entries and binds each one to a row showing an icon,
 * a title and a description. The description's text and colour depend on a cleanable size kept in
 * the PrefStore "cleaner_cache" under the entry's key. updateCacheSize writes that size, flags the
 * matching entry and refreshes its row. convert then calls bindEntry, which calls setDescription
 * to read the size back, so the store is the state shared between the write path and the bind
 * path. Many steps are preceded by calls guarded by Flags.enabled whose results none of this code
 * uses.
 */
package com.aldenex.wifimaster.view.adapter;

import android.content.Context;
import android.content.res.Resources;
import android.view.View;
import android.widget.TextView;

import app.Flags;
import clean.ChannelCleaner;
import com.hopemobi.ak.Code888;
import com.hopenebula.status.PlatformProbes;
import com.lib.common.base.adapter.BaseRecyclerAdapter;
import com.to.base.ui.widget.adapter.CommonViewHolder;
import com.lib.common.utils.PrefStore;
import com.lib.common.utils.SizeFormatter;
import com.aldenex.wifimaster.R;
import com.aldenex.wifimaster.common.EnvironmentChecks;
import com.aldenex.wifimaster.ad.interstitial.EnvUtils;
import com.aldenex.wifimaster.apkscan.ScanProbes;
import com.aldenex.wifimaster.common.channel.EnvProbe;
import com.aldenex.wifimaster.common.splash.DeviceInfo;
import com.aldenex.wifimaster.core.model.EventLogger;
import com.aldenex.wifimaster.core.model.TimedEntry;
import com.aldenex.wifimaster.file.scan.SystemInfoProbe;
import com.aldenex.wifimaster.core.font.StartupTasks;
import com.aldenex.wifimaster.scan.viewmodel.PlatformProbe;
import com.aldenex.wifimaster.executor.Utils2;
import com.aldenex.wifimaster.function.antirub.network.DecoyCalls;
import com.aldenex.wifimaster.function.daemon.DaemonHelper;
import com.aldenex.wifimaster.function.free.SystemInfoUtils;
import com.aldenex.wifimaster.function.statistic.StatisticProbe;
import com.aldenex.wifimaster.model.cleaner.SystemProbe;
import com.aldenex.wifimaster.mainentry.EntryConfig;
import com.aldenex.wifimaster.service.ServiceHelper;

import java.util.ArrayList;
import java.util.Iterator;

/**
 * RecyclerView adapter for the cleaner entries on the main screen.
 */
public class MainTabAdapter extends BaseRecyclerAdapter {
  /**
   * buildEntries runs once, before the base class receives the list, and nothing in this class
   * adds or removes entries afterwards.
   */
  public MainTabAdapter(Context context, int layoutResId) {
    super(context, layoutResId, buildEntries());
  }

  @Override
  public void convert(CommonViewHolder holder, Object item) {
    // Every item is cast to EntryConfig, so only a list like the one from buildEntries can be
    // given to this adapter without a ClassCastException.
    bindEntry(holder, (EntryConfig) item);

    if (Flags.enabled) {
      DeviceInfo.readEnvironment();
      SystemInfoProbe.checkLockState();
    }
  }

  // The QQ and deep clean entries are built but not added to the list.
  private static ArrayList<EntryConfig> buildEntries() {
    // List order is display order: booster at 0, WeChat at 1, short video at 2, cooling at 3;
    // updateCacheSize finds rows by their index in this list.
    ArrayList<EntryConfig> entryList = new ArrayList<>();
    if (Flags.enabled) {
      com.aldenex.wifimaster.db.test.SystemProbe.warmUpCache();
      PlatformProbes.probeIdentityAndUuid();
      ScanProbes.logTimestamp();
      com.aldenex.wifimaster.model.DeviceProbe.probeCalendarAndFuse();
      PlatformProbes.printAndProbeSockets();
    }
    EntryConfig boosterEntry = new EntryConfig();
    if (Flags.enabled) {
      PlatformProbe.probePrintAndToString();
      com.aldenex.wifimaster.db.DeviceProbe.yieldAndCalendarCheck();
      EnvironmentChecks.checkLocale();
      com.aldenex.wifimaster.common.probe.DeviceProbe.disableAndFuse();
      DecoyCalls.countActiveThreads();
    }
    boosterEntry.iconRes = R.drawable.ic_home_speedup;
    boosterEntry.titleRes = R.string.main_booster_title;
    boosterEntry.descriptionRes = R.string.main_booster_desc;
    // Each key is also the PrefStore key for that entry's size, and setDescription compares
    // against this literal speedup key, so renaming it means changing every use of it.
    boosterEntry.key = "key_main_entry_speedup";
    EntryConfig wxEntry = new EntryConfig();
    if (Flags.enabled) {
      ServiceHelper.runCompileTasks();
      com.aldenex.wifimaster.common.ad.video.DeviceProbe.prepareEnvironment();
    }
    wxEntry.iconRes = R.drawable.ic_home_wechat;
    wxEntry.titleRes = R.string.main_wx_cleaner_title;
    wxEntry.descriptionRes = R.string.main_wx_cleaner_desc;
    wxEntry.key = "key_main_entry_we_chat";
    EntryConfig qqEntry = new EntryConfig();
    if (Flags.enabled) {
      DeviceProbe.runCompilerCommand();
      com.aldenex.wifimaster.common.ad.video.DeviceProbe.collectThreadInfo();
      PlatformProbe.probeCalendarAndCompiler();
      Utils2.readEnvironment();
      app.SystemProbe.readLocaleAndFuse();
    }
    qqEntry.iconRes = R.drawable.ic_home_qq;
    qqEntry.titleRes = R.string.main_qq_cleaner_title;
    qqEntry.descriptionRes = R.string.main_qq_cleaner_desc;
    qqEntry.key = "key_main_entry_qq";
    EntryConfig videoEntry = new EntryConfig();
    if (Flags.enabled) {
      com.aldenex.wifimaster.function.node.feeds.popup.SystemProbe.fuseAndParseDate();
    }
    videoEntry.iconRes = R.drawable.ic_home_video;
    videoEntry.titleRes = R.string.main_video_cleaner_title;
    videoEntry.descriptionRes = R.string.main_video_cleaner_desc;
    videoEntry.key = "key_main_entry_short_video";
    EntryConfig deepCleanEntry = new EntryConfig();
    if (Flags.enabled) {
      ChannelCleaner.clearChannels();
      com.aldenex.wifimaster.function.node.SystemProbe.probeRuntimeState();
      DaemonHelper.probeEnvironment();
      ChannelCleaner.clearChannels();
      SystemInfoUtils.checkSocketOptions();
    }
    deepCleanEntry.iconRes = R.drawable.ic_home_deepclean;
    deepCleanEntry.titleRes = R.string.deep_clean_title;
    deepCleanEntry.descriptionRes = R.string.main_deep_clean_desc;
    deepCleanEntry.key = "key_main_entry_deep_clean";
    EntryConfig coolingEntry = new EntryConfig();
    if (Flags.enabled) {
      DecoyCalls.probeUuidAndDates();
      ScanProbes.readSystemProperties();
      PlatformProbes.probeResourceAndCalendar();
      com.aldenex.wifimaster.common.system.probe.SystemProbe.probePackages();
      DaemonHelper.probeEnvironment();
    }
    coolingEntry.iconRes = R.drawable.ic_home_cooldown;
    coolingEntry.titleRes = R.string.main_cooling_title;
    coolingEntry.descriptionRes = R.string.main_cooling_desc;
    coolingEntry.key = "key_main_entry_cooling";
    entryList.add(boosterEntry);
    if (Flags.enabled) {
      PlatformProbe.probeClockAndIdentity();
      com.aldenex.wifimaster.function.node.feeds.popup.SystemProbe.showFeedsPopup();
      ServiceHelper.readCurrentThread();
      EventLogger.readLocale();
      EnvUtils.logStartupInfo();
    }
    entryList.add(wxEntry);
    if (Flags.enabled) {
      SystemInfoUtils.readSystemEnvironment();
      EventLogger.readLocale();
    }
    entryList.add(videoEntry);
    if (Flags.enabled) {
      PlatformProbe.probeClockAndIdentity();
      DeviceProbe.runThreadChecks();
    }
    entryList.add(coolingEntry);
    if (Flags.enabled) {
      com.aldenex.wifimaster.function.node.feeds.popup.SystemProbe.showFeedsHint();
      DecoyCalls.formatCurrentDate();
      StartupTasks.parseSessionId();
    }
    return entryList;
  }

  // Stores the value under the entry's key and marks the matching entry.
  public void updateCacheSize(TimedEntry timedEntry) {
    // The TimedEntry fields are reused: name carries the entry key, size the cleanable size
    // in bytes, and pin whether to mark the entry as pinned.
    String key = timedEntry.name;
    long size = timedEntry.size;
    boolean pin = timedEntry.pin;
    // The store name must match the one setDescription opens, or a size written here would never
    // show in a row.
    PrefStore storage = PrefStore.open("cleaner_cache");
    if (Flags.enabled) {
      EnvProbe.dumpChannelState();
      com.aldenex.wifimaster.function.node.feeds.popup.SystemProbe.showFeedsPopup();
      com.aldenex.wifimaster.model.entry.SystemProbe.probeUuidCalendar();
    }
    // The size is stored before the list is searched, so it is kept even when no listed entry has
    // this key, for example the QQ key.
    storage.setLong(key, size);
    if (Flags.enabled) {
      EnvUtils.logStartupInfo();
      DeviceInfo.getCalendarClone();
      com.aldenex.wifimaster.common.system.probe.SystemProbe.probeThreads();
    }
    // If no key matches, position stays 0 and notifyItemChanged(0) refreshes the booster row
    // instead of no row.
    int position = 0;
    Iterator<EntryConfig> iterator = this.data.iterator();
    if (Flags.enabled) {
      StartupTasks.checkClassLoaders();
      EnvUtils.logTimestamp();
      SystemProbe.prepareCache();
    }
    // The loop does not stop at the first match; each entry with the key is flagged, but only the
    // index of the last one found is refreshed. The keys from buildEntries are distinct, so at
    // most one entry matches.
    while (true) {
      boolean hasNext = iterator.hasNext();
      if (Flags.enabled) {
        com.aldenex.wifimaster.common.ad.video.DeviceProbe.refreshIdentity();
        Utils2.probeEnvironment();
      }
      if (!hasNext) {
        break;
      }
      EntryConfig config = iterator.next();
      if (Flags.enabled) {
        com.aldenex.wifimaster.model.DeviceProbe.probeYieldAndResources();
      }
      // A null key in the TimedEntry gives no match. Only an entry whose own key is null would
      // throw here.
      boolean match = config.key.equals(key);
      if (Flags.enabled) {
        StartupTasks.clearDebugState();
        com.aldenex.wifimaster.model.DeviceProbe.probeDateLocale();
        com.aldenex.wifimaster.model.entry.SystemProbe.checkLockHeld();
        DaemonHelper.probeEnvironment();
      }
      if (match) {
        // indexOf scans data again from the start to turn the matched entry back into its row
        // index.
        position = this.data.indexOf(config);
        if (Flags.enabled) {
          EventLogger.resetSystemState();
          Code888.probeCalendarUuidCompiler();
          com.aldenex.wifimaster.common.probe.DeviceProbe.resourceUuid();
        }
        // The flags are set on the EntryConfig held in data, so they survive later rebinds; no
        // code in this class clears them.
        config.showBadge = true;
        // pin can only turn pinned on. A later call with pin false leaves an earlier pinned entry
        // pinned.
        if (pin) {
          config.pinned = true;
        }
      }
    }
    // Only this one row is rebound. The rebind goes through convert and bindEntry to
    // setDescription, which reads the size stored above.
    notifyItemChanged(position);
    if (Flags.enabled) {
      SystemProbe.resetCache();
      DeviceProbe.clearCache();
      com.aldenex.wifimaster.db.DeviceProbe.compileCommandClone();
      com.aldenex.wifimaster.common.system.SystemProbe.probeUuidAndCalendar();
      Utils2.computeHash();
    }
  }

  public void bindEntry(CommonViewHolder viewHolder, EntryConfig entryConfig) {
    viewHolder.setImageResource(R.id.iv_tab_icon, entryConfig.iconRes);

    if (Flags.enabled) {
      app.SystemProbe.probeResource();
      EventLogger.collectThreadInfo();
      com.aldenex.wifimaster.function.node.feeds.popup.SystemProbe.showFeedsBar();
      PlatformProbes.probeClassLoaderResources();
      SystemProbe.probeCompilerState();
    }
    viewHolder.setText(R.id.tv_tab_title, entryConfig.titleRes);
    if (Flags.enabled) {
      ChannelCleaner.resetChannels();
    }
    // The view is cast to TextView in the call below, so the layout's tv_tab_desc must be a
    // TextView.
    View descriptionView = viewHolder.findView(R.id.tv_tab_desc);
    if (Flags.enabled) {
      PlatformProbe.probeConsoleAndThreads();
    }
    setDescription(entryConfig, (TextView) descriptionView);
    if (Flags.enabled) {
      com.aldenex.wifimaster.model.entry.SystemProbe.generateUuid();
    }
  }

  private void setDescription(EntryConfig entryConfig, TextView view) {
    String text;
    int color;
    PrefStore store = PrefStore.open("cleaner_cache");
    if (Flags.enabled) {
      com.aldenex.wifimaster.model.entry.SystemProbe.runCompileChecks();
      SystemInfoProbe.parseFixedUuid();
      app.SystemProbe.flushConsole();
      PlatformProbes.probeLocaleAndResources();
      PlatformProbe.probeCalendarAndCompiler();
    }
    // An entry with no stored size reads 0, which sends it to the pinned branch or the default
    // branch below.
    long canClean = store.getLongOr(entryConfig.key, 0L);
    if (Flags.enabled) {
      com.aldenex.wifimaster.DeviceProbe.notifyCalendar();
      com.aldenex.wifimaster.DeviceProbe.cloneLocaleCalendar();
      PlatformProbes.probeClassLoaderAndCalendar();
    }
    int greyColor = R.color.main_entry_desc_grey;
    // Three cases, checked in order. A positive size, for example 1048576 bytes, shows
    // main_cleaner_can_clean filled with SizeFormatter's text for that size, in the highlight
    // colour. A pinned entry with no size shows a finished message in grey. Otherwise the entry's
    // own description is shown.
    if (canClean > 0L) {
      Context context = this.context;
      Object[] formatArgs = {SizeFormatter.format(canClean)};
      if (Flags.enabled) {
        com.aldenex.wifimaster.common.probe.DeviceProbe.clearCalendarPackage();
        com.aldenex.wifimaster.function.node.SystemProbe.commandPackageUuid();
      }
      text = context.getString(R.string.main_cleaner_can_clean, formatArgs);
      if (Flags.enabled) {
        com.aldenex.wifimaster.common.ad.video.DeviceProbe.collectThreadInfo();
      }
      color = R.color.main_entry_desc_highlight;
    } else if (entryConfig.pinned) {
      // Among pinned entries, the booster gets the has_acc text and every other entry gets the
      // has_cleaned text.
      boolean isSpeedup = "key_main_entry_speedup".equals(entryConfig.key);
      if (Flags.enabled) {
        com.aldenex.wifimaster.provider.SystemStateProbe.hashObjectsAndFormatDate();
        ScanProbes.noop();
        EventLogger.checkObjectNull();
      }
      if (isSpeedup) {
        text = this.context.getString(R.string.main_booster_has_acc);
        if (Flags.enabled) {
          DeviceInfo.hashObjects();
          DaemonHelper.probeEnvironment();
          com.aldenex.wifimaster.common.system.SystemProbe.formatConstantString();
        }
      } else {
        text = this.context.getString(R.string.main_cleaner_has_cleaned);
        if (Flags.enabled) {
          ServiceHelper.resetCalendarAndCompile();
        }
      }
      // A pinned description is grey for every entry, booster included.
      color = greyColor;
    } else {
      text = this.context.getString(entryConfig.descriptionRes);
      if (Flags.enabled) {
        EnvironmentChecks.checkSockets();
        SystemProbe.probeDateNull();
        com.aldenex.wifimaster.common.probe.DeviceProbe.hashProbe();
        ServiceHelper.clearServiceState();
      }
      boolean isSpeedup = "key_main_entry_speedup".equals(entryConfig.key);
      if (Flags.enabled) {
        com.aldenex.wifimaster.constant.EnvironmentChecks.disableCompilerOutput();
        com.aldenex.wifimaster.DeviceProbe.clearRootState();
        com.aldenex.wifimaster.db.DeviceProbe.packageDisableUuid();
      }
      // In the default state the booster is the only entry whose description is highlighted; all
      // others are grey.
      if (isSpeedup) {
        color = R.color.main_entry_desc_highlight;
      } else {
        color = R.color.main_entry_desc_grey;
      }
    }
    view.setText(text);

    if (Flags.enabled) {
      com.aldenex.wifimaster.function.node.SystemProbe.runTimestampCheck();
    }
    Resources resources = this.context.getResources();
    if (Flags.enabled) {
      SystemInfoUtils.readCalendarAndLocale();
    }
    // color holds a colour resource id, not a colour value, so it is resolved through Resources
    // before being applied to the text.
    int queryColor = resources.getColor(color);
    if (Flags.enabled) {
      ScanProbes.clearScanState();
      SystemProbe.probeThreadState();
      EnvironmentChecks.syncCalendar();
      StatisticProbe.probeSystem();
      com.aldenex.wifimaster.common.ad.video.DeviceProbe.checkNullId();
    }
    view.setTextColor(queryColor);

    if (Flags.enabled) {
      DaemonHelper.probeEnvironment();
      DecoyCalls.clearDecoyState();
      EnvironmentChecks.checkSockets();
      com.aldenex.wifimaster.constant.EnvironmentChecks.randomUuidAndCalendar();
    }
  }
}
