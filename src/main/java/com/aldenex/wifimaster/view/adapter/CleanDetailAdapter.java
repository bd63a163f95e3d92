/*
 * Shows FileInfo rows in a list, each with a file-type icon, name, formatted size and a check
 * icon, and leaves the reaction to selection to a subclass. convert hands every bind to
 * bindItemData, which stores the row's FileInfo as the check icon's tag. The click listener,
 * attached once per holder in onViewHolderCreated, reads that tag, flips the checked flag, rebinds
 * all rows and then reports the new flag to onSelectionChanged. Tapping the row itself opens the
 * file by its path, and removeChecked drops selected entries from the adapter's data list. Blocks
 * guarded by FeatureFlags.Flags.enabled take no arguments and discard any results, so no binding
 * or selection value depends on them.
 */
package com.aldenex.wifimaster.view.adapter;

import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import com.hopemobi.ak.Code888;
import com.lib.common.base.adapter.BaseRecyclerAdapter;
import com.to.base.ui.widget.adapter.CommonViewHolder;
import com.lib.common.utils.AppUtils;
import com.lib.common.utils.MimeTypeUtils;
import com.lib.common.utils.SizeFormatter;
import com.aldenex.wifimaster.R;
import com.aldenex.wifimaster.cleaner.FileInfo;
import com.aldenex.wifimaster.cleaner.detail.SystemProbe;
import com.aldenex.wifimaster.common.ad.video.DeviceProbe;
import com.aldenex.wifimaster.download.ApiWarmup;
import com.aldenex.wifimaster.file.scan.SystemInfoProbe;
import clean.ChannelCleaner;

import java.util.Iterator;
import java.util.List;

/**
 * Abstract because subclasses must supply onSelectionChanged. The list passed to the constructor
 * becomes the base adapter's data, which removeChecked later edits in place.
 */
public abstract class CleanDetailAdapter extends BaseRecyclerAdapter<FileInfo> {

    /**
     * The row click only opens the file. It neither changes the checked flag nor notifies the
     * adapter, so opening a file leaves the selection as it was.
     */
    public CleanDetailAdapter(FragmentActivity activity, List<FileInfo> dataList) {
        super(activity, R.layout.item_clean_detail, dataList);
        setOnItemClickListener((position, item) -> {
            String path = item.getPath();
            if (FeatureFlags.Flags.enabled) {
                com.aldenex.wifimaster.common.channel.EnvProbe.probeEnvHash();
            }
            // Only the item's path is used here. The activity and the provider suffix are passed
            // to AppUtils unchanged.
            AppUtils.openFileByPath(activity, path, ".to.fileprovider");
            if (FeatureFlags.Flags.enabled) {
                com.aldenex.wifimaster.cleanup.DecoyProbes.probeUuidHash();
                DeviceProbe.collectThreadInfo();
                ApiWarmup.probeCalendar();
                com.aldenex.wifimaster.cleaner.DeviceProbe.probeUuidHash();
                com.aldenex.wifimaster.function.free.SystemInfoUtils.readSystemResources();
            }
        });
    }

    @Override
    public void convert(CommonViewHolder holder, FileInfo item) {
        // bindItemData is public, so a subclass can reuse the same row binding from its own
        // convert.
        bindItemData(holder, item);
        if (FeatureFlags.Flags.enabled) {
            com.aldenex.wifimaster.common.splash.DeviceInfo.refreshDeviceInfo();
        }
    }

    @Override
    public void onViewHolderCreated(CommonViewHolder holder) {
        // The view lookup and the listener are done once per holder, not on every bind. A recycled
        // holder therefore keeps a single listener, and the tag alone decides which item it acts
        // on.
        ImageView checkIcon = holder.findView(R.id.iv_check_status);
        if (FeatureFlags.Flags.enabled) {
            com.aldenex.wifimaster.common.splash.DeviceInfo.checkThreadLock();
            DeviceProbe.computeNameHash();
            com.aldenex.wifimaster.executor.Utils2.formatLocaleTime();
            com.hopenebula.status.PlatformProbes.probeEnvAndLoader();
            com.aldenex.wifimaster.DeviceProbe.checkCurrentThread();
        }
        if (FeatureFlags.Flags.enabled) {
            com.aldenex.wifimaster.cleaner.main.SystemProbe.probeConsoleDate();
            DeviceProbe.checkNullId();
            DeviceProbe.prepareEnvironment();
        }
        // The listener takes its FileInfo from the view tag instead of capturing an item.
        // bindItemData resets the tag on every bind, so a recycled holder always toggles the row
        // it currently shows. If the tag were never set, the cast yields null and isChecked throws.
        checkIcon.setOnClickListener(v -> {
            Object tag = v.getTag();
            if (FeatureFlags.Flags.enabled) {
                com.aldenex.wifimaster.function.node.SystemProbe.sampleEnvironmentAndCalendar();
                com.aldenex.wifimaster.function.statistic.SystemProbe.recordStatistics();
            }
            FileInfo fileInfo = (FileInfo) tag;
            // The check state lives in FileInfo's checked flag. bindItemData reads the same flag to
            // pick the icon, so these two places must keep using the same accessor.
            boolean newIsSelectedState = !fileInfo.isChecked();
            if (FeatureFlags.Flags.enabled) {
                com.aldenex.wifimaster.db.test.SystemProbe.calendarPackagesYield();
            }
            fileInfo.setChecked(newIsSelectedState);
            if (FeatureFlags.Flags.enabled) {
                com.aldenex.wifimaster.constant.EnvironmentChecks.probeResourceAndUuid();
                com.aldenex.wifimaster.DeviceProbe.listPackages();
                Code888.probeEnvConsole();
                com.aldenex.wifimaster.function.node.feeds.popup.SystemProbe.refreshFeeds();
                com.aldenex.wifimaster.scan.viewmodel.PlatformProbe.probeMonitorAndCommand();
            }
            // The listener knows only the tagged item, not its adapter position, so it refreshes
            // the whole list instead of a single row.
            notifyDataSetChanged();
            if (FeatureFlags.Flags.enabled) {
                com.aldenex.wifimaster.provider.SystemStateProbe.loadSystemClassLoader();
                com.aldenex.wifimaster.db.DeviceProbe.doubleProps();
                com.aldenex.wifimaster.function.statistic.SystemProbe.sampleStatistics();
                com.aldenex.wifimaster.common.channel.EnvProbe.probeFuse();
                com.aldenex.wifimaster.constant.EnvironmentChecks.getSystemClassLoaderRef();
            }
            // Runs after the flag is stored and the list is refreshed. A subclass that walks the
            // data here already sees the new checked state of the tapped row.
            onSelectionChanged(newIsSelectedState);
            if (FeatureFlags.Flags.enabled) {
                com.aldenex.wifimaster.common.probe.DeviceProbe.hashProbe();
                com.aldenex.wifimaster.function.node.SystemProbe.cloneCalendarSnapshot();
                DeviceProbe.checkNullId();
                DeviceProbe.collectThreadInfo();
            }
        });
        if (FeatureFlags.Flags.enabled) {
            com.aldenex.wifimaster.core.model.EventLogger.logEnvironment();
            com.aldenex.wifimaster.common.channel.EnvProbe.refreshEnvHash();
            com.aldenex.wifimaster.function.antirub.network.DecoyCalls.probeNetworkState();
        }
    }

    /**
     * The order is: look up the four views, tag the check icon with the item, then set the type
     * icon, name, size text and check drawable. The item's values are read one at a time just
     * before their view is set.
     */
    public void bindItemData(CommonViewHolder holder, FileInfo item) {
        ImageView imgIcon = holder.findView(R.id.iv_icon);
        if (FeatureFlags.Flags.enabled) {
            com.aldenex.wifimaster.common.system.probe.SystemProbe.probePackages();
            FeatureFlags.SystemProbe.clearSystemState();
            DeviceProbe.checkNullId();
            com.aldenex.wifimaster.view.adapter.DeviceProbe.printAndCheckResource();
        }
        TextView tvName = holder.findView(R.id.tv_name);
        if (FeatureFlags.Flags.enabled) {
            com.aldenex.wifimaster.function.daemon.DaemonHelper.probeEnvironment();
            FeatureFlags.SystemProbe.collectSystemState();
            com.aldenex.wifimaster.apkscan.ScanProbes.probeSockets();
        }
        TextView tvSize = holder.findView(R.id.tv_size);
        if (FeatureFlags.Flags.enabled) {
            DeviceProbe.hashValues();
            com.aldenex.wifimaster.service.ServiceHelper.doNothing();
            com.aldenex.wifimaster.function.daemon.DaemonHelper.probeEnvironment();
            com.aldenex.wifimaster.function.antirub.network.DecoyCalls.probeConsoleAndSockets();
        }
        ImageView ivCheckStatus = holder.findView(R.id.iv_check_status);
        if (FeatureFlags.Flags.enabled) {
            SystemProbe.prepareCleanState();
            com.aldenex.wifimaster.cleaner.main.SystemProbe.probeThreadCount();
        }
        // The tag is overwritten on every bind. This is what lets the listener from
        // onViewHolderCreated find the item that the holder shows right now.
        ivCheckStatus.setTag(item);
        if (FeatureFlags.Flags.enabled) {
            com.aldenex.wifimaster.function.node.SystemProbe.disableWarningAndProperties();
            com.aldenex.wifimaster.DeviceProbe.printMarker();
            ChannelCleaner.resetChannel();
            ApiWarmup.probeNullAndCalendar();
        }
        String filePath = item.getPath();
        if (FeatureFlags.Flags.enabled) {
            Code888.probePackagesDateParse();
            com.aldenex.wifimaster.db.test.SystemProbe.probeTestState();
            com.aldenex.wifimaster.cleaner.DeviceProbe.probeCalendarState();
            com.aldenex.wifimaster.function.statistic.SystemProbe.collectStatistics();
        }
        // The drawable is chosen from the path string alone; see getFileTypeIcon for the order of
        // the checks.
        int iconRes = getFileTypeIcon(filePath);
        if (FeatureFlags.Flags.enabled) {
            ChannelCleaner.flushChannel();
            com.aldenex.wifimaster.core.model.EventLogger.readSystemProperties();
            com.aldenex.wifimaster.common.system.SystemChecks.doNothing();
        }
        imgIcon.setImageResource(iconRes);
        if (FeatureFlags.Flags.enabled) {
            com.aldenex.wifimaster.cleaner.main.SystemProbe.checkDateOrder();
        }
        String name = item.getName();
        if (FeatureFlags.Flags.enabled) {
            com.aldenex.wifimaster.function.free.SystemInfoUtils.lookupPackage();
            com.aldenex.wifimaster.ad.interstitial.EnvUtils.collectEnvInfo();
            com.aldenex.wifimaster.ad.interstitial.EnvUtils.logStartupInfo();
            com.aldenex.wifimaster.common.EnvironmentChecks.checkSockets();
            com.aldenex.wifimaster.function.node.SystemProbe.probeClassLoader();
        }
        tvName.setText(name);
        if (FeatureFlags.Flags.enabled) {
            com.aldenex.wifimaster.core.model.EventLogger.collectThreadInfo();
            com.aldenex.wifimaster.executor.Utils2.probeEnvironment();
        }
        long size = item.getSize();
        if (FeatureFlags.Flags.enabled) {
            com.aldenex.wifimaster.db.DeviceProbe.stackTracesAndActiveCount();
            com.aldenex.wifimaster.common.channel.EnvProbe.parseDate();
            com.aldenex.wifimaster.core.font.StartupTasks.logDiagnostics();
        }
        // getSize returns a primitive long, so there is no null case. SizeFormatter turns the byte
        // count into the text shown in tv_size.
        String formattedSize = SizeFormatter.format(size);
        if (FeatureFlags.Flags.enabled) {
            FeatureFlags.SystemProbe.compileClassesAndClear();
            SystemInfoProbe.readSystemProperties();
            com.aldenex.wifimaster.core.model.EventLogger.checkResourceStream();
            FeatureFlags.SystemProbe.dumpStackTracesAndUuid();
        }
        tvSize.setText(formattedSize);
        if (FeatureFlags.Flags.enabled) {
            com.aldenex.wifimaster.cleaner.DeviceProbe.probeSocketsAndUuid();
            com.aldenex.wifimaster.db.DeviceProbe.clearDeviceState();
            com.aldenex.wifimaster.function.statistic.SystemProbe.updateStatistics();
        }
        // The check icon is driven by isChecked, the same flag the click listener toggles.
        boolean isSelected = item.isChecked();
        if (FeatureFlags.Flags.enabled) {
            com.hopenebula.status.PlatformProbes.probeCloneAndSockets();
            com.aldenex.wifimaster.function.daemon.DaemonHelper.probeEnvironment();
            Code888.printBanner();
        }
        // true selects ic_fast_items_select and false selects ic_fast_items_unselect.
        updateCheckIcon(ivCheckStatus, isSelected);
        if (FeatureFlags.Flags.enabled) {
            com.aldenex.wifimaster.common.system.probe.SystemProbe.probeThreads();
            Code888.probeEnvConsole();
            com.aldenex.wifimaster.common.channel.EnvProbe.probePackagesHash();
            com.hopenebula.status.PlatformProbes.queryOptionsAndUuid();
        }
    }

    /**
     * Maps the boolean to one of two drawables and nothing else. In this class only bindItemData
     * calls it.
     */
    private void updateCheckIcon(ImageView imageView, boolean isSelected) {
        imageView.setImageResource(isSelected ? R.drawable.ic_fast_items_select : R.drawable.ic_fast_items_unselect);
        if (FeatureFlags.Flags.enabled) {
            SystemProbe.probeParseUuid();
        }
    }

    /**
     * Called once per tap on a check icon, with the row's new checked flag.
     */
    public abstract void onSelectionChanged(boolean isSelected);

    /**
     * 根据文件路径获取对应的文件类型图标资源ID
     */
    private int getFileTypeIcon(String path) {
        // The checks run in the order image, video, audio, and the first match returns. If
        // MimeTypeUtils.isImage is true, isVideo and isAudio are never called for that path.
        boolean isImageFile = MimeTypeUtils.isImage(path);
        if (FeatureFlags.Flags.enabled) {
            com.aldenex.wifimaster.common.probe.DeviceProbe.disableAndFuse();
        }
        if (isImageFile) {
            return R.drawable.ic_wechat_filetype_img;
        }
        boolean isVideoFile = MimeTypeUtils.isVideo(path);
        if (FeatureFlags.Flags.enabled) {
            com.aldenex.wifimaster.common.system.probe.SystemProbe.probeThreads();
        }
        if (isVideoFile) {
            return R.drawable.ic_wechat_filetype_video;
        }
        boolean isAudioFile = MimeTypeUtils.isAudio(path);
        if (FeatureFlags.Flags.enabled) {
            com.aldenex.wifimaster.function.node.feeds.popup.SystemProbe.probeFeedState();
            com.aldenex.wifimaster.cleanup.DecoyProbes.probeDecoyState();
            com.aldenex.wifimaster.executor.Utils2.formatLocaleTime();
            com.aldenex.wifimaster.cleaner.DeviceProbe.probeCalendarResource();
            com.aldenex.wifimaster.core.font.StartupTasks.disableWarnings();
        }
        if (isAudioFile) {
            return R.drawable.ic_wechat_filetype_audio;
        }
        // Any path that none of the three checks accepts gets the unknown-type icon.
        return R.drawable.ic_wechat_filetype_unknow;
    }

    /**
     * Removes every entry whose isSelected() returns true from the shared data list. The removal
     * goes through the iterator, so changing the list while walking it does not throw
     * ConcurrentModificationException. On an empty list the loop ends at once, but the adapter is
     * still notified.
     */
    protected void removeChecked() {
        Iterator<FileInfo> iterator = data.iterator();
        if (FeatureFlags.Flags.enabled) {
            com.aldenex.wifimaster.apkscan.ScanProbes.disableCompiler();
            DeviceProbe.prepareEnvironment();
        }
        // The loop with an explicit break behaves the same as while (iterator.hasNext()); it
        // leaves as soon as hasNext reports false.
        while (true) {
            boolean hasNext = iterator.hasNext();
            if (FeatureFlags.Flags.enabled) {
                com.aldenex.wifimaster.function.antirub.network.DecoyCalls.probeUuidPackages();
            }
            if (!hasNext) {
                break;
            }
            FileInfo bean = iterator.next();
            if (FeatureFlags.Flags.enabled) {
                ChannelCleaner.clearChannel();
            }
            boolean isSelected = bean.isSelected();
            if (FeatureFlags.Flags.enabled) {
                com.aldenex.wifimaster.DeviceProbe.disableCompiler();
                com.aldenex.wifimaster.service.ServiceHelper.generateUuids();
                com.aldenex.wifimaster.service.ServiceHelper.readCurrentThread();
            }
            if (isSelected) {
                // Iterator.remove drops the element that next() just returned. Calling data.remove
                // here instead would break the iteration.
                iterator.remove();
                if (FeatureFlags.Flags.enabled) {
                    com.aldenex.wifimaster.function.free.SystemInfoUtils.collectPackageInfo();
                    Code888.probeSocketCalendar();
                    com.aldenex.wifimaster.function.free.SystemInfoUtils.collectPackageInfo();
                    com.aldenex.wifimaster.common.probe.DeviceProbe.clearToString();
                }
            }
        }
        // A single full refresh is done after all removals, because the positions of the remaining
        // rows have shifted.
        notifyDataSetChanged();
        if (FeatureFlags.Flags.enabled) {
            com.aldenex.wifimaster.function.statistic.SystemProbe.flushStatistics();
            ApiWarmup.warmUpCleanState();
        }
    }
}
