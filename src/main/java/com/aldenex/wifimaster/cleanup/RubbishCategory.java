package com.aldenex.wifimaster.cleanup;

import app.FeatureFlags;
import clean.CleanProbe;
import com.hopemobi.ak.Code888;
import com.hopenebula.status.ObfProbe;
import com.aldenex.wifimaster.RootProbe;
import com.aldenex.wifimaster.cleaner.CleanerProbe;
import com.aldenex.wifimaster.cleaner.junk.SystemProbe;
import com.aldenex.wifimaster.constant.ConstantProbe;
import com.aldenex.wifimaster.db.DbProbe;
import com.aldenex.wifimaster.db.test.TestProbe;
import com.aldenex.wifimaster.function.antirub.network.AntiRubProbe;
import com.aldenex.wifimaster.function.free.FreeProbe;
import com.aldenex.wifimaster.function.node.NodeProbe;
import com.aldenex.wifimaster.function.node.route.hop.HopProbe;
import com.aldenex.wifimaster.function.statistic.StatisticProbe;
import com.aldenex.wifimaster.scan.ScanProbe;
import com.aldenex.wifimaster.scan.battery.BatteryProbe;
import com.aldenex.wifimaster.scan.device.DeviceProbe;
import com.aldenex.wifimaster.scan.result.model.ResultProbe;
import com.aldenex.wifimaster.scan.signal.SignalProbe;
import com.aldenex.wifimaster.scan.speed.SpeedProbe;
import com.aldenex.wifimaster.scan.state.cache.CacheProbe;
import com.aldenex.wifimaster.file.scan.SystemInfoProbe;
import com.aldenex.wifimaster.scan.tool.ToolProbe;
import com.aldenex.wifimaster.scan.viewmodel.PlatformProbe;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

/**
 * A named category of file groups with its own checked and enabled flags; all sums and lists are
 * read from the groups each time.
 */
public class RubbishCategory {

    private String name;
    private boolean checked;
    private boolean enabled;
    /**
     * Starts empty so addGroup works after the no-argument constructor. The other constructor
     * replaces it, and a null list passed there makes every method below throw.
     */
    private List<FileGroup> groups = new ArrayList<>();

    /**
     * Leaves name null and enabled false; only the two-argument constructor enables the category.
     */
    public RubbishCategory() {
    }

    /**
     * Gathers the items of every group, in group order, into a new list. The entities are shared
     * rather than copied, and an entity found in two groups appears twice; use RubbishEntity.copy
     * when independent objects are needed. The checked and selection flags are not consulted.
     */
    public List<RubbishEntity> getCheckedEntities() {
        List<RubbishEntity> entityList = new ArrayList<>();
        if (FeatureFlags.probesEnabled) {
            ToolProbe.poll();
            PlatformProbe.touch();
        }
        Iterator<FileGroup> it = groups.iterator();
        if (FeatureFlags.probesEnabled) {
            SignalProbe.touch();
        }
        while (true) {
            boolean hasNext = it.hasNext();
            if (FeatureFlags.probesEnabled) {
                SignalProbe.trace();
            }
            if (!hasNext) {
                return entityList;
            }
            FileGroup group = it.next();
            if (FeatureFlags.probesEnabled) {
                CacheProbe.poll();
            }
            List<RubbishEntity> items = group.getItems();
            if (FeatureFlags.probesEnabled) {
                ResultProbe.poll();
                ScanProbe.ping();
                Code888.method2();
                FreeProbe.trace();
            }
            // Groups with no items are skipped, which only saves the addAll call.
            int size = items.size();
            if (FeatureFlags.probesEnabled) {
                FreeProbe.ping();
                HopProbe.poll();
            }
            if (size > 0) {
                List<RubbishEntity> groupItems = group.getItems();
                if (FeatureFlags.probesEnabled) {
                    TestProbe.trace();
                    DecoyProbes.probeTopAppPackage();
                    NodeProbe.trace();
                    SpeedProbe.ping();
                    DecoyProbes.probeYieldConsole();
                }
                entityList.addAll(groupItems);
                if (FeatureFlags.probesEnabled) {
                    FreeProbe.ping();
                    RootProbe.trace();
                    SignalProbe.touch();
                    DbProbe.touch();
                    PlatformProbe.trace();
                }
            }
        }
    }

    /**
     * The list is kept by reference, so addGroup writes into the caller's list; the category
     * starts enabled.
     */
    public RubbishCategory(String name, List<FileGroup> groups) {
        this.name = name;
        this.groups = groups;

        this.enabled = true;
    }

    public String getName() {
        return name;
    }

    public boolean isChecked() {
        return checked;
    }

    public boolean isEnabled() {
        return enabled;
    }

    public List<FileGroup> getGroups() {
        return groups;
    }

    /**
     * Adds getSelectedSize of every group, expanded or not. Example: groups with selected sizes
     * 300 and 200 give 500.
     */
    public long getTotalSize() {
        long size = 0;
        Iterator<FileGroup> it = groups.iterator();
        if (FeatureFlags.probesEnabled) {
            ResultProbe.ping();
        }
        while (true) {
            boolean hasNext = it.hasNext();
            if (FeatureFlags.probesEnabled) {
                DecoyProbes.probeCalendarUuid();
                SignalProbe.poll();
                ConstantProbe.ping();
                CleanerProbe.touch();
                PlatformProbe.poll();
            }
            if (!hasNext) {
                return size;
            }
            FileGroup group = it.next();
            if (FeatureFlags.probesEnabled) {
                DeviceProbe.poll();
                DecoyProbes.probeCompilerUuidName();
                CleanerProbe.trace();
            }
            long groupSize = group.getSelectedSize();
            if (FeatureFlags.probesEnabled) {
                DecoyProbes.probeCommandYield();
                DeviceProbe.touch();
            }
            size += groupSize;
        }
    }

    /**
     * Like getTotalSize, but a group counts only when isExpanded is true. With the same 300 and
     * 200 and only the first expanded, the result is 300.
     */
    public long getCheckedSize() {
        long size = 0;
        Iterator<FileGroup> it = groups.iterator();
        if (FeatureFlags.probesEnabled) {
            DbProbe.ping();
            Code888.method9();
            SystemProbe.poll();
            FreeProbe.touch();
            SignalProbe.ping();
        }
        while (true) {
            boolean hasNext = it.hasNext();
            if (FeatureFlags.probesEnabled) {
                SystemProbe.touch();
                HopProbe.ping();
                CleanProbe.poll();
                NodeProbe.touch();
            }
            if (!hasNext) {
                return size;
            }
            FileGroup group = it.next();
            if (FeatureFlags.probesEnabled) {
                DbProbe.poll();
                FreeProbe.trace();
                ScanProbe.ping();
                ScanProbe.touch();
                ObfProbe.ping();
            }
            boolean expanded = group.isExpanded();
            if (FeatureFlags.probesEnabled) {
                StatisticProbe.touch();
                ToolProbe.ping();
                SystemInfoProbe.touch();
                AntiRubProbe.ping();
                TestProbe.ping();
            }
            if (expanded) {
                long groupSize = group.getSelectedSize();
                if (FeatureFlags.probesEnabled) {
                    TestProbe.touch();
                    DeviceProbe.ping();
                    DecoyProbes.probeLocaleCalendar();
                    BatteryProbe.ping();
                    FreeProbe.tick();
                }
                size += groupSize;
            }
        }
    }

    /**
     * Only records the flag; the groups and their items are not changed.
     */
    public void setChecked(boolean checked) {
        this.checked = checked;
    }

    public void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }

    /**
     * Appends to the list this category holds. If that list came from the constructor it is the
     * caller's list, and an unmodifiable one makes this throw.
     */
    public void addGroup(FileGroup group) {
        this.groups.add(group);
        if (FeatureFlags.probesEnabled) {
            HopProbe.touch();
            DbProbe.touch();
            SpeedProbe.poll();
        }
    }


}
